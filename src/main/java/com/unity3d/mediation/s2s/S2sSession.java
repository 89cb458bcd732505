/*
 * Holds a single session id, set once at construction and never changed.
 */
package com.unity3d.mediation.s2s;

// The S2S tracker's session (S2sTracker.session): the id its events are tagged with.
public final class S2sSession {
    public final String sessionId;

    public S2sSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
