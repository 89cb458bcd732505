package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

// One ad unit's configuration request (ConfigurationFetcher).
public class AdRequest2 {
    public final SdkSession sdkConfiguration;
    public final String adUnitId;
    public final AdUnitFormat adUnitFormat;
    public final Sdk.AdRequestData adRequestData;
    public final Context context;

    public AdRequest2(SdkSession sdkConfiguration, String adUnitId, AdUnitFormat adUnitFormat, Sdk.AdRequestData adRequestData, Context context) {
        this.sdkConfiguration = sdkConfiguration;
        this.adUnitId = adUnitId;
        this.adUnitFormat = adUnitFormat;
        this.adRequestData = adRequestData;
        this.context = context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdUnitFormat getAdUnitFormat() {
        return adUnitFormat;
    }
}
