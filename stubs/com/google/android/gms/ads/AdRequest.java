// Stand-in for Google Mobile Ads' AdRequest: what every AdMob load takes, and where a test makes
// AdMob loads fail.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    // Set by a test: every AdMob load (interstitial, banner, native) then fails, so the app's
    // fallbacks run. Default: loads succeed with a blank ad.
    public static boolean failLoads = false;

    public static class Builder {
        // The stand-in serves no targeting, so the builder keeps nothing.

        // Extras for a custom-event class.
        public Builder addCustomEventExtrasBundle(Class<?> customEventClass, Bundle extras) {
            return this;
        }

        // One targeting keyword (the hpk_admob settings).
        public Builder addKeyword(String keyword) {
            return this;
        }

        /**
         * Ignored here; a real request hands these extras to that adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
