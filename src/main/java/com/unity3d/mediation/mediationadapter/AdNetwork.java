package com.unity3d.mediation.mediationadapter;

// The ad networks, in the order RewardedAdShowListener maps them to S2S networks by ordinal.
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
