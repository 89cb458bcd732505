// Stand-in for Play Core's ReviewManager, under the short names the files call.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    // launchReviewFlow
    Task<Void> a(Activity activity, ReviewInfo reviewInfo);

    // requestReviewFlow
    Task<ReviewInfo> b();
}
