package com.unity3d.mediation.retrymanager;

import com.onesignal.language.c;

import kotlin.g;
import kotlin.jvm.functions.l;

import okhttp3.b0;

import com.unity3d.mediation.tracking.EventTracker2.TrackingCallback;

/**
 * Wraps the caller's callback for one attempt of a request. Any retry it schedules carries attempt
 * + 1.
 */
public final class RetryingCallback implements TrackingCallback {

    public final RetryManager retryManager;
    public final l<TrackingCallback, g> request;
    public final String tag;
    public final TrackingCallback callback;
    public final int firingBehavior;
    public final int attempt;

    public RetryingCallback(
            RetryManager retryManager,
            l request,
            String tag,
            TrackingCallback callback,
            int firingBehavior,
            int attempt) {
        this.retryManager = retryManager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.firingBehavior = firingBehavior;
        this.attempt = attempt;
    }

    @Override
    public void onFailure(Exception e) {
        c.p(e, "e");
        String message = e.getMessage();
        // A failure with no message is recorded with an empty reason string.
        this.retryManager.scheduleRetry(this.request, this.tag, this.callback, this.firingBehavior, this.attempt + 1, message == null ? "" : message);
        // With firingBehavior 1 the caller also sees every failed attempt. Otherwise the failure
        // is not passed on here.
        if (this.firingBehavior == 1) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(b0 response) {
        c.p(response, "response");
        if (!response.e()) {
            // Failure reason: status code, followed by the status message when present
            this.retryManager.scheduleRetry(this.request, this.tag, this.callback, this.firingBehavior, this.attempt + 1,
                    new StringBuilder().append(response.f).append(response.e.length() == 0 ? "" : c.C(" - ", response.e)).toString());
        }
        // The caller gets the response whenever no retry was scheduled, and with firingBehavior 1
        // also when one was.
        if (this.firingBehavior == 1 || response.e()) {
            this.callback.onResponse(response);
        }
    }
}
