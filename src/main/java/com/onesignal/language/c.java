package com.onesignal.language;

import com.google.android.play.core.tasks.OnFailureListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

// Mode 0 (new c()): the reward of a completed Audience Network rewarded video, which names no
// reward type and counts one reward per completion.
// Mode 1 (new c(mainActivity)): MainActivity's review-request failure listener.
public final class c implements IMediationReward, OnFailureListener {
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
