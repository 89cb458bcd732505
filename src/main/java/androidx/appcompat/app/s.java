package androidx.appcompat.app;

// The S2S tracker's session (S2sTracker.context): the id its events are tagged with, read as a
// String.
public final class s {
    public final Object sessionId;

    public s(Object sessionId) {
        this.sessionId = sessionId;
    }
}
