/*
 * Holds the static helpers that every SDK test shares. freshSdk resets the static fields of
 * UnityMediation, the adapters map and the com.facebook.ads flags, so each test starts alone and
 * gets the tracker its events go to. initialize starts the SDK for game-1. await lets callbacks
 * posted to the main looper run while background work finishes.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.EventTracker;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

// What the SDK tests share: a fresh SDK, a tracker that records, and waiting on the SDK's threads.
public final class MediationTests {
    /**
     * Key under which tests put a replacement initialization adapter into
     * MediationAdaptersManager's map.
     */
    public static final String FB_INIT = "com.unity3d.mediation.facebookadapter.FacebookInitializationAdapter";

    // Records "event network detail" lines.
    public static class RecordingTracker extends EventTracker {
        public final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void track(String event, Object... fields) {
            // Gives "event [field, field]", so tests match the event name with startsWith and the
            // fields with contains or endsWith.
            events.add(event + " " + java.util.Arrays.toString(fields));
        }
    }

    public static RecordingTracker freshSdk() {
        RecordingTracker tracker = new RecordingTracker();
        // Null so the next initialize starts with no initializer left from an earlier test.
        UnityMediation.initializer = null;
        UnityMediation.eventTracker = tracker;
        // The collector shares the same tracker, so token events are recorded alongside the rest.
        UnityMediation.tokenCollector = new HeaderBiddingTokenCollector(tracker);
        UnityMediation.instantiationService = new InstantiationService();
        MediationAdaptersManager.INSTANCE.adapters.clear();
        AudienceNetworkAds.initialized = false;
        com.facebook.ads.BlankAd.failLoads = false;
        return tracker;
    }

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void initialize(IInitializationListener listener) {
        UnityMediation.initialize(InitializationConfiguration.builder().setGameId("game-1").setInitializationListener(listener).build());
    }

    // Runs the main looper until done, for at most 5 s.
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms sleep, so roughly 5 s before giving up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle so main-looper work posted just as the condition became true runs before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }
}
