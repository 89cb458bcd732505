/*
 * Exercises UnityMediation's initializer against a fresh SDK per test. The first test makes the
 * FACEBOOK initialization adapter fail and blocks the SDK executor with a latch, so the
 * initializer stays INITIALIZING while a listener and a second initialize are queued. After
 * release every listener hears complete, a late listener hears it at once, the adapter stays
 * UNINITIALIZED and the failure is tracked. The second test checks that a repeat initialize after
 * completion answers without redoing the work, and that the default adapter initializes and yields
 * one token.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

// Initialize (adapters, listeners, already-initialized path).
@RunWith(RobolectricTestRunner.class)
public class InitializeTest {
    /**
     * Listeners may be called from SDK threads while the test thread reads, hence a copy-on-write
     * list.
     */
    final List<String> calls = new CopyOnWriteArrayList<>();
    MediationTests.RecordingTracker tracker;

    /**
     * Each listener records its name with "complete" or "failed", so who was told, and in what
     * order, can be asserted as plain strings.
     */
    IInitializationListener listener(String name) {
        return new IInitializationListener() {
            @Override public void onInitializationComplete() { calls.add(name + " complete"); }
            @Override public void onInitializationFailed(SdkInitializationError error, String message) { calls.add(name + " failed"); }
        };
    }

    /**
     * UnityMediation keeps its state in static fields, so every test starts from freshSdk and
     * keeps the returned tracker.
     */
    @Before
    public void freshSdk() {
        tracker = MediationTests.freshSdk();
    }

    @Test
    public void initializesAdaptersAndTellsListenersAndTracksAFailedAdapter() throws Exception {
        // Audience Network's adapter answers that its network failed.
        com.unity3d.mediation.mediationadapter.MediationAdaptersManager.INSTANCE.adapters.put(MediationTests.FB_INIT, new IMediationInitializationAdapter() {
            @Override public void initialize(Context context, IMediationInitializationListener l, MediationAdapterConfiguration c) {
                l.onFailed(AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR, "network down");
            }
            // Never answers; this adapter never reaches the initialized state anyway.
            @Override public void getHeaderBiddingToken(Context context, IHeaderBiddingTokenFetchListener l) { }
        });
        // Hold the SDK's thread so a listener can be queued while INITIALIZING.
        CountDownLatch hold = new CountDownLatch(1);
        // The task blocks on the latch, so initialization work queued after it on the executor
        // cannot start until countDown, keeping the state at INITIALIZING for the checks below.
        UnityMediation.executor.submit(() -> { hold.await(); return null; });
        MediationTests.initialize(listener("first"));
        assertEquals(InitializationState.INITIALIZING, UnityMediation.initializer.getState());
        // Queued rather than answered, because initialization has not completed yet.
        UnityMediation.initializer.addInitializationListener(listener("queued"));
        // A second initialize while the first runs is told when that one completes.
        MediationTests.initialize(listener("second"));
        hold.countDown();

        MediationTests.await(() -> calls.contains("first complete"));
        assertTrue(calls.contains("queued complete"));
        assertTrue(calls.contains("second complete"));
        // A plain listener added once initialized is told at once.
        UnityMediation.initializer.addInitializationListener(listener("late"));
        // Checked without await: the call itself must invoke the listener once the state is
        // INITIALIZED.
        assertTrue(calls.contains("late complete"));
        assertEquals(InitializationState.INITIALIZED, UnityMediation.initializer.getState());
        MediationAdapterWrapper adapter = UnityMediation.tokenCollector.adapters.get("FACEBOOK");
        // The failed adapter stays UNINITIALIZED while the SDK still completed, so one adapter's
        // failure does not fail initialization.
        assertEquals(InitializationState.UNINITIALIZED, adapter.getInitializationState());
        // RecordingTracker writes the event name and then the fields through Arrays.toString, so
        // the game id opens the bracket and the error and message close it.
        assertTrue(tracker.events.stream().anyMatch(e -> e.startsWith("adapter_initialization_failed [game-1") && e.contains("FACEBOOK")
                && e.endsWith("ADAPTER_AD_NETWORK_ERROR, network down]")));
    }

    @Test
    public void initializesAudienceNetworkAndSaysAlreadyInitializedOnASecondCall() throws Exception {
        MediationTests.initialize(listener("first"));
        MediationTests.await(() -> calls.contains("first complete"));
        MediationTests.initialize(listener("second"));
        MediationTests.await(() -> calls.contains("second complete"));
        // Exactly these two, in this order: the second call gets complete once, with no failure
        // and no repeat for the first listener.
        assertEquals(List.of("first complete", "second complete"), calls);
        // Initialization work ran once.
        assertEquals(1, tracker.events.stream().filter(e -> e.startsWith("installation")).count());
        // Audience Network initialized through its adapter and gives a token.
        MediationTests.await(() -> tracker.events.stream().anyMatch(e -> e.startsWith("adapter_initialized") && e.contains("FACEBOOK")));
        assertEquals(InitializationState.INITIALIZED, UnityMediation.tokenCollector.adapters.get("FACEBOOK").getInitializationState());
        // One token means the initialized FACEBOOK adapter answered within the collector's
        // timeout.
        assertEquals(1, UnityMediation.tokenCollector.getTokens("game-1", "i").size());
    }
}
