/*
 * Carries an AdMob reward's type and amount as strings fixed at construction, and hands both back
 * unchanged through the mediation reward interface.
 */
package com.unity3d.mediation.admobadapter;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

// An AdMob reward (type, amount) as the mediation reward.
public final class AdMobReward implements IMediationReward {
    public final String type;
    public final String amount;

    public AdMobReward(String type, String amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getAmount() {
        return amount;
    }
}
