/*
 * Handles a Play review-info result for the More activity. On success it stores the ReviewInfo on
 * the activity and launches the in-app review flow. It behaves like MainReviewCompleteListener,
 * with the chain split into two statements.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

public class MoreReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final MainMoreActivity moreActivity;

    public MoreReviewCompleteListener(MainMoreActivity moreActivity) {
        this.moreActivity = moreActivity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // When isSuccessful() is false, nothing is stored and no flow is launched.
        if (task.isSuccessful()) {
            moreActivity.reviewInfo = task.getResult();
            // addOnFailureListener returns the same launch task, so the complete listener added
            // next attaches to that task.
            Task<Void> flow = moreActivity.reviewManager
                    .launchReviewFlow(moreActivity, moreActivity.reviewInfo)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
            // This body is empty, like the failure listener, so the end of the review flow
            // triggers nothing in the activity.
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                }
            });
        }
    }
}
