// Stand-in for AndroidX SQLite's query interface (SupportSQLiteQuery), under the short name
// androidx/room/u.java implements.
package androidx.sqlite.db;

public interface d {
    // The SQL text.
    String c();

    // Hands this query's bindings on to the program.
    void d(c statement);
}
