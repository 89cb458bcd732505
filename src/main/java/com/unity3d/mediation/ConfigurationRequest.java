/*
 * Immutable bundle of what one ad unit's configuration request needs: the session, the unit's id
 * and format, the request data and the context. The fields are public and final, so the two
 * getters only mirror fields that can also be read directly; no argument is checked for null.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

// One ad unit's configuration request (ConfigurationFetcher).
public class ConfigurationRequest {
    public final SdkSession session;
    public final String adUnitId;
    public final AdUnitFormat adUnitFormat;
    public final Sdk.AdRequestData adRequestData;
    public final Context context;

    public ConfigurationRequest(SdkSession session, String adUnitId, AdUnitFormat adUnitFormat, Sdk.AdRequestData adRequestData, Context context) {
        this.session = session;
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
