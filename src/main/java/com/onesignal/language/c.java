package com.onesignal.language;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

// Mode 0 (new c()): the reward of a completed Audience Network rewarded video, which names no
// reward type and counts one reward per completion.
public final class c implements IMediationReward {
    public final Object d;
    public final int c;

    public c() {
        this.c = 0;
        this.d = null;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getAmount() {
        return "1";
    }
}
