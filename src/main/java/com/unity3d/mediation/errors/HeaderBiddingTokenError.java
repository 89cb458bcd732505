/*
 * Reasons a network's header-bidding token could not be fetched, as token listeners receive them.
 */
package com.unity3d.mediation.errors;

public enum HeaderBiddingTokenError {
    NO_TOKEN,
    AD_NETWORK_TIMED_OUT,
    AD_NETWORK_INITIALIZING,
    AD_NETWORK_FAILED_TO_INITIALIZE
}
