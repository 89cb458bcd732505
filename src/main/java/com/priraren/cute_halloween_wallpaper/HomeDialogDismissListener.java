/*
 * Dialog button handler that only dismisses the dialog it was clicked in, ignoring the button
 * index and the activity.
 */
package com.priraren.cute_halloween_wallpaper;

import android.content.DialogInterface;

public class HomeDialogDismissListener implements DialogInterface.OnClickListener {
    public HomeDialogDismissListener(HomeActivity homeActivity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
