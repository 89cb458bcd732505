// Stand-in for AppLovin MAX's interstitial. A load answers on the main looper: the ad is ready
// afterwards unless AppLovinSdk.failLoads is set. Showing uses the ad up.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
        // The load makes no network request and calls no listener, unlike the real SDK, which
        // reports to its MaxAdListener.
        new Handler(Looper.getMainLooper()).post(() -> ready = !AppLovinSdk.failLoads);
    }

    public boolean isReady() {
        return ready;
    }

    // A blank ad has nothing to show, and no file sets a listener to tell.
    public void showAd() {
        ready = false;
    }
}
