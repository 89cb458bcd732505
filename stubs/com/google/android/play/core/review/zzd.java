// Stand-in for Play Core's ReviewManager implementation, under the name the activities use.
// Requests succeed with a ReviewInfo; a launched flow completes (the user is done reviewing).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class zzd implements ReviewManager {
    public zzd(zzi service) {
    }

    @Override
    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null);
    }

    @Override
    public Task<ReviewInfo> b() {
        return new Task<>(new ReviewInfo());
    }
}
