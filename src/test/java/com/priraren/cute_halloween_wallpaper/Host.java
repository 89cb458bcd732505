package com.priraren.cute_halloween_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

// What the host does around the app under Robolectric: the provider Robolectric does not create,
// the network switch, and waiting for work on other threads.
final class Host {
    static void start(boolean online) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) : null);
    }

    // The settings as the launch loads them offline (SplashActivity reads the asset), then the
    // network the test runs with.
    static void startWithSettings(boolean online) {
        start(false);
        Robolectric.buildActivity(SplashActivity.class).create();
        start(online);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
