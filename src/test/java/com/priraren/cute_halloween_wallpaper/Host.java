/*
 * Sets up the Robolectric environment that every test shares, and lets tests observe results that
 * arrive asynchronously. A test calls start first. It registers Picasso's content provider, uses
 * reflection to clear Picasso's static singleton so the next use builds a new instance, and for
 * offline runs removes the active network from the shadowed ConnectivityManager. startWithSettings
 * builds on start: it runs the splash offline so AppSettings is filled, then restores or drops the
 * network. waitFor polls a condition while advancing the main looper, loading inspects the
 * recorded dialogs, and item lays out a grid so its rows can be reached.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

// What the host does around the app under Robolectric: the provider Robolectric does not create,
// the network switch, and waiting for work on other threads.
final class Host {
    static void start(boolean online) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A fresh Picasso each test: a load an earlier test left unfinished would hold its URL.
        try {
            java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            // The field is static, so the receiver argument is null.
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test at once, instead of running on with a
            // shared Picasso.
            throw new AssertionError(e);
        }
        // When online is true, the network Robolectric reports by default is left in place.
        if (!online) {
            shadowOf(network()).setActiveNetworkInfo(null);
        }
    }

    static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // The settings as the launch loads them offline (SplashActivity reads the asset), then the
    // network the test runs with.
    static void startWithSettings(boolean online) {
        // This is captured before start(false) clears it, so it can be put back afterwards. If an
        // earlier call already cleared it, this is null and the test stays offline.
        NetworkInfo connected = network().getActiveNetworkInfo();
        start(false);
        Robolectric.buildActivity(SplashActivity.class).create();
        // startWithSettings(true) puts back the captured info, and false leaves null, so the
        // network matches the request only after the splash has read its settings.
        shadowOf(network()).setActiveNetworkInfo(online ? connected : null);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // There are at most 250 rounds. Each sleeps 20 ms of real time for background threads and
        // advances the main looper 50 ms, so the limit is about 5 s real and 12.5 s simulated. A
        // timeout returns silently, which is why callers assert the condition again afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    // Whether a loading dialog is still on screen.
    static boolean loading() {
        // Robolectric keeps every dialog that was shown, so isShowing is needed to drop the ones
        // already dismissed.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    // A grid row, laid out as a screen would.
    static View item(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create view
        // holders for the rows that fit.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // If the position is not bound after layout, for example a row past the first screen,
        // findViewHolderForAdapterPosition returns null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
