/*
 * These are the adapter-side network names; FACEBOOK matches Enums.AdNetworkName, and
 * MediationAdaptersManager keys its adapter classes by these values.
 */
package com.unity3d.mediation.mediationadapter;

// The ad networks; RewardedAdShowListener maps each to its S2S network.
public enum AdNetwork {
    ADCOLONY,
    ADMOB,
    APPLOVIN,
    FACEBOOK,
    IRONSOURCE,
    MOPUB,
    // A network the S2S events have no name for.
    OTHER,
    UNITY,
    VUNGLE
}
