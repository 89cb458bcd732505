/*
 * Gathers device, app and network facts and hands them out as DeviceInfo or ExtendedDeviceInfo
 * values. Most facts are read once in the constructor and kept in final fields. The user agent is
 * fetched on the first getDeviceInfo call and cached, while connectivity type and locale are read
 * fresh on every call. Each lookup falls back to an empty string or a fixed code when the Android
 * service or value is unavailable, so the strings passed to the info objects are not null.
 */
package com.unity3d.mediation.deviceinfo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.unity3d.mediation.logger.Logger;

import java.util.Locale;

public class DeviceInfoProvider implements DeviceInfoSource {
    public final Context context;
    public final String model;
    public final String manufacturer;
    public final int apiLevel;
    public final String osVersion;
    public final int screenHeight;
    public final int screenWidth;

    /**
     * Not final: it stays empty until getDeviceInfo first fills it in.
     */
    public String userAgent;
    /**
     * A numeric code chosen once in the constructor: 3 for a television UI mode, 2 for a large or
     * larger screen, 1 when telephony reports a phone type, and 4 otherwise.
     */
    public final int deviceType;

    public final boolean unityPlayerPresent;
    public final String sdkVersion;
    public final String appVersion;

    public DeviceInfoProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        String buildModel = Build.MODEL;
        // Build fields can be null, so each falls back to an empty string to satisfy the null
        // checks in DeviceInfo.
        this.model = buildModel != null ? buildModel : "";

        String buildManufacturer = Build.MANUFACTURER;
        this.manufacturer = buildManufacturer != null ? buildManufacturer : "";

        this.apiLevel = Build.VERSION.SDK_INT;

        String buildOsVersion = Build.VERSION.RELEASE;
        this.osVersion = buildOsVersion != null ? buildOsVersion : "";

        Resources systemResources = Resources.getSystem();
        DisplayMetrics displayMetrics = null;
        int height;
        if (systemResources != null) {
            displayMetrics = systemResources.getDisplayMetrics();
        }
        if (displayMetrics != null) {
            height = displayMetrics.heightPixels;
        } else {
            // Uses 1 rather than 0 when no display metrics are available; the width below follows
            // the same rule.
            height = 1;
        }
        this.screenHeight = height;

        systemResources = Resources.getSystem();
        displayMetrics = null;
        int width;
        if (systemResources != null) {
            displayMetrics = systemResources.getDisplayMetrics();
        }
        if (displayMetrics != null) {
            width = displayMetrics.widthPixels;
        } else {
            width = 1;
        }
        this.screenWidth = width;

        this.userAgent = "";

        // Get device type
        UiModeManager uiModeManager = null;
        Object systemService = context.getSystemService(Context.UI_MODE_SERVICE);
        if (systemService instanceof UiModeManager) {
            uiModeManager = (UiModeManager) systemService;
        }

        // Only an explicit UI_MODE_TYPE_TELEVISION reading marks a TV; a missing UiModeManager
        // leaves this false.
        boolean isTv = false;
        if (uiModeManager != null) {
            Integer currentModeType = uiModeManager.getCurrentModeType();
            if (currentModeType == null || currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) {
                isTv = false;
            } else {
                isTv = true;
            }
        }

        if (isTv) {
            deviceType = 3;
        } else {
            boolean deviceIsLarge = false;
            Resources appResources = context.getResources();
            Configuration configuration = null;
            if (appResources != null) {
                configuration = appResources.getConfiguration();
            }
            // Set to -1 when no configuration is available, which is below SCREENLAYOUT_SIZE_LARGE
            // and so never counts as large.
            int screenSize = -1;
            if (configuration != null) {
                screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            }

            // Size buckets are ordered, so both LARGE and XLARGE pass this comparison.
            if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                deviceIsLarge = true;
            }

            if (deviceIsLarge) {
                deviceType = 2;
            } else {
                boolean deviceIsPhone = false;
                Object tmService = context.getSystemService(Context.TELEPHONY_SERVICE);
                TelephonyManager telephonyManager = null;
                if (tmService instanceof TelephonyManager) {
                    telephonyManager = (TelephonyManager) tmService;
                }

                Integer phoneType = null;
                if (telephonyManager != null) {
                    phoneType = telephonyManager.getPhoneType();
                }

                // A missing TelephonyManager leaves phoneType null, which counts as a phone, so
                // only an explicit PHONE_TYPE_NONE reaches code 4. A device with a normal screen
                // layout whose telephony reports PHONE_TYPE_NONE therefore gets 4.
                if (phoneType == null || phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                    deviceIsPhone = true;
                }

                if (deviceIsPhone) {
                    deviceType = 1;
                } else {
                    deviceType = 4;
                }
            }
        }

        boolean isPresent = true;
        try {
            // Probes for the Unity player class by name; only its absence clears the flag.
            Class.forName("com.unity3d.player.UnityPlayer");
        } catch (ClassNotFoundException ex) {
            isPresent = false;
        }
        this.unityPlayerPresent = isPresent;

        Logger.info("Mediation SDK version: " + "0.4.0");
        this.sdkVersion = "0.4.0";

        String appVersionStr = null;
        try {
            PackageManager packageManager = this.context.getPackageManager();
            PackageInfo packageInfo = null;
            if (packageManager != null) {
                // Looks up this app's own package with no flags to read its versionName. A missing
                // package is logged at fine level and leaves the version empty.
                packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
            }
            if (packageInfo != null) {
                appVersionStr = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Logger.fine("Failed to find package name for current application: " + ex);
        }

        if (appVersionStr != null) {
            this.appVersion = appVersionStr;
        } else {
            this.appVersion = "";
        }
    }

    /**
     * Returns an object containing information about the Android device.
     *
     * @return An instance of {@link com.unity3d.mediation.deviceinfo.ExtendedDeviceInfo}
     * containing information about the device.
     */
    @Override
    public
    ExtendedDeviceInfo getDeviceInfo() {
        // Connectivity is re-read on each call, so each info object reflects the network at call
        // time.
        int connectivityType = this.getConnectivityType();

        // The empty check doubles as the not-yet-fetched marker. If the lookup itself yields an
        // empty string, it is tried again on the next call.
        if (this.userAgent.isEmpty()) {
            String ua;
            try {
                ua = WebSettings.getDefaultUserAgent(this.context);
                if (ua == null) {
                    ua = "";
                }
            } catch(RuntimeException ex) {
                ua = System.getProperty("http.agent");
                if (ua == null) {
                    ua = "";
                }
            }
            this.userAgent = ua;
        }

        String localeString = null;
        // ULocale is only used from API N; on older devices, or when it gives an empty tag, the
        // code falls back to java.util.Locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ULocale locale = ULocale.getDefault();
            if (locale != null) {
                localeString = locale.toLanguageTag();
            }
        }

        if (localeString == null || localeString.isEmpty()) {
            localeString = Locale.getDefault().toLanguageTag();
        }

        // Final guard so that ExtendedDeviceInfo's non-null language check always passes.
        if (localeString == null) {
            localeString = "";
        }

        return new ExtendedDeviceInfo(this.manufacturer, this.model, this.apiLevel,
                this.osVersion, connectivityType,
                this.screenHeight, this.screenWidth, this.userAgent, localeString,
                this.deviceType);
    }

    @Override
    public DeviceInfo getBaseDeviceInfo() {
        // Leaves out screen size, user agent, language and device type, and skips the user-agent
        // lookup.
        return new DeviceInfo(this.manufacturer, this.model, this.apiLevel,
                this.osVersion, this.getConnectivityType());
    }

    /**
     * Returns an integer value representing type of network connectivity.
     *
     * @return An integer value representing type of network connectivity.
     */
    public int getConnectivityType() {
        // Returns 2 for an active, connected Wi-Fi network, 1 for any other connected active
        // network, and 3 when nothing is connected or no ConnectivityManager is available.
        var connectivityService = this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        var connectivityManager = (connectivityService instanceof ConnectivityManager) ?
                (ConnectivityManager)connectivityService : null;

        var wifiConnected = false;
        if (connectivityManager != null) {
            var activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() &&
                    activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI &&
                    activeNetworkInfo.isConnected()) {
                wifiConnected = true;
            }
        }

        if (wifiConnected) {
            return 2;
        }

        // Queries the same connectivity service again; any connected active network that is not
        // Wi-Fi ends up here and yields 1.
        var cellService = this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        var cellConnectivity = (cellService instanceof ConnectivityManager) ?
                (ConnectivityManager)cellService : null;

        var cellConnected = false;
        if (cellConnectivity != null) {
            var activeNetworkInfo = cellConnectivity.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                cellConnected = true;
            }
        }

        return cellConnected ?
                1 :
                3;
    }

    /**
     * Returns current SDK version.
     *
     * @return Current SDK version.
     */
    @Override
    public String getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Returns current application version.
     *
     * @return Current application version.
     */
    @Override
    public String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Check if device supports clear text traffic.
     *
     * @return True if cleartext traffic is allowed by the device, false otherwise.
     */
    @Override
    public boolean isCleartextTrafficPermitted() {
        // Below API M there is no NetworkSecurityPolicy, so cleartext is reported as allowed. On
        // newer releases, a missing policy instance reports false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        var networkSecurityPolicy = NetworkSecurityPolicy.getInstance();
        return (networkSecurityPolicy != null) && networkSecurityPolicy.isCleartextTrafficPermitted();
    }

    /**
     * Checks if the Unity player class is available in the application.
     *
     * @return True if the Unity player class was found, false otherwise.
     */
    @Override
    public boolean isUnityPresent() {
        return this.unityPlayerPresent;
    }
}
