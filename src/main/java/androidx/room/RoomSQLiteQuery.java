/*
 * Holds one SQL string with its arguments for Room and hands them to a real statement later:
 * callers get an instance from acquire, record each argument with the bind methods, let bindTo
 * copy them onto a SupportSQLiteProgram, then give the instance back with release. Arguments sit
 * in five parallel arrays indexed by bind position, and bindingTypes tells which array holds each
 * position's value. Instances are reused through the static queryPool, which acquire and release
 * both lock. An instance must not be used after release, because another caller may then acquire
 * and rebind it.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

// Binding type codes: 1 null, 2 long, 3 double, 4 string, 5 blob.
public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * Set by acquire on every reuse; on an instance built directly it stays null until a caller
     * assigns it.
     */
    public volatile String query;
    /**
     * One code per position, following the key above; a fresh instance has 0 everywhere.
     */
    public final int[] bindingTypes;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final String[] stringBindings;
    public final byte[][] blobBindings;
    /**
     * Shared pool of idle queries keyed by capacity. Only one entry is kept per capacity, because
     * putting a second query with the same capacity replaces the first.
     */
    public static final TreeMap<Integer, RoomSQLiteQuery> queryPool = new TreeMap<>();
    /**
     * The size the instance was built for and its key in queryPool; in every bind method, a
     * position above it throws ArrayIndexOutOfBoundsException.
     */
    public final int capacity;
    /**
     * The number of positions bindTo sends; after acquire it is at most capacity, and on an
     * instance built directly it is 0.
     */
    public int argCount;

    public RoomSQLiteQuery(int capacity) {
        this.capacity = capacity;
        // Bind positions are 1-based, so index 0 of every array is never used.
        int size = capacity + 1;
        this.bindingTypes = new int[size];
        this.longBindings = new long[size];
        this.doubleBindings = new double[size];
        this.stringBindings = new String[size];
        this.blobBindings = new byte[size][];
    }

    /**
     * Bindings left from the previous use are not cleared, so a position the new caller does not
     * bind keeps its old type and value.
     */
    public static RoomSQLiteQuery acquire(String query, int capacity) {
        synchronized (queryPool) {
            // Takes the smallest pooled query whose capacity is at least the requested one. For
            // example, a request for 3 with pooled capacities 2 and 5 gets the 5. The entry is
            // removed so no two callers hold the same object.
            Map.Entry<Integer, RoomSQLiteQuery> queryQueueEntry = queryPool.ceilingEntry(capacity);
            if (queryQueueEntry != null) {
                queryPool.remove(queryQueueEntry.getKey());
                RoomSQLiteQuery sqlQuery = queryQueueEntry.getValue();
                sqlQuery.query = query;
                // The argument count is set to the requested value, not the capacity, so bindTo
                // binds only positions 1 to argCount.
                sqlQuery.argCount = capacity;
                return sqlQuery;
            }
        }
        // The pool is empty or holds nothing large enough, so a new instance is built with exactly
        // the requested capacity.
        RoomSQLiteQuery sqlQuery2 = new RoomSQLiteQuery(capacity);
        sqlQuery2.query = query;
        sqlQuery2.argCount = capacity;
        return sqlQuery2;
    }

    @Override
    public void bindDouble(int position, double value) {
        this.bindingTypes[position] = 3;
        this.doubleBindings[position] = value;
    }

    @Override
    public void bindLong(int position, long value) {
        this.bindingTypes[position] = 2;
        this.longBindings[position] = value;
    }

    @Override
    public void bindBlob(int position, byte[] value) {
        this.bindingTypes[position] = 5;
        this.blobBindings[position] = value;
    }

    @Override
    public String getSql() {
        return this.query;
    }

    @Override
    public int getArgCount() {
        return this.argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Positions run from 1 to argCount, which never exceeds capacity, so every array read
        // stays in range.
        for (int position = 1; position <= this.argCount; position++) {
            int type = this.bindingTypes[position];
            // A type of 0 (never set) matches no branch and is skipped.
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                statement.bindBlob(position, this.blobBindings[position]);
                            }
                        } else {
                            statement.bindString(position, this.stringBindings[position]);
                        }
                    } else {
                        statement.bindDouble(position, this.doubleBindings[position]);
                    }
                } else {
                    statement.bindLong(position, this.longBindings[position]);
                }
            } else {
                statement.bindNull(position);
            }
        }
    }

    @Override
    public void bindNull(int position) {
        this.bindingTypes[position] = 1;
    }

    @Override
    public void bindString(int position, String value) {
        this.bindingTypes[position] = 4;
        this.stringBindings[position] = value;
    }

    /**
     * Does nothing; the instance goes back to the pool only through release.
     */
    @Override
    public void close() {
    }

    // As SQLite's clear bindings: every position back to null.
    @Override
    public void clearBindings() {
        // Long and double slots keep their old numbers, but with the type set to 1, bindTo sends
        // null for those positions instead.
        Arrays.fill(this.bindingTypes, 1);
        Arrays.fill(this.stringBindings, null);
        Arrays.fill(this.blobBindings, null);
    }

    // Returns this query to the pool; once the pool exceeds 15 entries it is trimmed to 10.
    public void release() {
        synchronized (queryPool) {
            // The put comes before trimming, so this instance can itself be dropped if its
            // capacity is among the largest.
            queryPool.put(Integer.valueOf(this.capacity), this);
            if (queryPool.size() > 15) {
                // Removes from the largest capacity down. With 16 entries, the 6 largest are
                // dropped, leaving 10.
                int unusedCapacity = queryPool.size() - 10;
                Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
                while (true) {
                    // remaining is worked out before the test, so each pass that removes a key
                    // lowers the count by one; with 6 to drop, six keys are removed and the
                    // seventh test ends the loop.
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
