package com.unity3d.mediation.facebookadapter.facebook;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;

// As FacebookInterstitialInitListener, for a rewarded load.
public class FacebookRewardedInitListener implements AudienceNetworkAds.InitListener {
    public final IMediationRewardedLoadListener loadListener;

    public FacebookRewardedInitListener(RewardedVideoAd rewardedVideoAd, RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig, IMediationRewardedLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        if (!initResult.isSuccess()) {
            loadListener.onFailed(AdapterLoadError.AD_NETWORK_ERROR, "Facebook failed to initialize: " + initResult.getMessage());
        }
    }
}
