package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.mediation.MediationUtils;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

/**
 * Relays rewarded playback events to the mediation show listener. Load success is ignored here.
 */
public class FacebookRewardedShowAdListener implements RewardedVideoAdListener {
    public final IMediationRewardedShowListener rewardedShowListener;

    public FacebookRewardedShowAdListener(FacebookRewardedAd facebookRewardedAd, IMediationRewardedShowListener showListener) {
        rewardedShowListener = showListener;
    }

    /**
     * Triggered when a placement is successfully loaded.
     *
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    /**
     * Click handler for Rewarded Ads.
     *
     */
    @Override
    public void onAdClicked(Ad ad) {
        rewardedShowListener.onClicked();
    }

    /**
     * Called when an ad impression is logged.
     *
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        rewardedShowListener.onImpression();
    }

    /**
     * Callback method when a Rewarded has finished playing; rewards the user.
     *
     */
    @Override
    public void onRewardedVideoCompleted() {
        // A new reward object is passed on every completion callback, so each completion rewards
        // again.
        rewardedShowListener.onUserRewarded(new FacebookReward());
    }

    /**
     * Callback method when a Rewarded has closed.
     *
     */
    @Override
    public void onRewardedVideoClosed() {
        rewardedShowListener.onClosed();
    }

    /**
     * Callback method when the ad reports an error.
     *
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Only error code 1001 maps to AD_NOT_LOADED. Every other code reports AD_NETWORK_ERROR,
        // and the message still comes from the AdError.
        ShowError showError = adError.getErrorCode() == 1001 ?
                ShowError.AD_NOT_LOADED : ShowError.AD_NETWORK_ERROR;
        rewardedShowListener.onFailed(showError, MediationUtils.facebookErrorMessage(adError));
    }
}
