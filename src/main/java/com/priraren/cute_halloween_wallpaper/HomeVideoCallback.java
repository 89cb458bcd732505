/*
 * Home screen video lifecycle callback that keeps no state and takes no action when a video ends.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.gms.ads.VideoController;

public class HomeVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public HomeVideoCallback(HomeActivity homeActivity) {

    }

    @Override
    public void onVideoEnd() {

    }
}
