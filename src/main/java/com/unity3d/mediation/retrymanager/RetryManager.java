/*
 * execute runs the request at once, wrapping the caller's callback in a RetryingCallback at
 * attempt 0. scheduleRetry then either gives up or queues a RetryTask on the single scheduler
 * thread. Every manager owns its own scheduler thread and shares it across all its requests.
 */
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.HttpEventSender.TrackingCallback;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Retries a failed request up to maxRetries times, the delay doubling from baseDelayMillis
 * (1 s, 2 s, 4 s by default).
 */
public class RetryManager implements RetryScheduler {
    public int maxRetries = 3;
    public long baseDelayMillis = 1000;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @Override
    public void execute(Function1<TrackingCallback, Unit> request, String tag, TrackingCallback callback, int firingBehavior) {
        request.invoke(new RetryingCallback(this, request, tag, callback, firingBehavior, 0));
    }

    public void scheduleRetry(Function1<TrackingCallback, Unit> request, String tag, TrackingCallback callback, int firingBehavior, int attempt, String reason) {
        // With the default maxRetries of 3, attempt 4 is the first to give up.
        if (attempt > maxRetries) {
            Logger.fine(tag + " failed after " + maxRetries + " retries: " + reason);
            // Behavior 1 already handed each failure on.
            if (firingBehavior != 1) {
                callback.onFailure(new IOException(reason));
            }
            return;
        }
        Logger.fine(tag + " failed (" + reason + "), retry " + attempt + " of " + maxRetries);
        // The shift uses attempt - 1 so that attempt 1 waits baseDelayMillis; with a base of 500,
        // attempt 3 waits 500 << 2 = 2000 ms.
        scheduler.schedule(new RetryTask(this, request, tag, callback, firingBehavior, attempt), baseDelayMillis << (attempt - 1), TimeUnit.MILLISECONDS);
    }
}
