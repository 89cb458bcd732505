// Stand-in for the Audience Network mediation adapter's FacebookExtras: builds the extras bundle
// an AdMob request passes to that adapter.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {
    // The stand-in's requests read no extras, so the setting is not kept.
    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        return this;
    }

    /**
     * Always empty here; the real bundle holds the flag.
     */
    public Bundle build() {
        return new Bundle();
    }
}
