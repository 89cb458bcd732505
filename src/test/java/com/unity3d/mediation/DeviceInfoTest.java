/*
 * Checks what device description an interstitial load puts into its configuration request. The
 * test installs an InstantiationService whose getConfiguration records data.deviceInfo and then
 * throws, so the load stops at that request and nothing past it matters here. The recorded
 * ExtendedDeviceInfo is compared field by field with Robolectric's Build values and the expected
 * classifications. DeviceInfoProvider's base info must agree with it on model and connectivity
 * type.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.priraren.cute_halloween_wallpaper.MoreUnityLoadListener;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.deviceinfo.ExtendedDeviceInfo;
import com.unity3d.mediation.instantiationservice.HeaderBiddingToken;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Device info, base and extended, as the configuration request sends it.
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void describesTheDeviceInTheConfigurationRequest() throws Exception {
        // Written on the SDK's thread inside getConfiguration and read by the test thread while
        // awaiting, hence a copy-on-write list.
        List<ExtendedDeviceInfo> sent = new CopyOnWriteArrayList<>();
        MediationTests.freshSdk();
        // Must come after freshSdk, which replaces UnityMediation.instantiationService with a new
        // default one.
        UnityMediation.instantiationService = new InstantiationService() {
            @Override
            public Sdk.ConfigurationResponse getConfiguration(String appId, String adUnitId, Sdk.AdRequestData data, ArrayList<HeaderBiddingToken> tokens,
                                                              Map<String, ?> privacy, boolean scrubPii, String requestId) throws IOException {
                sent.add(data.deviceInfo);
                throw new IOException("offline");
            }
        };
        MediationTests.initialize(null);
        new InterstitialAd(MediationTests.activity(), "inter-1").load(new MoreUnityLoadListener());  // MainMoreActivity's listener
        // Waits for exactly one request; await also idles the main looper so the load can
        // progress.
        MediationTests.await(() -> sent.size() == 1);

        ExtendedDeviceInfo info = sent.get(0);
        assertEquals(Build.MANUFACTURER, info.manufacturer);
        assertEquals(Build.MODEL, info.model);
        assertEquals(Build.VERSION.SDK_INT, info.apiLevel);
        assertEquals(Build.VERSION.RELEASE, info.osVersion);
        // A phone-sized screen with telephony, on a connected non-Wi-Fi network.
        assertEquals(1, info.deviceType);
        assertEquals(1, info.connectivityType);
        // Only bounds the size, since exact pixels depend on the Robolectric display
        // configuration.
        assertTrue(info.screenWidth > 1 && info.screenHeight > 1);
        // Matches Robolectric's default locale.
        assertEquals("en-US", info.language);

        // Built straight on the application context, outside any load, so the base and extended
        // paths are compared independently.
        DeviceInfo base = new DeviceInfoProvider(RuntimeEnvironment.getApplication()).getBaseDeviceInfo();
        assertEquals(info.model, base.model);
        assertEquals(info.connectivityType, base.connectivityType);
    }
}
