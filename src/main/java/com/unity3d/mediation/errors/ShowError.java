/*
 * Show failure reasons, used by adapter show listeners and by show-failure tracking.
 */
package com.unity3d.mediation.errors;

// Why an ad did not show, as the app's show listener gets it.
public enum ShowError {
    AD_NOT_LOADED,
    AD_NETWORK_ERROR
}
