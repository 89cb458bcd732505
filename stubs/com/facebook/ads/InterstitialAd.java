// Stand-in for Meta Audience Network's com.facebook.ads.InterstitialAd: a blank ad. Loads answer on
// the main looper and succeed unless a test sets failLoads; show reports displayed and an
// impression, and the ad stays until the user (a test, through listener) clicks or dismisses it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public static volatile boolean failLoads;

    public final String placementId;
    // Set by the load config builders; the last one set gets the events.
    public volatile InterstitialAdListener listener;
    public volatile boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onError(this, new AdError(1001, "No fill"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        boolean shown = loaded;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
            } else {
                listener.onError(this, new AdError(2001, "Ad not loaded"));
            }
        });
        return shown;
    }

    public class InterstitialAdLoadConfigBuilder {
        public String bid;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public InterstitialAdLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }

    public class InterstitialLoadAdConfig {
    }
}
