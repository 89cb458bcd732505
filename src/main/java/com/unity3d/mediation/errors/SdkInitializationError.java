/*
 * Lists why SDK initialization failed; there is one reason.
 */
package com.unity3d.mediation.errors;

public enum SdkInitializationError {
    // The initialization request to the configuration service failed.
    NETWORK_ERROR
}
