/*
 * Covers MainActivity and MainMoreActivity once the settings are loaded. It checks which tabs
 * AppSettings.onOffMoreApp yields, the exit panel, the redirect when statusApp is "1", and the
 * interstitial objects each selectAdsInterstitial value creates. It also checks which grid taps
 * show an ad, the in-app update snackbar and review flow, and the consent form. The tests steer
 * the app through static flags on AdRequest, AppUpdateManager and ConsentInformation, and reset
 * puts those flags back after every test so the next one starts from the same values.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.ump.ConsentInformation;
import com.priraren.cute_halloween_wallpaper.config.AdConfig;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;
import com.unity3d.mediation.AdState;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The two main screens with their update, review and consent prompts.
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    @After
    public void reset() {
        // These flags are static and shared by every test in the JVM. Without this reset, a
        // failing load or an update status set by one test would reach the next.
        AdRequest.failLoads = false;
        AppUpdateManager.updateAvailability = 1;
        AppUpdateManager.installStatus = 0;
        ConsentInformation.consentStatus = 1;
    }

    /**
     * Joins the tab labels, each followed by ';'. Three tabs give "Recent;Favorites;Categories;",
     * and no tabs give "".
     */
    static String tabs(Activity activity) {
        TabLayout tabLayout = activity.findViewById(R.id.tabLayout);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            s.append(tabLayout.getTabAt(i).getText()).append(';');
        }
        return s.toString();
    }

    static TextView snackbar(Activity activity, int id) {
        // Searching from the decor view finds the snackbar wherever it sits in the window. It
        // stays null until one is shown, which the tests poll for.
        return activity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void tabsBySetting() throws InterruptedException {
        Host.startWithSettings(false);
        // Each row holds an onOffMoreApp value, MainActivity's expected tabs and
        // MainMoreActivity's. "0" puts More Apps second on MainActivity and first on
        // MainMoreActivity. "1" drops More Apps, "2" and "3" drop Categories, and "4" gives no
        // tabs.
        String[][] expected = {
                {"0", "Recent;More Apps;Favorites;Categories;", "More Apps;Recent;Favorites;Categories;"},
                {"1", "Recent;Favorites;Categories;", "Recent;Favorites;Categories;"},
                {"2", "Recent;More Apps;Favorites;", "More Apps;Recent;Favorites;"},
                {"3", "Recent;More Apps;Favorites;", "More Apps;Recent;Favorites;"},
                {"4", "", ""}};
        for (String[] e : expected) {
            // A fresh pair of activities is built for each row after the setting changes.
            AppSettings.onOffMoreApp = e[0];
            assertEquals(e[1], tabs(Robolectric.buildActivity(MainActivity.class).setup().get()));
            assertEquals(e[2], tabs(Robolectric.buildActivity(MainMoreActivity.class).setup().get()));
        }
    }

    @Test
    public void folderExitPanelAndRedirect() throws InterruptedException {
        Host.startWithSettings(false);
        for (Class<? extends Activity> screen : java.util.List.of(MainActivity.class, MainMoreActivity.class)) {
            // "0" keeps the screen open. "1", set below, makes the screen open
            // AppSettings.linkRedirect and finish as soon as it is created.
            AppSettings.statusApp = "0";
            Activity main = Robolectric.buildActivity(screen).setup().get();
            // Each screen has its own static folder field, so the check reads the field of the
            // screen under test.
            assertTrue((screen == MainActivity.class ? MainActivity.storageDir : MainMoreActivity.wallpaperDir).isDirectory());
            // native_close hides the exit panel without starting or finishing anything. exit2 is
            // what finishes the screen.
            main.findViewById(R.id.native_close).performClick();
            assertEquals(View.INVISIBLE, main.findViewById(R.id.native_exit).getVisibility());
            assertNull(shadowOf(main).getNextStartedActivity());
            main.findViewById(R.id.exit2).performClick();
            assertTrue(main.isFinishing());

            AppSettings.statusApp = "1";
            main = Robolectric.buildActivity(screen).setup().get();
            Intent redirect = shadowOf(main).getNextStartedActivity();
            // Joining action and data into one string makes a failure message show both values.
            assertEquals(Intent.ACTION_VIEW + " " + AppSettings.linkRedirect, redirect.getAction() + " " + redirect.getDataString());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void interstitialSetupBySetting() throws InterruptedException {
        Host.startWithSettings(false);
        // With APPLOVIN the MAX ad already exists after setup, so this check needs no wait.
        AppSettings.selectAdsInterstitial = "APPLOVIN";
        MainActivity.maxInterstitialAd = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(MainActivity.maxInterstitialAd);

        AppSettings.selectAdsInterstitial = "ADMOB";
        // Even with every AdMob load failing, maxInterstitialAd ends up set, but only after
        // asynchronous work, hence the wait.
        AdRequest.failLoads = true;
        MainActivity.maxInterstitialAd = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.waitFor(() -> MainActivity.maxInterstitialAd != null);
        assertNotNull(MainActivity.maxInterstitialAd);

        // With APPLOVIN-D both screens create their dialog objects during setup. The preloaded ads
        // arrive later, so the test waits for both.
        AppSettings.selectAdsInterstitial = "APPLOVIN-D";
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainMoreActivity.class).setup();
        assertNotNull(MainActivity.applovinInterstitialDialog);
        assertNotNull(MainMoreActivity.appLovinDialog);
        Host.waitFor(() -> MainActivity.loadedAppLovinAd != null && MainMoreActivity.preloadedAppLovinAd != null);
        assertNotNull(MainMoreActivity.preloadedAppLovinAd);
    }

    @Test
    public void moreScreenGridShowsTheInterstitialsItLoaded() throws InterruptedException {
        Host.startWithSettings(false);
        MainActivity.maxInterstitialAd = null; // no MainActivity has run before this screen
        MainActivity.unityInterstitialAd = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StringBuilder ads = new StringBuilder();
        // For each network, a new MainMoreActivity is built from the intent Home's btnStartMore
        // button started.
        for (String network : new String[]{"APPLOVIN", "UNITY"}) {
            AppSettings.selectAdsInterstitial = network;
            home.findViewById(R.id.btnStartMore).performClick();
            MainMoreActivity more = Robolectric.buildActivity(MainMoreActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            // Tab 1 is Recent here, because MainMoreActivity puts More Apps first.
            RecyclerView recent = WallpaperTabsTest.tab(more, more.pagerAdapter, 1);
            // interval_intertitial is "2": the second tap shows the ad this screen loaded.
            BooleanSupplier ready = network.equals("APPLOVIN") ? () -> MainActivity.maxInterstitialAd.isReady()
                    : () -> MainActivity.unityInterstitialAd.stateManager.state.get() == AdState.LOADED;
            for (int tap = 1; tap <= 2; tap++) {
                // Waiting before each tap makes sure an unshown ad is ready, so a not-ready ad
                // after the tap can only mean the tap showed it.
                Host.waitFor(ready);
                Host.item(recent, 0).findViewById(R.id.cdWall).performClick();
                // "-" means the tap left the ad ready, and "ad" means the tap showed it. For each
                // network, tap 1 gives "-" and tap 2 gives "ad".
                ads.append(ready.getAsBoolean() ? "-" : "ad");
                // The detail screen opens on every tap, with or without an ad.
                assertEquals(DetailWallpaperActivity.class.getName(),
                        shadowOf(more).getNextStartedActivity().getComponent().getClassName());
            }
        }
        assertEquals("-ad-ad", ads.toString());
    }

    @Test
    public void downloadedUpdateRestartsAndReviewFlows() throws InterruptedException {
        Host.startWithSettings(false);
        // With availability 2, MainActivity's update check ends in the downloaded snackbar. Its
        // action drives installStatus to 4 and starts the review flow that sets reviewInfo.
        AppUpdateManager.updateAvailability = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> snackbar(main, com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("An update has just been downloaded.",
                snackbar(main, com.google.android.material.R.id.snackbar_text).getText().toString());
        snackbar(main, com.google.android.material.R.id.snackbar_action).performClick();
        Host.waitFor(() -> AppUpdateManager.installStatus == 4);
        assertEquals(4, AppUpdateManager.installStatus);
        assertNotNull(main.reviewInfo);

        // MainMoreActivity reaches the same snackbar with installStatus set to 11. Availability is
        // still 2 from above, because reset runs only after the test.
        AppUpdateManager.installStatus = 11;
        MainMoreActivity more = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        Host.waitFor(() -> snackbar(more, com.google.android.material.R.id.snackbar_action) != null);
        snackbar(more, com.google.android.material.R.id.snackbar_action).performClick();
        Host.waitFor(() -> AppUpdateManager.installStatus == 4);
        assertEquals(4, AppUpdateManager.installStatus);
        assertNotNull(more.reviewInfo);
    }

    @Test
    public void acceptedUpdateFlowResultWithoutData() throws InterruptedException {
        Host.startWithSettings(false);
        // The store answers the update flow (request 17326) with RESULT_OK and no data.
        Robolectric.buildActivity(MainActivity.class).setup().get().onActivityResult(17326, Activity.RESULT_OK, null);
        MainMoreActivity more = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        more.onActivityResult(17326, Activity.RESULT_OK, null);
        // A RESULT_OK with null data must neither throw nor finish MainMoreActivity.
        assertTrue(!more.isFinishing());
    }

    @Test
    public void noUpdateAndOnlinePromoFailure() throws InterruptedException {
        // Online with the default availability, the update check toasts "No Update Available" and
        // the failing promo request toasts "Error", so the test waits for at least two toasts.
        Host.startWithSettings(true);
        Robolectric.buildActivity(MainMoreActivity.class).setup();
        Host.waitFor(() -> ShadowToast.shownToastCount() >= 2);
        assertTrue(ShadowToast.showedToast("No Update Available"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void consentFormOnlyWhenRequired() throws InterruptedException {
        Host.startWithSettings(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // idle runs the posted consent check; a status of 1 leaves the form unshown and the status
        // unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdConfig.consentInformation.getConsentStatus());

        // With status 2, creating MainMoreActivity goes through the form, which here ends with
        // status 3.
        ConsentInformation.consentStatus = 2;
        Robolectric.buildActivity(MainMoreActivity.class).setup();
        Host.waitFor(() -> AdConfig.consentInformation.getConsentStatus() == 3);
        assertEquals(3, AdConfig.consentInformation.getConsentStatus());
    }
}
