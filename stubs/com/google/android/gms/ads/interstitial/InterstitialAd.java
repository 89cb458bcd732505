// Stand-in for Google Mobile Ads' InterstitialAd. A load answers on the main looper with a blank
// ad, or with an error while AdRequest.failLoads is set.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    /**
     * Ignores context, unit id and request; the real load fetches an ad for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRequest.failLoads) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    // A blank ad has nothing to show, and no file sets full-screen callbacks to tell.
    public void show(Activity activity) {
    }
}
