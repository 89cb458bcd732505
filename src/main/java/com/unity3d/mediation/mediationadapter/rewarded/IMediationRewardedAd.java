/*
 * Marks an ad as rewarded; it adds nothing to IMediationAd.
 */
package com.unity3d.mediation.mediationadapter.rewarded;

import com.unity3d.mediation.mediationadapter.ad.IMediationAd;

public interface IMediationRewardedAd extends IMediationAd {
}
