package com.onesignal.language;

import com.google.android.play.core.tasks.OnFailureListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

// Two roles: new c() is mode 0, the reward of a completed Audience Network rewarded video, which
// names no reward type and counts one reward per completion; new c(target) is mode 1,
// MainActivity's review-request failure listener.
public final class c implements IMediationReward, OnFailureListener {
    // Object the callbacks are forwarded to; its type depends on the callback and on c.
    public final Object d;
    public final int c;

    public c() {
        this.c = 0;
        this.d = null;
    }

    public c(Object target) {
        this.c = 1;
        this.d = target;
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
