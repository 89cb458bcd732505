/*
 * Contract for fetching one ad unit's configuration: it takes the request, the SDK version, the
 * collected header bidding tokens and a request id, and reports a failure through
 * LoadFailureException.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.HeaderBiddingToken;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.ArrayList;

// An ad unit's configuration for a load (ConfigurationFetcher).
public interface ConfigurationSource {
    Sdk.ConfigurationResponse fetchConfiguration(ConfigurationRequest adRequest, String sdkVersion, ArrayList<HeaderBiddingToken> tokens, String requestId) throws LoadFailureException;
}
