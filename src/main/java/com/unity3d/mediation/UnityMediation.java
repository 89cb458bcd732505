/*
 * Static hub of the SDK. The single-thread executor, tracker, instantiation service, token
 * collector, and S2S sender with its retry manager are created once at class load and shared by
 * every ad. initialize creates the SdkInitializer on the first call only. Before each call it
 * makes sure an installation id exists in preferences and passes it in the configuration's
 * options.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.HttpEventSender;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * The SDK's entry point and the parts its ads share. Initialization and ad loads run in order on
 * one background thread.
 */
public final class UnityMediation {
    /**
     * With a single thread, loads and initialization never run concurrently, and a long waterfall
     * delays every later load.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Static fields initialize in declaration order, so tokenCollector must stay below
     * eventTracker or it would receive null.
     */
    public static EventTracker eventTracker = new EventTracker();
    public static InstantiationService instantiationService = new InstantiationService();
    public static HeaderBiddingTokenCollector tokenCollector = new HeaderBiddingTokenCollector(eventTracker);
    // S2S events: the HTTP sender and the retries.
    public static HttpEventSender s2sSender = new HttpEventSender(new OkHttpClient());
    public static RetryManager retryManager = new RetryManager();
    // Made by the first initialize call.
    public static SdkInitializer initializer;

    public static String getSdkVersion() {
        return "0.4.0";
    }

    public static void initialize(InitializationConfiguration configuration) {
        // Later calls reuse the first initializer and its context; only the configuration differs
        // per call.
        if (initializer == null) {
            Context context = application();
            initializer = new SdkInitializer(new SdkConfigStore(), instantiationService, tokenCollector, eventTracker, eventTracker,
                    new MediationSession(context), new MainThreadHandler(new Handler(Looper.getMainLooper())), executor, context);
        }
        // The installation id: made once and kept in the app's preferences.
        SharedPreferences preferences = initializer.context.getSharedPreferences("unity_mediation", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so the getString below already sees the
        // new id before the disk write finishes.
        if (!preferences.contains("installation_id")) {
            preferences.edit().putString("installation_id", UUID.randomUUID().toString()).apply();
        }
        // Requires a mutable options map, such as the one InitializationConfiguration.builder()
        // supplies.
        configuration.options.put("installation_id", preferences.getString("installation_id", null));
        initializer.initialize(configuration);
    }

    // The app's Application: initialize is given no context.
    public static Context application() {
        try {
            // invoke gets null as the receiver because currentApplication is a static method.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Every reflection failure becomes an unchecked IllegalStateException, so initialize
            // declares no checked exception.
            throw new IllegalStateException("No application to initialize Unity Mediation in", e);
        }
    }
}
