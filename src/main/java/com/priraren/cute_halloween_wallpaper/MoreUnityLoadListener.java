/*
 * Receives both outcomes of MainMoreActivity's Unity interstitial load and keeps neither: the
 * loaded ad, the error and its message are all dropped without logging.
 */
package com.priraren.cute_halloween_wallpaper;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;

// MainMoreActivity's Unity interstitial load listener.
public class MoreUnityLoadListener implements IInterstitialAdLoadListener {
    // The more-apps screen, like MainActivity, ignores the outcome of its Unity interstitial load.
    @Override
    public void onInterstitialLoaded(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
    }
}
