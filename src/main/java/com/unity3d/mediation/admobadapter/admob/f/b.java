package com.unity3d.mediation.admobadapter.admob.f;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

// An AdMob reward (type, amount) as the mediation reward; the third argument is not read.
public final class b implements IMediationReward {
    public final String type;
    public final String amount;

    public b(String type, String amount, Object extra) {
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
