/*
 * Builds one Audience Network interstitial for each line item from the service's parameters, first
 * preparing the shared SDK provider, then handing the new ad everything its later load needs.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.facebookadapter.facebook.FacebookSdkInitializer;
import com.unity3d.mediation.facebookadapter.facebook.FacebookSdkProvider;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;

// The Audience Network interstitial adapter: as FacebookRewardedAdapter, for interstitials.
public final class FacebookInterstitialAdapter implements IMediationInterstitialAdapter {
    @Override
    public IMediationInterstitialAd createAd(Context context, MediationAdapterConfiguration configuration) {
        // This is null when the service sent no placementId, and it is passed to InterstitialAd as
        // it is.
        String placementId = configuration.getAdapterParameter("placementId");
        // The bid; without one the ad loads without a bid.
        String adm = configuration.getAdapterParameter("adm");
        // This is the one shared provider, cast back to its concrete class so configure can be
        // called; configure's body is empty and reads nothing from the configuration.
        FacebookSdkProvider sdkProvider = FacebookSdkInitializer.sdkProvider;
        ((FacebookSdkInitializer) sdkProvider).configure(context, configuration);
        return new FacebookInterstitialAd(this, new InterstitialAd(context, placementId), sdkProvider, context, adm, placementId);
    }
}
