package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.HeaderBiddingToken;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.ArrayList;

public interface ConfigurationFetcher2 {
    Sdk.ConfigurationResponse fetchConfiguration(ConfigurationRequest adRequest, String sdkVersion, ArrayList<HeaderBiddingToken> tokens, String requestId) throws LoadFailureException;
}
