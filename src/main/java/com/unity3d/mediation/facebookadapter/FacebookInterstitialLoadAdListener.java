/*
 * Bridges an interstitial's load-phase callbacks to the mediation load listener. A loaded ad
 * reports success, and an error is translated through MediationUtils into a load error and
 * message. Display, dismiss, click and impression events are ignored here.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.mediation.MediationUtils;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;

public class FacebookInterstitialLoadAdListener implements InterstitialAdListener {
    public final IMediationInterstitialLoadListener loadListener;

    /**
     * The ad argument is not kept; only the mediation listener is stored.
     */
    public FacebookInterstitialLoadAdListener(FacebookInterstitialAd facebookInterstitialAd, IMediationInterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        loadListener.onFailed(MediationUtils.facebookLoadError(adError), MediationUtils.facebookErrorMessage(adError));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loadListener.onLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
