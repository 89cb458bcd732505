/*
 * Load failure reasons for the app, kept apart from the adapter-level AdapterLoadError.
 */
package com.unity3d.mediation.errors;

// Why an ad did not load, as the app's load listener gets it.
public enum LoadError {
    NETWORK_ERROR,
    NO_FILL,
    SDK_NOT_INITIALIZED,
    UNKNOWN
}
