/*
 * SDK initialization callbacks; SdkInitializationTask posts exactly one of them to the main
 * thread, and only when a listener was given.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

public interface IInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(SdkInitializationError error, String message);
}
