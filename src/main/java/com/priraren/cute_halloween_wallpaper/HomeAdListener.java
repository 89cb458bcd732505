/*
 * Ad listener for the home screen. Any failed ad load makes it call the activity's
 * loadApplovinNativeAd, and successful loads trigger nothing here.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class HomeAdListener extends AdListener {
    public final HomeActivity homeActivity;

    public HomeAdListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        homeActivity.loadApplovinNativeAd();
    }
}
