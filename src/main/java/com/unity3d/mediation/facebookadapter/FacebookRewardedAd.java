/*
 * Wraps one Audience Network rewarded video for the mediation layer. load routes Facebook load
 * callbacks to the mediation listener, starts SDK initialization first when it has not been done,
 * and requests the ad with the stored bid when one is present. show wraps the show listener,
 * displays the video and then reports it shown.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.facebookadapter.facebook.FacebookRewardedInitListener;
import com.unity3d.mediation.facebookadapter.facebook.FacebookSdkProvider;

public class FacebookRewardedAd implements IMediationRewardedAd {
    public final RewardedVideoAd rewardedVideoAd;
    public final Context context;
    /**
     * Comes from the adm adapter parameter in FacebookRewardedAdapter.createAd; a null or empty
     * value selects a load without a bid.
     */
    public final String bid;
    /**
     * The placement id the ad was created for, returned to mediation as the ad source instance.
     */
    public final String adSourceInstance;

    public FacebookRewardedAd(FacebookRewardedAdapter adapter, RewardedVideoAd rewardedVideoAd, FacebookSdkProvider sdkProvider, Context context, String bid, String adSourceInstance) {
        this.rewardedVideoAd = rewardedVideoAd;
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
        // The cast throws ClassCastException unless the caller passes a rewarded load listener.
        IMediationRewardedLoadListener rewardedLoadListener =
                (IMediationRewardedLoadListener)loadListener;

        FacebookRewardedLoadAdListener adListener = new FacebookRewardedLoadAdListener(this, rewardedLoadListener);

        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder loadAdConfigBuilder = rewardedVideoAd.buildLoadAdConfig().withAdListener(adListener);
        // Initialize the SDK if it hasn't been yet
        if (!AudienceNetworkAds.isInitialized(this.context)) {
            // The init listener receives a config built before any bid is added, together with the
            // load listener; loading below does not wait for initialization to finish.
            FacebookRewardedInitListener facebookRewardedInitListener = new FacebookRewardedInitListener(this.rewardedVideoAd, loadAdConfigBuilder.build(), rewardedLoadListener);
            // For example, SDK version 1.2.3 yields UNITY_1.2.3:0.4.0, the same form the
            // interstitial uses.
            String mediationService = "UNITY_" + UnityMediation.getSdkVersion() + ":0.4.0";
            Logger.info("Facebook Adapter passed mediation service string: " + mediationService);
            AudienceNetworkAds
                    .buildInitSettings(this.context)
                    .withInitListener(facebookRewardedInitListener)
                    .withMediationService(mediationService)
                    .initialize();
        }
        // withBid is applied only to a non-empty bid; both branches share the builder that already
        // carries the load listener.
        if (this.bid != null && !this.bid.isEmpty()) {
            rewardedVideoAd.loadAd(loadAdConfigBuilder.withBid(this.bid).build());
        } else {
            rewardedVideoAd.loadAd(loadAdConfigBuilder.build());
        }
    }

    @Override
    public void show(Context context, IMediationAdShowListener showListener) {
        IMediationRewardedShowListener rewardedShowListener =
                (IMediationRewardedShowListener)showListener;

        FacebookRewardedShowAdListener adListener = new FacebookRewardedShowAdListener(this, rewardedShowListener);
        rewardedVideoAd.buildLoadAdConfig().withAdListener(adListener).build();
        rewardedVideoAd.show();

        // Shown is reported directly after show() returns rather than from a Facebook callback.
        rewardedShowListener.onShown();
    }
}
