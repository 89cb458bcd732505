/*
 * Logs at fine level whether sending an s2s callback event failed or got a response, and keeps no
 * state.
 */
package com.unity3d.mediation.s2s;

import kotlin.jvm.internal.Intrinsics;

import com.unity3d.mediation.logger.Logger;

import okhttp3.Response;

import com.unity3d.mediation.tracking.HttpEventSender.TrackingCallback;

public final class S2sLogCallback implements TrackingCallback {

    @Override
    public void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Logger.fine("Failed to send an s2s callback event");
    }

    @Override
    public void onResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Any response is logged as a success here, including one with a non-success status code,
        // because the status is never checked.
        Logger.fine("Successfully sent s2s callback event");
    }
}
