/*
 * Handles the result of a Play review-info request for the main activity. When the request
 * succeeds, it stores the ReviewInfo on the activity and immediately launches the in-app review
 * flow with it. Nothing on the activity changes after the flow ends.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

public class MainReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity mainActivity;

    public MainReviewCompleteListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // When isSuccessful() is false, nothing is stored and no flow is launched.
        if (task.isSuccessful()) {
            // The info is saved on the activity first, and the launch call then reads it back from
            // that field.
            mainActivity.reviewInfo = task.getResult();
            // Both attached listeners have empty bodies, so the activity is not told whether the
            // review flow failed or completed.
            mainActivity.reviewManager
                    .launchReviewFlow(mainActivity, mainActivity.reviewInfo)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                        }
                    });
        }
    }
}
