/*
 * Stateless helpers: elapsed-time math, version strings, conversion between the proto and adapter
 * network enums, and mapping of Audience Network errors to the SDK's load error and message.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.facebook.ads.AdError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

// The mediation SDK's static helpers.
public final class MediationUtils {
    // Milliseconds since start (an elapsedRealtime value).
    public static long elapsedMillis(long start) {
        // Meaningful only when start also came from SystemClock.elapsedRealtime, which keeps
        // counting through deep sleep and ignores wall-clock changes.
        return SystemClock.elapsedRealtime() - start;
    }

    // The adapter's version; Audience Network is the only network (Enums.AdNetworkName).
    public static String adapterVersion(Enums.AdNetworkName adNetworkName) {
        // The argument is ignored; every network gets the same string as
        // UnityMediation.getSdkVersion.
        return "0.4.0";
    }

    // The network SDK's version.
    public static String adNetworkSdkVersion(Enums.AdNetworkName adNetworkName) {
        // Also ignores its argument and reads the Audience Network library's build version name.
        return com.facebook.ads.BuildConfig.VERSION_NAME;
    }

    // Same names; IllegalArgumentException for a network the SDK does not know.
    public static AdNetwork toAdNetwork(Enums.AdNetworkName adNetworkName) {
        return AdNetwork.valueOf(adNetworkName.name());
    }

    // Audience Network's load error: 1001 is no fill.
    public static AdapterLoadError facebookLoadError(AdError adError) {
        // Every other code maps to AD_NETWORK_ERROR.
        return adError.getErrorCode() == 1001 ? AdapterLoadError.NO_FILL : AdapterLoadError.AD_NETWORK_ERROR;
    }

    public static String facebookErrorMessage(AdError adError) {
        // Example: code 1001 with the message "No fill" gives "Facebook error 1001: No fill".
        return "Facebook error " + adError.getErrorCode() + ": " + adError.getErrorMessage();
    }
}
