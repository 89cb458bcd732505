/*
 * Three-step progress; a failure sets the value back to UNINITIALIZED so it can be tried again.
 */
package com.unity3d.mediation;

// Of the SDK and of each adapter.
public enum InitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
