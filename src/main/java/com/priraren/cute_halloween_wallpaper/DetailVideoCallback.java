/*
 * Ad video lifecycle callback for the detail screen that keeps no state and reacts to nothing.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.gms.ads.VideoController;

public class DetailVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public DetailVideoCallback(DetailWallpaperActivity detailWallpaperActivity) {

    }

    @Override
    public void onVideoEnd() {

    }
}
