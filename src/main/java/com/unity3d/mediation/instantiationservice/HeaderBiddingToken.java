/*
 * Records one network's token together with the init parameters and the adapter and SDK versions
 * it was fetched under; every field is set once in the constructor.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

// One network's header-bidding token, as the configuration request sends it.
public class HeaderBiddingToken {
    public final Enums.AdNetworkName adNetworkName;
    public final String token;
    /**
     * The map is stored by reference rather than copied, so later changes to the caller's map show
     * through.
     */
    public final Map<String, String> initParameters;
    public final String adapterVersion;
    public final String sdkVersion;

    public HeaderBiddingToken(Enums.AdNetworkName adNetworkName, String token, Map<String, String> initParameters, String adapterVersion, String sdkVersion) {
        this.adNetworkName = adNetworkName;
        this.token = token;
        this.initParameters = initParameters;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
    }
}
