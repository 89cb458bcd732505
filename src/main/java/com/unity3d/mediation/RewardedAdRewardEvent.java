/*
 * Copies the type and amount out of the network's reward when constructed, so the event keeps only
 * these two strings.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

// The reward the app's listener gets.
public class RewardedAdRewardEvent {
    public final String type;
    public final String amount;

    public RewardedAdRewardEvent(IMediationReward reward) {
        this.type = reward.getType();
        this.amount = reward.getAmount();
    }
}
