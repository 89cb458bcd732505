/*
 * Holds no state: both getters return constants, so every instance reports the same reward, and
 * the amount "1" arrives as a string, not a number.
 */
package com.unity3d.mediation.facebookadapter;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

// The reward of a completed Audience Network rewarded video, which names no reward type and
// counts one reward per completion.
public final class FacebookReward implements IMediationReward {
    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getAmount() {
        return "1";
    }
}
