/*
 * Listens to the AdMob banner of a DetailWallpaperActivity and holds that activity, so a load
 * failure can switch it to its other banner.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {
    public final DetailWallpaperActivity detailWallpaperActivity;

    public BannerAdListener(DetailWallpaperActivity detailWallpaperActivity) {
        this.detailWallpaperActivity = detailWallpaperActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Falls back to the AppLovin banner; other callbacks keep AdListener defaults.
        detailWallpaperActivity.showApplovinBanner();
    }
}
