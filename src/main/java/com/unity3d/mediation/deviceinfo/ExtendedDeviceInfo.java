/*
 * Extends DeviceInfo with screen size, user agent, language tag and a device type code, as built
 * by DeviceInfoProvider.getDeviceInfo. All fields are final and set once in the constructor.
 */
package com.unity3d.mediation.deviceinfo;

import com.unity3d.mediation.EnumChecks;

public final class ExtendedDeviceInfo extends DeviceInfo {
    public final int screenHeight;
    public final int screenWidth;
    public final String userAgent;
    public final String language;
    public final int deviceType;

    public ExtendedDeviceInfo(
            String make,
            String model,
            int apiLevel,
            String osVersion,
            int deviceConnectivityType,
            int screenHeight,
            int screenWidth,
            String userAgent,
            String language,
            int deviceType
    ) {
        super(make, model, apiLevel, osVersion, deviceConnectivityType);
        // The superclass constructor has already checked these four arguments, so these checks
        // repeat it. The checks for userAgent and language are new and throw on null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(make, "make");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        EnumChecks.checkNotNullParameter(deviceConnectivityType, "deviceConnectivityType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "language");
        EnumChecks.checkNotNullParameter(deviceType, "deviceType");
        // Screen dimensions have no validation, so values such as the provider's fallback of 1
        // pass through unchanged.
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.userAgent = userAgent;
        this.language = language;
        this.deviceType = deviceType;
    }
}
