/*
 * Thin holder that lets the SDK pass around the main-looper Handler that UnityMediation creates
 * for posting callbacks.
 */
package com.unity3d.mediation;

import android.os.Handler;

// The mediation SDK's main-thread handler (SdkInitializer.mainHandler).
public final class MainThreadHandler {
    public final Handler handler;

    public MainThreadHandler(Handler handler) {
        this.handler = handler;
    }
}
