package androidx.room;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

// Binding type codes: 1 null, 2 long, 3 double, 4 string, 5 blob.
public class u implements androidx.sqlite.db.d, androidx.sqlite.db.c {
    public volatile String b;
    public final int[] g;
    public final long[] c;
    public final double[] d;
    public final String[] e;
    public final byte[][] f;
    /**
     * Shared pool of idle queries keyed by capacity. Only one entry is kept per capacity, because
     * putting a second query with the same capacity replaces the first.
     */
    public static final TreeMap<Integer, u> j = new TreeMap<>();
    public final int h;
    public int i;

    public u(int capacity) {
        this.h = capacity;
        // Bind positions are 1-based, so index 0 of every array is never used.
        int size = capacity + 1;
        this.g = new int[size];
        this.c = new long[size];
        this.d = new double[size];
        this.e = new String[size];
        this.f = new byte[size][];
    }

    public static u e(String query, int capacity) {
        synchronized (j) {
            // Takes the smallest pooled query whose capacity is at least the requested one. For
            // example, a request for 3 with pooled capacities 2 and 5 gets the 5. The entry is
            // removed so no two callers hold the same object.
            Map.Entry<Integer, u> queryQueueEntry = j.ceilingEntry(capacity);
            if (queryQueueEntry != null) {
                j.remove(queryQueueEntry.getKey());
                u sqlQuery = queryQueueEntry.getValue();
                sqlQuery.b = query;
                // The argument count is set to the requested value, not the capacity, so d binds
                // only positions 1 to i.
                sqlQuery.i = capacity;
                return sqlQuery;
            }
        }
        u sqlQuery2 = new u(capacity);
        sqlQuery2.b = query;
        sqlQuery2.i = capacity;
        return sqlQuery2;
    }

    @Override
    public void E(int position, double value) {
        this.g[position] = 3;
        this.d[position] = value;
    }

    @Override
    public void O(int position, long value) {
        this.g[position] = 2;
        this.c[position] = value;
    }

    @Override
    public void U(int position, byte[] value) {
        this.g[position] = 5;
        this.f[position] = value;
    }

    @Override
    public String c() {
        return this.b;
    }

    @Override
    public void d(androidx.sqlite.db.c statement) {
        for (int position = 1; position <= this.i; position++) {
            int type = this.g[position];
            // A type of 0 (never set) matches no branch and is skipped.
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                statement.U(position, this.f[position]);
                            }
                        } else {
                            statement.q(position, this.e[position]);
                        }
                    } else {
                        statement.E(position, this.d[position]);
                    }
                } else {
                    statement.O(position, this.c[position]);
                }
            } else {
                statement.k0(position);
            }
        }
    }

    @Override
    public void k0(int position) {
        this.g[position] = 1;
    }

    @Override
    public void q(int position, String value) {
        this.g[position] = 4;
        this.e[position] = value;
    }

    @Override
    public void close() {
    }

    // Returns this query to the pool; once the pool exceeds 15 entries it is trimmed to 10.
    public void f() {
        synchronized (j) {
            j.put(Integer.valueOf(this.h), this);
            if (j.size() > 15) {
                // Removes from the largest capacity down. With 16 entries, the 6 largest are
                // dropped, leaving 10.
                int unusedCapacity = j.size() - 10;
                Iterator<Integer> iterator = j.descendingKeySet().iterator();
                while (true) {
                    int remaining = unusedCapacity - 1;
                    if (unusedCapacity <= 0) {
                        break;
                    }
                    iterator.next();
                    iterator.remove();
                    unusedCapacity = remaining;
                }
            }
        }
    }
}
