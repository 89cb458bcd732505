/*
 * Wraps one Audience Network interstitial for the mediation layer. load attaches a load listener,
 * starts SDK initialization if it has not been done, and requests the ad with or without a bid.
 * show wraps the mediation show listener and displays the ad.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.facebookadapter.facebook.FacebookInterstitialInitListener;
import com.unity3d.mediation.facebookadapter.facebook.FacebookSdkProvider;

/**
 * Facebook implementation for interstitial ad.
 */
public class FacebookInterstitialAd implements IMediationInterstitialAd {
    public final InterstitialAd interstitialAd;
    public final Context context;
    /**
     * Bid payload for bidding loads; a null or empty value means a plain placement load.
     */
    public final String bid;
    public final String adSourceInstance;

    public FacebookInterstitialAd(FacebookInterstitialAdapter adapter, InterstitialAd interstitialAd, FacebookSdkProvider sdkProvider, Context context, String bid, String adSourceInstance) {
        this.interstitialAd = interstitialAd;
        this.context = context;
        this.bid = bid;
        this.adSourceInstance = adSourceInstance;
    }

    @Override
    public String getAdSourceInstance() {
        return adSourceInstance;
    }

    @Override
    public void load(IMediationAdLoadListener loadListener) {
        IMediationInterstitialLoadListener interstitialLoadListener =
                (IMediationInterstitialLoadListener)loadListener;
        // Facebook load callbacks reach the mediation load listener through this wrapper. The cast
        // above requires an interstitial load listener and throws ClassCastException otherwise.
        FacebookInterstitialLoadAdListener adListener = new FacebookInterstitialLoadAdListener(this, interstitialLoadListener);
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfigBuilder = interstitialAd.buildLoadAdConfig().withAdListener(adListener);
        // Initialize the SDK if it hasn't been yet
        if (!AudienceNetworkAds.isInitialized(context)) {
            // The init listener gets its own config, built before any bid is added, plus the load
            // listener, so it can act once initialization reports back; the load below still runs
            // right away in either case.
            FacebookInterstitialInitListener facebookInterstitialInitListener = new FacebookInterstitialInitListener(this.interstitialAd, loadAdConfigBuilder.build(), interstitialLoadListener);
            String partnerId = UnityMediation.getSdkVersion();
            String partnerVersion = "0.4.0";
            // Joins the mediation SDK version and the fixed adapter string; for example, an SDK
            // version of 1.2.3 gives UNITY_1.2.3:0.4.0.
            String mediationService = "UNITY_" + partnerId + ":" + partnerVersion;
            Logger.info("Facebook Adapter passed mediation service string: " + mediationService);
            AudienceNetworkAds
                    .buildInitSettings(this.context)
                    .withInitListener(facebookInterstitialInitListener)
                    .withMediationService(mediationService)
                    .initialize();
        }
        // A null or empty bid falls back to a plain load; otherwise the bid is added to the same
        // builder, which already carries the load listener.
        if (this.bid != null && !this.bid.isEmpty()) {
            interstitialAd.loadAd(loadAdConfigBuilder.withBid(this.bid).build());
        } else {
            interstitialAd.loadAd(loadAdConfigBuilder.build());
        }
    }

    @Override
    public void show(Context context, IMediationAdShowListener showListener) {
        IMediationInterstitialShowListener interstitialShowListener =
                (IMediationInterstitialShowListener)showListener;

        FacebookInterstitialShowAdListener adListener = new FacebookInterstitialShowAdListener(this, interstitialShowListener);
        interstitialAd
            .buildLoadAdConfig()
            .withAdListener(adListener)
            .build();

        interstitialAd.show();
    }
}
