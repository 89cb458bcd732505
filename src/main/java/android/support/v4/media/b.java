package android.support.v4.media;

// Static helpers the SDK's value classes use.
public final class b {
    // Null check of an enum parameter held as an int, where 0 stands for null.
    public static void m(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static StringBuilder l(String start) {
        return new StringBuilder(start);
    }
}
