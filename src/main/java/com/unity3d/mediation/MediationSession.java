/*
 * Single-field holder; UnityMediation builds it with the context returned by
 * UnityMediation.application().
 */
package com.unity3d.mediation;

import android.content.Context;

// What the SDK's adapters run in: the application context they are initialized and asked for
// tokens with.
public class MediationSession {
    public final Context context;

    public MediationSession(Context context) {
        this.context = context;
    }
}
