/*
 * Supplies the SDK with device details, SDK and app versions, and the cleartext-traffic and
 * Unity-presence flags.
 */
package com.unity3d.mediation.deviceinfo;

public interface DeviceInfoSource {
    ExtendedDeviceInfo getDeviceInfo();

    DeviceInfo getBaseDeviceInfo();

    String getSdkVersion();

    String getAppVersion();

    boolean isCleartextTrafficPermitted();

    boolean isUnityPresent();
}
