// Stand-in for Google Mobile Ads' AdSize: a banner's size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    // An adaptive banner width dp wide.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // No size is computed here.
        return new AdSize();
    }
}
