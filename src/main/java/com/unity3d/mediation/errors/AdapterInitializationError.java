/*
 * Lists why an adapter's network SDK initialization failed; there is one reason.
 */
package com.unity3d.mediation.errors;

public enum AdapterInitializationError {
    ADAPTER_AD_NETWORK_ERROR
}
