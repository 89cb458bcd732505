package com.unity3d.mediation.s2s;

import com.onesignal.language.c;

import com.unity3d.mediation.logger.Logger;

import okhttp3.b0;

import com.unity3d.mediation.tracking.EventTracker2.TrackingCallback;

/**
 * Only logs the outcome at fine level. Neither outcome is retried or passed on.
 */
public final class S2sLogCallback implements TrackingCallback {

    @Override
    public void onFailure(Exception e) {
        c.p(e, "e");
        Logger.fine("Failed to send an s2s callback event");
    }

    @Override
    public void onResponse(b0 response) {
        c.p(response, "response");
        Logger.fine("Successfully sent s2s callback event");
    }
}
