/*
 * Timer task that reports a header-bidding token timeout to the listener unless the flag it shares
 * with its caller is already set.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class HeaderBiddingTimeoutTask extends TimerTask {

    public final AtomicBoolean tokenReported;
    public final IHeaderBiddingTokenFetchListener listener;
    public final long timeoutMillis;

    public HeaderBiddingTimeoutTask(AtomicBoolean tokenReported, IHeaderBiddingTokenFetchListener listener, long timeoutMillis) {
        this.tokenReported = tokenReported;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        // Atomically claims the shared flag: if it is already true the task does nothing,
        // otherwise it sets the flag and reports AD_NETWORK_TIMED_OUT with the configured timeout
        // in the message.
        if (tokenReported.compareAndSet(false, true)) {
            listener.onHeaderBiddingTokenFailed(HeaderBiddingTokenError.AD_NETWORK_TIMED_OUT, "Failed to retrieve token in " + timeoutMillis + " ms.");
        }
    }
}
