/*
 * Checks that HeaderBiddingTokenCollector returns tokens only from adapters that are initialized
 * and answer in time. Three FACEBOOK adapters are built over fake initialization adapters: one
 * initialized with a token, one initialized that never answers, and one that never finishes
 * initializing. With a 300 ms timeout, getTokens must return the single token with its adapter's
 * init parameters, and must return after about the timeout. The tracker must then hold one
 * fetched, one timed-out and one initializing event.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.HeaderBiddingToken;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

// Header-bidding tokens of the initialized adapters, within the timeout.
@RunWith(RobolectricTestRunner.class)
public class HeaderBiddingTokenTest {
    // initialized: whether the network says so; token: its answer, null for none ever.
    static MediationAdapter adapter(boolean initialized, String token) {
        // Each adapter gets its own MediationSession on the application context.
        MediationAdapter adapter = new MediationAdapter(new MediationSession(RuntimeEnvironment.getApplication()), new IMediationInitializationAdapter() {
            @Override public void initialize(Context context, IMediationInitializationListener listener, MediationAdapterConfiguration c) {
                // When initialized is false the listener is never called, so the wrapper stays
                // initializing and the collector leaves it out.
                if (initialized) listener.onInitialized();
            }
            @Override public void getHeaderBiddingToken(Context context, IHeaderBiddingTokenFetchListener listener) {
                // A null token means the fetch listener is never called, so only the collector's
                // timeout can end that fetch.
                if (token != null) listener.onHeaderBiddingTokenReceived(token);
            }
        }, AdNetwork.FACEBOOK);
        // The configuration map given here is what the returned token carries as initParameters,
        // checked below as key=value.
        adapter.initialize(new AdapterInitializationListener("game-1", Map.of(), adapter, new MediationTests.RecordingTracker()),
                new MediationAdapterConfiguration(Map.of("key", "value")));
        return adapter;
    }

    @Test
    public void collectsReadyTokensAndTracksSlowAndInitializingAdapters() throws Exception {
        MediationTests.RecordingTracker tracker = new MediationTests.RecordingTracker();
        HeaderBiddingTokenCollector collector = new HeaderBiddingTokenCollector(tracker);
        // The same value appears in the tracked message, "Failed to retrieve token in 300 ms."
        collector.setTimeoutMillis(300);
        collector.registerAdapter("ready", adapter(true, "token-1"));
        collector.registerAdapter("slow", adapter(true, null));
        // Its token must never appear, which the size check of one below proves.
        collector.registerAdapter("initializing", adapter(false, "never asked"));

        long start = System.currentTimeMillis();
        ArrayList<HeaderBiddingToken> tokens = collector.getTokens("game-1", "install-1");
        long took = System.currentTimeMillis() - start;

        assertEquals(1, tokens.size());
        assertEquals("token-1", tokens.get(0).token);
        assertEquals(Map.of("key", "value"), tokens.get(0).initParameters);
        // The slow adapter was cut by its timeout task, so the wait ended near the timeout.
        MediationTests.await(() -> tracker.events.size() == 3);
        // A lower bound of 250 rather than 300 leaves slack for timer granularity; the upper bound
        // shows the call did not keep waiting on the adapter that never answers.
        assertEquals(true, took >= 250 && took < 2000);
        assertEquals(1, tracker.events.stream().filter(e -> e.startsWith("token_fetched")).count());
        assertEquals(1, tracker.events.stream().filter(e -> e.contains("AD_NETWORK_TIMED_OUT, ")
                && e.contains("Failed to retrieve token in 300 ms.")).count());
        assertEquals(1, tracker.events.stream().filter(e -> e.contains("AD_NETWORK_INITIALIZING, ")).count());
    }
}
