/*
 * Gives MainActivity's review request a failure callback that drops the exception without logging
 * it or telling the user.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.play.core.tasks.OnFailureListener;

// MainActivity's review-request failure listener.
public final class MainReviewFailureListener implements OnFailureListener {
    // The activity is not read.
    public MainReviewFailureListener(MainActivity mainActivity) {
    }

    @Override
    public void onFailure(Exception e) {
        // A failed review request is ignored, as MoreUpdateFailureListener does.
    }
}
