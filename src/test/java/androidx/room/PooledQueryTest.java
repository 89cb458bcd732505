package androidx.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

// Job 24: Room's pooled query (acquire, bind, bind-to, release and trim).
public class PooledQueryTest {
    // Records the bindings a query hands on.
    static class Program implements androidx.sqlite.db.c {
        final List<String> calls = new ArrayList<>();
        byte[] blob;

        @Override public void E(int position, double value) { calls.add(position + ":double:" + value); }
        @Override public void O(int position, long value) { calls.add(position + ":long:" + value); }
        @Override public void U(int position, byte[] value) { calls.add(position + ":blob"); blob = value; }
        @Override public void k0(int position) { calls.add(position + ":null"); }
        @Override public void q(int position, String value) { calls.add(position + ":string:" + value); }
        @Override public void close() { }
    }

    @Before
    public void emptyPool() {
        u.j.clear();
    }

    @Test
    public void bindingsAreHandedOnInPositionOrder() {
        u query = u.e("SELECT * FROM t WHERE a=? AND b=? AND c=? AND d=? AND e=?", 5);
        query.q(4, "x");
        query.k0(1);
        query.O(2, 7L);
        query.E(3, 1.5);
        query.U(5, new byte[] {1, 2});
        Program program = new Program();
        query.d(program);
        assertEquals("SELECT * FROM t WHERE a=? AND b=? AND c=? AND d=? AND e=?", query.c());
        assertEquals(Arrays.asList("1:null", "2:long:7", "3:double:1.5", "4:string:x", "5:blob"), program.calls);
        assertArrayEquals(new byte[] {1, 2}, program.blob);
    }

    @Test
    public void releasedQueryIsReusedForSmallerRequestAndBindsOnlyItsCount() {
        u first = u.e("a", 5);
        first.O(1, 1L);
        first.O(5, 5L);
        first.f();
        u again = u.e("b", 3);
        assertSame(first, again);
        assertEquals("b", again.c());
        Program program = new Program();
        again.d(program);
        // Position 5 lies past the requested count of 3; unset positions 2 and 3 are skipped.
        assertEquals(Arrays.asList("1:long:1"), program.calls);
        assertEquals(0, u.j.size());
        assertNotSame(again, u.e("c", 6));
    }

    @Test
    public void poolPastFifteenIsTrimmedToTheTenSmallest() {
        for (int capacity = 1; capacity <= 15; capacity++) {
            new u(capacity).f();
        }
        assertEquals(15, u.j.size());
        new u(16).f();
        assertEquals(10, u.j.size());
        assertEquals(Integer.valueOf(1), u.j.firstKey());
        assertEquals(Integer.valueOf(10), u.j.lastKey());
    }
}
