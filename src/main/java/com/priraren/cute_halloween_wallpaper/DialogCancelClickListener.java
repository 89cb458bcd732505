/*
 * Click handler that cancels the dialog it was given; the HomeActivity argument is accepted but
 * not stored.
 */
package com.priraren.cute_halloween_wallpaper;

import android.app.Dialog;
import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClickListener(HomeActivity homeActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
