// Stand-in for Google Mobile Ads' LoadAdError: what a failed AdMob load hands back.
package com.google.android.gms.ads;

public class LoadAdError {
    // The error message.
    public final String b = "Ad failed to load.";
}
