package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.mediation.MediationUtils;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

/**
 * Relays show-phase SDK events to the mediation show listener. Load success is ignored here.
 */
public class FacebookInterstitialShowAdListener implements InterstitialAdListener {

    public final IMediationInterstitialShowListener showListener;

    public FacebookInterstitialShowAdListener(FacebookInterstitialAd facebookInterstitialAd, IMediationInterstitialShowListener showListener) {
       this.showListener = showListener;
    }
    /**
     * Triggered when a placement is successfully loaded.
     *
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // no op here
    }

    /**
     * Click handler for interstitial Ads.
     *
     */
    @Override
    public void onAdClicked(Ad ad) {
        showListener.onClicked();
    }

    /**
     * Called when an ad impression is logged.
     *
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        showListener.onImpression();
    }

    /**
     * Callback method when an ad shown is dismissed.
     *
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        showListener.onClosed();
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
        showListener.onFailed(showError, MediationUtils.facebookErrorMessage(adError));
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // onShown comes from the SDK's displayed callback, not from show() itself.
        showListener.onShown();
    }
}
