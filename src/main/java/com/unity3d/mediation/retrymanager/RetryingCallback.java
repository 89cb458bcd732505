/*
 * Wraps a caller's TrackingCallback so that each failed attempt goes back to
 * RetryManager.scheduleRetry with the attempt count raised by one and a text reason. Both an
 * exception and a non-successful HTTP response count as failure. A firingBehavior of 1 forwards
 * every outcome to the caller; otherwise only successful responses reach it. The retry is always
 * scheduled before the caller is notified.
 */
package com.unity3d.mediation.retrymanager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

import com.unity3d.mediation.tracking.HttpEventSender.TrackingCallback;

public final class RetryingCallback implements TrackingCallback {

    public final RetryManager retryManager;
    public final Function1<TrackingCallback, Unit> request;
    public final String tag;
    public final TrackingCallback callback;
    public final int firingBehavior;
    public final int attempt;

    public RetryingCallback(
            RetryManager retryManager,
            Function1<TrackingCallback, Unit> request,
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
        Intrinsics.checkNotNullParameter(e, "e");
        String message = e.getMessage();
        // A null exception message becomes an empty reason string rather than null.
        this.retryManager.scheduleRetry(this.request, this.tag, this.callback, this.firingBehavior, this.attempt + 1, message == null ? "" : message);
        if (this.firingBehavior == 1) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // For example, a 503 with message "Service Unavailable" gives the reason "503 - Service
        // Unavailable", and an empty message gives just "503".
        if (!response.isSuccessful()) {
            // Failure reason: status code, followed by the status message when present
            this.retryManager.scheduleRetry(this.request, this.tag, this.callback, this.firingBehavior, this.attempt + 1,
                    new StringBuilder().append(response.code()).append(response.message().length() == 0 ? "" : Intrinsics.stringPlus(" - ", response.message())).toString());
        }
        // Successful responses always reach the caller. A failed one reaches it only when
        // firingBehavior is 1, so across retries the caller may see one request fail several
        // times.
        if (this.firingBehavior == 1 || response.isSuccessful()) {
            this.callback.onResponse(response);
        }
    }
}
