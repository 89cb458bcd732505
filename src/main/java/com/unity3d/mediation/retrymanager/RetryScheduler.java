/*
 * Separates running a request with retries from the request itself, which is a function that takes
 * the callback it must report through; RetryManager implements it.
 */
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.HttpEventSender.TrackingCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RetryScheduler {
    /**
     * Runs the request and retries it on failure. firingBehavior 1 hands every attempt's outcome
     * to the callback; any other value only the final one.
     */
    void execute(Function1<TrackingCallback, Unit> request, String tag, TrackingCallback callback, int firingBehavior);
}
