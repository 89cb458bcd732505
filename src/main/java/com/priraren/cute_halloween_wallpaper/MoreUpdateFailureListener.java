/*
 * Failure listener for the More activity's update check that drops the exception and keeps no
 * state.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.play.core.tasks.OnFailureListener;

public class MoreUpdateFailureListener implements OnFailureListener {
    public MoreUpdateFailureListener(MainMoreActivity moreActivity) {

    }

    @Override
    public void onFailure(Exception e) {

    }
}
