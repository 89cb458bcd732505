/*
 * Click handler that calls completeUpdate on the More activity's appUpdateManager, which installs
 * an in-app update that has already been downloaded.
 */
package com.priraren.cute_halloween_wallpaper;

import android.view.View;

public class MainMoreButtonClickListener implements View.OnClickListener {
    public final MainMoreActivity moreActivity;

    public MainMoreButtonClickListener(MainMoreActivity moreActivity) {
        this.moreActivity = moreActivity;
    }

    @Override
    public void onClick(View view) {
        moreActivity.appUpdateManager.completeUpdate();
    }
}
