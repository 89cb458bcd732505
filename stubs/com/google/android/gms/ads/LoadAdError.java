// Stand-in for Google Mobile Ads' LoadAdError: what a failed AdMob load hands back.
package com.google.android.gms.ads;

public class LoadAdError {
    public String getMessage() {
        return "Ad failed to load.";
    }
}
