/*
 * Builds ad loaders for interstitial waterfalls. For a given network, it looks up the interstitial
 * adapter in the shared adapter manager and returns a loader that calls that adapter's load with
 * this factory's activity.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.waterfallservice.AdLoader;
import com.unity3d.mediation.waterfallservice.AdLoaderFactory;

public class InterstitialAdWaterfallFactory implements AdLoaderFactory<IMediationInterstitialAd> {

    public final Activity activity;

    public InterstitialAdWaterfallFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AdLoader<IMediationInterstitialAd> createAdLoader(AdNetwork adNetwork) throws IllegalArgumentException {
        // The lookup happens once, when the loader is created, not on each load, so a lookup
        // failure surfaces from createAdLoader rather than from loading.
        IMediationInterstitialAdapter adapter = MediationAdaptersManager.INSTANCE.getInterstitialAdAdapterForAdNetwork(adNetwork);
        return (adUnitConfiguration, listener) -> adapter.load(activity, adUnitConfiguration, listener);
    }

}
