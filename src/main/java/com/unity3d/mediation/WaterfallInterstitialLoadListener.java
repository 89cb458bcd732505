/*
 * Connects an interstitial adapter's load callbacks to an InterstitialWaterfallRequest. Failures
 * go to the request's own handler, while a success stores the ad and releases the request's latch.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.waterfallservice.InterstitialWaterfallRequest;

public class WaterfallInterstitialLoadListener implements IMediationInterstitialLoadListener {
    public final InterstitialWaterfallRequest request;
    public final IMediationInterstitialAd ad;

    public WaterfallInterstitialLoadListener(InterstitialWaterfallRequest request, IMediationInterstitialAd ad) {
        this.request = request;
        this.ad = ad;
    }

    @Override
    public void onFailed(AdapterLoadError error, String message) {
        request.onLoadFailed(error, message);
    }

    @Override
    public void onLoaded() {
        // The flag and the ad are set before countDown, so a thread returning from the latch await
        // sees both.
        request.loaded = true;
        request.ad = ad;
        request.latch.countDown();
    }
}
