/*
 * Dialog button handler that finishes the home activity whichever button index it receives,
 * closing that screen.
 */
package com.priraren.cute_halloween_wallpaper;

import android.content.DialogInterface;

public class HomeExitConfirmListener implements DialogInterface.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeExitConfirmListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        homeActivity.finish();
    }
}
