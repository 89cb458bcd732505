/*
 * A granted reward's type and amount, both given as strings.
 */
package com.unity3d.mediation.mediationadapter.rewarded;

public interface IMediationReward {
    String getType();

    String getAmount();
}
