/*
 * Immutable basic device description. The constructor rejects null make, model and OS version
 * strings through Kotlin parameter checks and passes the connectivity type to EnumChecks before
 * storing everything.
 */
package com.unity3d.mediation.deviceinfo;

import com.unity3d.mediation.EnumChecks;

public class DeviceInfo {
    public final String manufacturer;
    public final String model;
    public final int apiLevel;
    public final String osVersion;
    public final int connectivityType;

    public DeviceInfo(
            String make,
            String model,
            int apiLevel,
            String osVersion,
            int deviceConnectivityType
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(make, "make");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        EnumChecks.checkNotNullParameter(deviceConnectivityType, "deviceConnectivityType");
        // The make parameter is stored as manufacturer.
        this.manufacturer = make;
        this.model = model;
        // The API level has no check and is stored as given.
        this.apiLevel = apiLevel;
        this.osVersion = osVersion;
        this.connectivityType = deviceConnectivityType;
    }

}
