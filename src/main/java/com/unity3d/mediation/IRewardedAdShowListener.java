/*
 * Show events of a rewarded ad; onRewardedFailed also receives AD_NOT_LOADED when show runs too
 * early, and onUserRewarded carries the reward's type and amount.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public interface IRewardedAdShowListener {
    void onRewardedShowed(RewardedAd ad);

    void onRewardedClicked(RewardedAd ad);

    void onRewardedClosed(RewardedAd ad);

    void onRewardedFailed(RewardedAd ad, ShowError error, String message);

    void onUserRewarded(RewardedAd ad, RewardedAdRewardEvent reward);
}
