/*
 * Runs one attempt of a tracked request. When run, it calls the request function with a fresh
 * RetryingCallback that carries the same manager, tag, caller callback, firing behavior and
 * attempt number. A failed attempt can then schedule the next one through the RetryManager.
 */
package com.unity3d.mediation.retrymanager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.unity3d.mediation.EnumChecks;
import com.unity3d.mediation.tracking.HttpEventSender.TrackingCallback;

public final class RetryTask implements Runnable {

    public final RetryManager retryManager;
    public final Function1<TrackingCallback, Unit> request;
    public final String tag;
    public final TrackingCallback callback;
    public final int firingBehavior;
    public final int attempt;

    public RetryTask(RetryManager retryManager, Function1<TrackingCallback, Unit> request, String tag, TrackingCallback callback, int firingBehavior, int attempt) {
        this.retryManager = retryManager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.firingBehavior = firingBehavior;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        // Null checks happen when the task runs, not when it is built, so a null value throws on
        // whichever thread executes the task.
        Intrinsics.checkNotNullParameter(retryManager, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        EnumChecks.checkNotNullParameter(firingBehavior, "$callbackFiringBehavior");
        // The attempt number passes through unchanged, and RetryingCallback adds one when it
        // schedules a retry.
        request.invoke(new RetryingCallback(retryManager, request, tag, callback, firingBehavior, attempt));
    }
}
