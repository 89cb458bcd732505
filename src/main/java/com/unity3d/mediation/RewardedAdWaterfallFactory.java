/*
 * Builds ad loaders for rewarded waterfalls. Each call looks up the rewarded adapter for the
 * network in the shared adapter manager and returns a loader that passes the ad unit configuration
 * and listener to that adapter's load, with the factory's activity.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.waterfallservice.AdLoader;
import com.unity3d.mediation.waterfallservice.AdLoaderFactory;

public class RewardedAdWaterfallFactory implements AdLoaderFactory<IMediationRewardedAd> {

    public final Activity activity;

    public RewardedAdWaterfallFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AdLoader<IMediationRewardedAd> createAdLoader(AdNetwork adNetwork) throws IllegalArgumentException {
        // The lookup runs when the loader is created, so every load through the returned loader
        // uses this same adapter.
        IMediationRewardedAdapter adapter = MediationAdaptersManager.INSTANCE.getRewardedAdAdapterForAdNetwork(adNetwork);
        return (adUnitConfiguration, listener) -> adapter.load(activity, adUnitConfiguration, listener);
    }

}
