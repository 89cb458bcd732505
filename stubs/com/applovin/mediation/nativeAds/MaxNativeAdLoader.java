// Stand-in for AppLovin MAX's native ad loader. A load answers on the main looper with a blank
// ad in the given view, or with an error while AppLovinSdk.failLoads is set.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    public final String adUnitId;
    public MaxNativeAdListener nativeAdListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    // Blank ads pay nothing, so the revenue listener is never called.
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        // Answers with a blank ad and makes no request; the real loader fetches an ad for the unit
        // id.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener == null) {
                return;
            }
            if (AppLovinSdk.failLoads) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxError());
            } else {
                nativeAdListener.onNativeAdLoaded(nativeAdView, new MaxAd());
            }
        });
    }

    /**
     * Releases nothing here; the real destroy frees the loaded ad.
     */
    public void destroy(MaxAd ad) {
    }
}
