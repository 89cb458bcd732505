/*
 * The interstitial form of WaterfallRequest, whose adapter listener is a
 * WaterfallInterstitialLoadListener given both this request and the ad, so that it can report the
 * load's outcome back here.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.WaterfallInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;

public class InterstitialWaterfallRequest extends WaterfallRequest<IMediationInterstitialAd> {
    @Override
    public IMediationAdLoadListener listenerFor(IMediationInterstitialAd ad) {
        return new WaterfallInterstitialLoadListener(this, ad);
    }
}
