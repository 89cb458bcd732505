/*
 * Lifecycle of one ad object: LOADING while the waterfall runs, then LOADED, or UNLOADED on
 * failure, and SHOWING once show starts.
 */
package com.unity3d.mediation;

public enum AdState {
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}
