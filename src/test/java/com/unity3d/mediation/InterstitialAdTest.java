/*
 * Tests the interstitial lifecycle with the com.facebook.ads network on a fresh SDK. The default
 * InstantiationService drives a load to LOADED, and show then relays showed and an impression to
 * ImpressionEventPublisher subscribers. When the test fires the network listener directly, clicked
 * and closed follow, after which the ad is UNLOADED and a second show fails. Other tests make
 * BlankAd fail every load, expecting NO_FILL, or swap the service so one ad unit returns the wrong
 * format and another throws, both expecting NETWORK_ERROR. The calls list, in order, is what every
 * test asserts on.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.facebookadapter.FacebookInterstitialAd;
import com.unity3d.mediation.instantiationservice.HeaderBiddingToken;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Interstitial load through the waterfall (Audience Network stand-in), show with event relays.
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    /**
     * Callbacks come from SDK threads while the test polls, so the list is copy-on-write; every
     * listener and the impression subscriber append to it.
     */
    final List<String> calls = new CopyOnWriteArrayList<>();

    final IInterstitialAdLoadListener loadListener = new IInterstitialAdLoadListener() {
        @Override public void onInterstitialLoaded(InterstitialAd ad) { calls.add("loaded"); }
        @Override public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) { calls.add("failed " + error); }
    };

    final IInterstitialAdShowListener showListener = new IInterstitialAdShowListener() {
        @Override public void onInterstitialShowed(InterstitialAd ad) { calls.add("showed"); }
        @Override public void onInterstitialClicked(InterstitialAd ad) { calls.add("clicked"); }
        @Override public void onInterstitialClosed(InterstitialAd ad) { calls.add("closed"); }
        @Override public void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message) { calls.add("show failed " + error); }
    };

    @Before
    public void freshSdk() {
        MediationTests.freshSdk();
        // subscribers is static, so it is emptied before adding this test's recorder, else
        // subscribers left by earlier tests would add entries too.
        ImpressionEventPublisher.subscribers.clear();
        ImpressionEventPublisher.subscribers.add((adUnitId, data) -> calls.add("impression " + adUnitId + " " + data.adSourceName));
    }

    @Test
    public void loadsThroughTheWaterfallAndRelaysShowEvents() throws Exception {
        MediationTests.initialize(null);
        InterstitialAd ad = new InterstitialAd(MediationTests.activity(), "inter-1");
        ad.load(loadListener);
        MediationTests.await(() -> calls.contains("loaded"));
        assertEquals(AdState.LOADED, ad.stateManager.state.get());

        ad.show(showListener);
        // Three entries: loaded, showed and the impression.
        MediationTests.await(() -> calls.size() == 3);
        // The user taps the blank ad, then closes it.
        com.facebook.ads.InterstitialAd network = ((FacebookInterstitialAd) ad.loaded.ad).interstitialAd;
        network.listener.onAdClicked(network);
        network.listener.onInterstitialDismissed(network);
        MediationTests.await(() -> calls.size() == 5);
        assertEquals(List.of("loaded", "showed", "impression inter-1 FACEBOOK", "clicked", "closed"), calls);
        // Closing returns the ad to UNLOADED, which is why the next show fails.
        assertEquals(AdState.UNLOADED, ad.stateManager.state.get());

        // Shown once: a second show fails until the next load.
        ad.show(showListener);
        // AD_NOT_LOADED is reported through onInterstitialFailedShow, not thrown.
        MediationTests.await(() -> calls.contains("show failed AD_NOT_LOADED"));
    }

    @Test
    public void networkWithoutFillEndsTheWaterfallWithNoFill() throws Exception {
        // Set after the @Before freshSdk, which resets failLoads to false.
        com.facebook.ads.BlankAd.failLoads = true;
        MediationTests.initialize(null);
        new InterstitialAd(MediationTests.activity(), "inter-1").load(loadListener);
        MediationTests.await(() -> calls.contains("failed NO_FILL"));
    }

    @Test
    public void wrongFormatOrConnectionFailureFailsTheLoadWithNetworkError() throws Exception {
        UnityMediation.instantiationService = new InstantiationService() {
            @Override
            public Sdk.ConfigurationResponse getConfiguration(String appId, String adUnitId, Sdk.AdRequestData data, ArrayList<HeaderBiddingToken> tokens,
                                                              Map<String, ?> privacy, boolean scrubPii, String requestId) throws IOException {
                // One service serves both loads, branching on the ad unit id.
                if (adUnitId.equals("offline")) {
                    throw new IOException("connection refused");
                }
                // A well-formed answer whose format is REWARDED, which this interstitial load must
                // refuse.
                return new Sdk.ConfigurationResponse(new Sdk.ConfigurationResponse.AdUnit(Enums.AdUnitFormat.REWARDED, requestId, List.of(), true));
            }
        };
        MediationTests.initialize(null);
        InterstitialAd wrongFormat = new InterstitialAd(MediationTests.activity(), "rewarded-unit");
        wrongFormat.load(loadListener);
        new InterstitialAd(MediationTests.activity(), "offline").load(loadListener);
        // Both loads run at once, so the count is awaited; the two entries are equal, so their
        // order does not matter.
        MediationTests.await(() -> calls.size() == 2);
        assertEquals(List.of("failed NETWORK_ERROR", "failed NETWORK_ERROR"), calls);
        // A refused load leaves the state UNLOADED rather than stuck loading.
        assertEquals(AdState.UNLOADED, wrongFormat.stateManager.state.get());
    }
}
