// Stand-in for the mediation configuration (instantiation) service, an ad server that can't be had
// here: it builds each answer from the request, in-process. The SDK's client side (SdkInitializer,
// ConfigurationFetcher) calls it as it would the server; a test subclasses it to fail.
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InstantiationService {
    // The networks the app has adapters for: Audience Network.
    public Sdk.InitializationResponse getInitialization(String gameId, String installationId) throws IOException {
        return new Sdk.InitializationResponse(List.of(new Sdk.InitializationResponse.AdapterClass(Enums.AdNetworkName.FACEBOOK, Map.of())));
    }

    // An ad unit of the requested format whose waterfall is one Audience Network line item, placed
    // under the requested ad unit id.
    public Sdk.ConfigurationResponse getConfiguration(String appId, String adUnitId, Sdk.AdRequestData adRequestData,
                                                      ArrayList<HeaderBiddingToken> tokens, Map<String, ?> privacySettings,
                                                      boolean scrubPii, String requestId) throws IOException {
        var lineItem = new Sdk.ConfigurationResponse.LineItem(Enums.AdNetworkName.FACEBOOK, adUnitId + "-facebook", adUnitId + "-facebook",
                Enums.UsageType.WATERFALL, Map.of("placementId", adUnitId));
        return new Sdk.ConfigurationResponse(new Sdk.ConfigurationResponse.AdUnit(adRequestData.adUnitFormat, requestId, List.of(lineItem), true));
    }
}
