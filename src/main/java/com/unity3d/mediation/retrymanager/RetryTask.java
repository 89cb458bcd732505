package com.unity3d.mediation.retrymanager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.unity3d.mediation.EnumChecks;
import com.unity3d.mediation.tracking.HttpEventSender.TrackingCallback;

/**
 * Runnable form of one retry. It reissues the same request with the same tag, callback and firing
 * behavior.
 */
public final class RetryTask implements Runnable {

    public final RetryManager retryManager;
    public final Function1 request;
    public final String tag;
    public final TrackingCallback callback;
    public final int firingBehavior;
    public final int attempt;

    public RetryTask(RetryManager retryManager, Function1 request, String tag, TrackingCallback callback, int firingBehavior, int attempt) {
        this.retryManager = retryManager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.firingBehavior = firingBehavior;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        RetryManager manager = this.retryManager;
        Function1 requestFunction = this.request;
        String requestTag = this.tag;
        TrackingCallback trackingCallback = this.callback;
        int behavior = this.firingBehavior;
        int attemptNumber = this.attempt;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(requestFunction, "$request");
        Intrinsics.checkNotNullParameter(requestTag, "$tag");
        Intrinsics.checkNotNullParameter(trackingCallback, "$callback");
        EnumChecks.checkNotNullParameter(behavior, "$callbackFiringBehavior");
        // The attempt number is passed unchanged. The new RetryingCallback adds one only when it
        // schedules a further retry.
        requestFunction.invoke(new RetryingCallback(manager, requestFunction, requestTag, trackingCallback, behavior, attemptNumber));
    }
}
