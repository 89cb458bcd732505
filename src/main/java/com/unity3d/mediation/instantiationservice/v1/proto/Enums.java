/*
 * Groups the service's network names, ad unit formats and line-item usage types as nested enums
 * with no behavior.
 */
package com.unity3d.mediation.instantiationservice.v1.proto;

// The configuration service's enums (its v1 protocol), as plain Java enums.
public final class Enums {
    // Names match mediationadapter.AdNetwork (MediationUtils.toAdNetwork maps by name).
    public enum AdNetworkName {
        /**
         * FACEBOOK is the only value, so it is the only network these messages can name.
         */
        FACEBOOK
    }

    public enum AdUnitFormat {
        REWARDED,
        INTERSTITIAL,
        BANNER,
        UNRECOGNIZED
    }

    public enum UsageType {
        WATERFALL
    }
}
