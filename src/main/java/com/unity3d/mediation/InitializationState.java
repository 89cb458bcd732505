package com.unity3d.mediation;

// Of the SDK and of each adapter; callers switch on the ordinal (0, 1, 2).
public enum InitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
