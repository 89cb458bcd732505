/*
 * View click handler that finishes the home activity, closing the screen whichever view was
 * clicked.
 */
package com.priraren.cute_halloween_wallpaper;

import android.view.View;

public class HomeFinishClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeFinishClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        homeActivity.finish();
    }
}
