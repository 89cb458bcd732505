/*
 * The rewarded form of WaterfallRequest, whose adapter listener is an anonymous one that closes
 * over this request and the ad being loaded. Success stores the ad, marks the request loaded and
 * opens the latch. Failure goes through the shared onLoadFailed, which only opens the latch, so
 * loaded stays false and WaterfallService moves on to the next line item.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;

public class RewardedWaterfallRequest extends WaterfallRequest<IMediationRewardedAd> {
    @Override
    public IMediationAdLoadListener listenerFor(IMediationRewardedAd ad) {
        return new IMediationRewardedLoadListener() {
            @Override
            public void onLoaded() {
                // As WaterfallInterstitialLoadListener: ad and loaded before the countDown.
                RewardedWaterfallRequest.this.ad = ad;
                loaded = true;
                latch.countDown();
            }

            @Override
            public void onFailed(AdapterLoadError error, String message) {
                onLoadFailed(error, message);
            }
        };
    }
}
