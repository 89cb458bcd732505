/*
 * The hand-off point between the adapter's callback thread and the waterfall thread for one line
 * item; loaded and ad are volatile, so the waiting thread sees what the callback wrote. Each
 * request serves one line item only, so an outcome that arrives after the wait has timed out lands
 * on a request that WaterfallService no longer reads.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.tracking.WaterfallInfo;

import java.util.concurrent.CountDownLatch;

/**
 * One line item's load in the waterfall. The adapter's outcome counts the latch down; the
 * waterfall thread waits on it. The line item fields are set when the load wins.
 */
public abstract class WaterfallRequest<T> {
    /**
     * A count of one: the first outcome opens it, and any later countDown does nothing.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile boolean loaded;
    public volatile T ad;

    public String appId;
    public String requestId;
    public Sdk.ConfigurationResponse.AdUnit adUnit;
    public Sdk.ConfigurationResponse.LineItem lineItem;
    public AdNetwork adNetwork;
    public WaterfallInfo waterfallInfo;

    // The adapter's load listener for this request's ad.
    public abstract IMediationAdLoadListener listenerFor(T ad);

    public void onLoadFailed(AdapterLoadError error, String message) {
        Logger.fine("Line item failed to load: " + error + " " + message);
        latch.countDown();
    }
}
