/*
 * Click handler that calls completeUpdate on the main activity's appUpdateManager to install a
 * downloaded in-app update. It starts no review.
 */
package com.priraren.cute_halloween_wallpaper;

import android.view.View;

public class MainReviewClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainReviewClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.appUpdateManager.completeUpdate();
    }
}
