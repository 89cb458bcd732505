/*
 * WaterfallService turns a constant into the request's Enums.AdUnitFormat by dropping the
 * AD_UNIT_FORMAT_ prefix from its name.
 */
package com.unity3d.mediation.tracking.v2.proto;

// Ad unit formats of the tracking events (v2 protocol). ConfigurationFetcher maps ordinals 1 and 2.
public enum AdUnitFormat {
    AD_UNIT_FORMAT_UNSPECIFIED,
    AD_UNIT_FORMAT_REWARDED,
    AD_UNIT_FORMAT_INTERSTITIAL
}
