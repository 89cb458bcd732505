package com.onesignal.language;

import com.google.android.play.core.tasks.OnFailureListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

// Two roles: new c() is mode 0, the reward of a completed Audience Network rewarded video, which
// names no reward type and counts one reward per completion; new c(target) is mode 1,
// MainActivity's review-request failure listener.
public final class c implements IMediationReward, OnFailureListener {
    public c() {
    }

    // Neither role reads the target.
    public c(Object target) {
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getAmount() {
        return "1";
    }

    @Override
    public void onFailure(Exception e) {
        // Mode 1: a failed review request is ignored, as MoreUpdateFailureListener does.
    }
}
