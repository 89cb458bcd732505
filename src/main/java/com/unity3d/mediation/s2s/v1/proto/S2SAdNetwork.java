/*
 * Network names for S2S logging data, with UNKNOWN alongside the named networks.
 */
package com.unity3d.mediation.s2s.v1.proto;

public enum S2SAdNetwork {
    UNKNOWN,
    ADCOLONY,
    ADMOB,
    APPLOVIN,
    FACEBOOK,
    IRONSOURCE,
    MOPUB,
    UNITY,
    VUNGLE
}
