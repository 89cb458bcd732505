package com.unity3d.mediation.s2s;

// What sends the S2S events of a show (S2sTracker).
public interface S2sEvents {
}
