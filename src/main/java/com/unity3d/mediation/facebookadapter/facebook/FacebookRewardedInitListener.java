/*
 * Reuses the interstitial listener's failure reporting unchanged; the rewarded load listener is
 * also an IMediationAdLoadListener, so it fits the parent's field.
 */
package com.unity3d.mediation.facebookadapter.facebook;

import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;

// As FacebookInterstitialInitListener, for a rewarded load.
public class FacebookRewardedInitListener extends FacebookInterstitialInitListener {
    public FacebookRewardedInitListener(RewardedVideoAd rewardedVideoAd, RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig, IMediationRewardedLoadListener loadListener) {
        super(null, null, loadListener);
    }
}
