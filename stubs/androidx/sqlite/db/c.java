// Stand-in for AndroidX SQLite's program interface (SupportSQLiteProgram), under the short name
// androidx/room/u.java implements: the bind calls it overrides, by position (1-based).
package androidx.sqlite.db;

import java.io.Closeable;

public interface c extends Closeable {
    // Binds a double.
    void E(int position, double value);

    // Binds a long.
    void O(int position, long value);

    // Binds a blob.
    void U(int position, byte[] value);

    // Binds null.
    void k0(int position);

    // Binds a string.
    void q(int position, String value);
}
