/*
 * Load failure reasons that network adapters report for a single line item.
 */
package com.unity3d.mediation.errors;

// Why one network's line item did not load.
public enum AdapterLoadError {
    NO_FILL,
    AD_NETWORK_ERROR
}
