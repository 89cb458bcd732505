/*
 * Drives SplashActivity and checks where it leads. Offline, it reads the settings into AppSettings
 * at once. After four seconds of looper time it asks for storage permission with request code 112
 * when that permission is missing. Once the answer arrives, or when the permission was already
 * granted, it starts HomeActivity and finishes. Online, with the network Robolectric reports by
 * default, the request fails and a toast beginning with "Error" appears.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;

// The launch, from the splash to Home.
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * This is the permission array passed back as the answer to request 112.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void offlineSettingsThenPermissionOpensHome() {
        Host.start(false);
        // Cleared so that the assertion below proves this launch set the value, not an earlier
        // test.
        AppSettings.selectExit = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("1", AppSettings.selectExit);
        assertEquals("ADMOB", AppSettings.selectAdsInterstitial);

        // Advances the main looper four seconds so the delayed work posted by the splash runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(112, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity with this action.
        // Consuming that intent here is what lets the later getNextStartedActivity return
        // HomeActivity's intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());

        // Even denied, as newer platforms always answer, Home opens.
        splash.onRequestPermissionsResult(112, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedOpensHomeDirectly() {
        Host.start(false);
        // Granted before the activity is built, so the check made on creation already sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // null here means no permission request was made.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineRequestFailureShowsError() throws InterruptedException {
        Host.start(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With Host.start(true) the network counts as connected, so the splash sends its request;
        // the wait ends at the first toast.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }
}
