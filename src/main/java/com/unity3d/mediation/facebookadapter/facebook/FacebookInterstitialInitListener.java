/*
 * Turns a failed Audience Network initialization into an AD_NETWORK_ERROR on the load listener,
 * with the SDK's message appended; a successful initialization calls nothing.
 */
package com.unity3d.mediation.facebookadapter.facebook;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;

/**
 * Audience Network initialization started by an interstitial load: a failure fails the load.
 * The load itself runs without waiting (FacebookInterstitialAd), so the ad and its config are
 * not kept. FacebookRewardedInitListener does the same for a rewarded load.
 */
public class FacebookInterstitialInitListener implements AudienceNetworkAds.InitListener {
    public final IMediationAdLoadListener loadListener;

    /**
     * The ad and load config are accepted but not stored, which is why a subclass may pass null
     * for both.
     */
    public FacebookInterstitialInitListener(InterstitialAd interstitialAd, InterstitialAd.InterstitialLoadAdConfig loadAdConfig, IMediationAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        // A success stays silent, so the load listener hears the outcome only from the ad's own
        // load.
        if (!initResult.isSuccess()) {
            loadListener.onFailed(AdapterLoadError.AD_NETWORK_ERROR, "Facebook failed to initialize: " + initResult.getMessage());
        }
    }
}
