package android.support.v4.media.session;

// Static helper of AdapterSummary.hashCode.
public final class b {
    // One step of a field-by-field hash: (value's hash + hash so far) * multiplier.
    public static int i(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
