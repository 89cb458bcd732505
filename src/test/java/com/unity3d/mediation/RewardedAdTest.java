/*
 * Tests a rewarded ad end to end with server-to-server redemption. A MockWebServer, queued to
 * answer 500 and then 200, receives the S2S events through the base URL system property. The test
 * loads the ad, shows it with S2SRedeemData, then fires the network listener's completed and
 * closed calls, expecting loaded, showed, reward and closed in order. The redeem event must be
 * posted twice with the same body, which names the action, user, custom data and network, and
 * never a third time after the 200.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.facebookadapter.FacebookRewardedAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

// Rewarded load/show, the reward, and its S2S redeem event, retried after a failure.
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Answers from its queue in order, so the responses are enqueued before start and before any
     * request.
     */
    final MockWebServer server = new MockWebServer();

    /**
     * Clears the property and stops the server even when the test fails, so later tests don't send
     * events to a closed port.
     */
    @After
    public void stopServer() throws Exception {
        System.clearProperty("unity.mediation.s2s_base_url");
        server.shutdown();
    }

    @Test
    public void rewardsTheUserAndRedeemsServerToServerWithRetry() throws Exception {
        // Answers the first POST; the retry then gets the 200.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(200));
        server.start();
        // The setting: the S2S endpoint's base URL, here on loopback.
        System.setProperty("unity.mediation.s2s_base_url", "http://" + server.getHostName() + ":" + server.getPort());
        // freshSdk does not reset retryManager; 10 ms keeps the retry quick enough for the 5 s
        // waits below.
        UnityMediation.retryManager.baseDelayMillis = 10;
        MediationTests.freshSdk();
        MediationTests.initialize(null);

        RewardedAd ad = new RewardedAd(MediationTests.activity(), "rewarded-1");
        ad.load(new IRewardedAdLoadListener() {
            @Override public void onRewardedLoaded(RewardedAd ad) { calls.add("loaded"); }
            @Override public void onRewardedFailedLoad(RewardedAd ad, LoadError error, String message) { calls.add("failed " + error); }
        });
        MediationTests.await(() -> calls.contains("loaded"));

        ad.show(new IRewardedAdShowListener() {
            @Override public void onRewardedShowed(RewardedAd ad) { calls.add("showed"); }
            @Override public void onRewardedClicked(RewardedAd ad) { calls.add("clicked"); }
            @Override public void onRewardedClosed(RewardedAd ad) { calls.add("closed"); }
            @Override public void onRewardedFailed(RewardedAd ad, ShowError error, String message) { calls.add("show failed"); }
            @Override public void onUserRewarded(RewardedAd ad, RewardedAdRewardEvent reward) { calls.add("rewarded " + reward.amount); }
        }, new RewardedAdShowOptions(new RewardedAdShowOptions.S2SRedeemData("user-7", "level=3")));
        // The user watches the blank video to the end and closes it.
        RewardedVideoAd network = ((FacebookRewardedAd) ad.loaded.ad).rewardedVideoAd;
        network.listener.onRewardedVideoCompleted();
        network.listener.onRewardedVideoClosed();
        MediationTests.await(() -> calls.contains("closed"));
        // The reward amount is 1, and the reward arrives before closed.
        assertEquals(List.of("loaded", "showed", "rewarded 1", "closed"), calls);
        assertEquals(AdState.UNLOADED, ad.stateManager.state.get());

        // The redeem event: refused once with 500, sent again, accepted.
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        RecordedRequest retry = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/events", retry.getPath());
        assertEquals("POST", retry.getMethod());
        String body = retry.getBody().readUtf8();
        // The retry resends the first body unchanged.
        assertEquals(first.getBody().readUtf8(), body);
        assertTrue(body, body.contains("\"action\":\"S2S_ACTION_REDEEM_CALLBACKS\"") && body.contains("\"userId\":\"user-7\"")
                && body.contains("\"customizedData\":\"level=3\"") && body.contains("\"adNetwork\":\"FACEBOOK\""));
        // Two requests in total: after the 200 nothing more is sent.
        assertEquals(2, server.getRequestCount());
    }
}
