// Stand-in for Meta Audience Network's com.facebook.ads.RewardedVideoAd: a blank ad, as the
// interstitial stand-in. A test acts as the user through listener (click, completion, close).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    public static volatile boolean failLoads;

    public final String placementId;
    // Set by the load config builders; the last one set gets the events.
    public volatile RewardedVideoAdListener listener;
    public volatile boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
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
                listener.onLoggingImpression(this);
            } else {
                listener.onError(this, new AdError(2001, "Ad not loaded"));
            }
        });
        return shown;
    }

    public class RewardedVideoAdLoadConfigBuilder {
        public String bid;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            listener = adListener;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig();
        }
    }

    public class RewardedVideoLoadAdConfig {
    }
}
