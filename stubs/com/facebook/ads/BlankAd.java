// Part of the Meta Audience Network stand-ins (no such class in the SDK): what InterstitialAd and
// RewardedVideoAd share. A blank ad; loads answer on the main looper and succeed unless a test
// sets failLoads; a test acts as the user through listener (click, completion, dismiss).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class BlankAd<L extends AdListener> implements Ad {
    public static volatile boolean failLoads;

    // Set by the load config builders; the last one set gets the events.
    public volatile L listener;
    public volatile boolean loaded;

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onError(this, new AdError(1001, "No fill"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    // A loaded ad runs shown (the network's "displayed" events) and logs an impression.
    public boolean show(Runnable shown) {
        boolean isLoaded = loaded;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isLoaded) {
                shown.run();
                listener.onLoggingImpression(this);
            } else {
                listener.onError(this, new AdError(2001, "Ad not loaded"));
            }
        });
        return isLoaded;
    }
}
