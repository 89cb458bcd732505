/*
 * Checks RoomSQLiteQuery's static pool. acquire reuses a released query whose capacity is at least
 * the requested argument count, or else builds a new one. bindTo replays only the requested
 * positions, in order. release keeps the pool from growing past fifteen.
 */
package androidx.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

// Room's pooled query (acquire, bind, bind-to, release and trim).
public class PooledQueryTest {
    // Records the bindings a query hands on.
    static class Program implements SupportSQLiteProgram {
        /**
         * Entries read position:type:value, so the list order is the order in which bindTo visits
         * positions.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The blob's bytes are kept here because its entry holds only the position.
         */
        byte[] blob;

        @Override public void bindDouble(int position, double value) { calls.add(position + ":double:" + value); }
        @Override public void bindLong(int position, long value) { calls.add(position + ":long:" + value); }
        @Override public void bindBlob(int position, byte[] value) { calls.add(position + ":blob"); blob = value; }
        @Override public void bindNull(int position) { calls.add(position + ":null"); }
        @Override public void bindString(int position, String value) { calls.add(position + ":string:" + value); }
        @Override public void clearBindings() { }
        @Override public void close() { }
    }

    @Before
    public void emptyPool() {
        // The pool is static; leftovers from an earlier test would change which query acquire
        // returns and the sizes asserted.
        RoomSQLiteQuery.queryPool.clear();
    }

    @Test
    public void bindingsAreHandedOnInPositionOrder() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t WHERE a=? AND b=? AND c=? AND d=? AND e=?", 5);
        query.bindString(4, "x");
        query.bindNull(1);
        query.bindLong(2, 7L);
        query.bindDouble(3, 1.5);
        query.bindBlob(5, new byte[] {1, 2});
        Program program = new Program();
        query.bindTo(program);
        assertEquals("SELECT * FROM t WHERE a=? AND b=? AND c=? AND d=? AND e=?", query.getSql());
        // Bound in the order 4, 1, 2, 3, 5, yet replayed 1 to 5.
        assertEquals(Arrays.asList("1:null", "2:long:7", "3:double:1.5", "4:string:x", "5:blob"), program.calls);
        assertArrayEquals(new byte[] {1, 2}, program.blob);
    }

    @Test
    public void releasedQueryIsReusedForSmallerRequestAndBindsOnlyItsCount() {
        RoomSQLiteQuery first = RoomSQLiteQuery.acquire("a", 5);
        first.bindLong(1, 1L);
        first.bindLong(5, 5L);
        first.release();
        RoomSQLiteQuery again = RoomSQLiteQuery.acquire("b", 3);
        // The capacity-5 query serves a request for 3 and takes the new SQL.
        assertSame(first, again);
        assertEquals("b", again.getSql());
        Program program = new Program();
        again.bindTo(program);
        // Position 5 lies past the requested count of 3; unset positions 2 and 3 are skipped.
        assertEquals(Arrays.asList("1:long:1"), program.calls);
        // Acquiring removed it from the pool, so the request for 6 gets a new query.
        assertEquals(0, RoomSQLiteQuery.queryPool.size());
        assertNotSame(again, RoomSQLiteQuery.acquire("c", 6));
    }

    @Test
    public void poolPastFifteenIsTrimmedToTheTenSmallest() {
        for (int capacity = 1; capacity <= 15; capacity++) {
            new RoomSQLiteQuery(capacity).release();
        }
        assertEquals(15, RoomSQLiteQuery.queryPool.size());
        new RoomSQLiteQuery(16).release();
        // The sixteenth release takes the pool past fifteen, and trimming keeps capacities 1 to
        // 10, dropping 11 to 16.
        assertEquals(10, RoomSQLiteQuery.queryPool.size());
        assertEquals(Integer.valueOf(1), RoomSQLiteQuery.queryPool.firstKey());
        assertEquals(Integer.valueOf(10), RoomSQLiteQuery.queryPool.lastKey());
    }
}
