/*
 * Maps a network and a role index to its adapter. The class name comes from a fixed table, and the
 * instance is built once by reflection and then shared from a concurrent cache. The three typed
 * getters fix the role index and cast the result to the matching interface.
 */
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds each network's adapters by class name, so a network whose adapter is not in the build is
 * only an IllegalArgumentException for its callers.
 */
public enum MediationAdaptersManager {
    INSTANCE;

    // Per network: the initialization, interstitial and rewarded adapter classes.
    public final Map<AdNetwork, String[]> classNames = Map.of(AdNetwork.FACEBOOK, new String[] {
            "com.unity3d.mediation.facebookadapter.FacebookInitializationAdapter",
            "com.unity3d.mediation.facebookadapter.FacebookInterstitialAdapter",
            "com.unity3d.mediation.facebookadapter.FacebookRewardedAdapter"});
    // One instance per class, made on first use: the initialization adapter keeps its token.
    public final Map<String, Object> adapters = new ConcurrentHashMap<>();

    public IMediationInitializationAdapter getInitializationAdapterForAdNetwork(AdNetwork adNetwork) {
        return (IMediationInitializationAdapter) adapter(adNetwork, 0);
    }

    public IMediationInterstitialAdapter getInterstitialAdAdapterForAdNetwork(AdNetwork adNetwork) {
        return (IMediationInterstitialAdapter) adapter(adNetwork, 1);
    }

    public IMediationRewardedAdapter getRewardedAdAdapterForAdNetwork(AdNetwork adNetwork) {
        return (IMediationRewardedAdapter) adapter(adNetwork, 2);
    }

    /**
     * role indexes the name array: 0 is initialization, 1 is interstitial and 2 is rewarded. For
     * example, FACEBOOK with role 2 returns the cached FacebookRewardedAdapter instance.
     */
    public Object adapter(AdNetwork adNetwork, int role) {
        String[] names = classNames.get(adNetwork);
        // Every network except FACEBOOK ends here, because the table holds no other entry.
        if (names == null) {
            throw new IllegalArgumentException("No adapter for ad network " + adNetwork);
        }
        // computeIfAbsent keys by class name and builds at most once per key, so concurrent first
        // calls get one shared instance. A failed build stores nothing, so the next call tries
        // again.
        return adapters.computeIfAbsent(names[role], name -> {
            try {
                // The class needs an accessible no-argument constructor; a missing class or
                // constructor becomes the IllegalArgumentException below.
                return Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Adapter " + name + " is not available: " + e);
            }
        });
    }
}
