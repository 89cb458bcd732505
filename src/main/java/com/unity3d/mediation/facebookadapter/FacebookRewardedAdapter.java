/*
 * Creates rewarded ads for the mediation layer. It reads the placementId and adm adapter
 * parameters and lets the shared FacebookSdkInitializer configure itself from the configuration.
 * It then wraps a new RewardedVideoAd for the placement in a FacebookRewardedAd that uses adm as
 * its bid.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.facebookadapter.facebook.FacebookSdkInitializer;
import com.unity3d.mediation.facebookadapter.facebook.FacebookSdkProvider;

public class FacebookRewardedAdapter implements IMediationRewardedAdapter {
    @Override
    public IMediationAd createAd(Context context, MediationAdapterConfiguration configuration) {
        String placementId = configuration.getAdapterParameter("placementId");
        String adm = configuration.getAdapterParameter("adm");

        FacebookSdkProvider sdkProvider = FacebookSdkInitializer.sdkProvider;
        ((FacebookSdkInitializer) sdkProvider).configure(context, configuration);

        RewardedVideoAd rewardedAd = new RewardedVideoAd(context, placementId);
        return new FacebookRewardedAd(this, rewardedAd, sdkProvider, context, adm, placementId);
    }
}
