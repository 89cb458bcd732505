/*
 * Tests the wallpaper detail screen by reaching it as a user does. open builds MainActivity, taps
 * a card in the given tab, builds DetailWallpaperActivity from the started intent and waits until
 * its three images have drawables. The tests then check the clock overlay, setting lock and home
 * wallpapers, and saving JPEGs. They also check favourites across recreation, and which ad view
 * each slot ends up with as the failLoads flags and AppSettings choices change.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;
import com.priraren.cute_halloween_wallpaper.config.WallpaperStore;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// The wallpaper detail screen, opened from the Recent grid (or from Favorites).
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @After
    public void reset() {
        // failLoads is static on AdRequest and AppLovinSdk, so a flag left set would make ad loads
        // fail in later tests.
        AdRequest.failLoads = false;
        AppLovinSdk.failLoads = false;
    }

    // Taps the given tab's card at position on the main screen and opens the detail it starts.
    static ActivityController<DetailWallpaperActivity> open(int tab, int position) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.item(WallpaperTabsTest.tab(main, tab), position).findViewById(R.id.cdWall).performClick();
        ActivityController<DetailWallpaperActivity> detail =
                Robolectric.buildActivity(DetailWallpaperActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        DetailWallpaperActivity d = detail.get();
        // All three are waited for because later steps use them; setting a wallpaper fails while
        // clockImage has no drawable.
        Host.waitFor(() -> d.detailImage.getDrawable() != null && d.previewImage.getDrawable() != null
                && d.clockImage.getDrawable() != null);
        return detail;
    }

    static void after(long ms) {
        // Runs the main looper's tasks that fall due within ms, which is enough for the set and
        // save work checked after 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void imagesAndClockOverlay() throws InterruptedException {
        Host.startWithSettings(false);
        DetailWallpaperActivity d = open(0, 1).get();
        assertNotNull(d.detailImage.getDrawable());
        assertNotNull(d.previewImage.getDrawable());
        assertNotNull(d.clockImage.getDrawable());
        // A tap on the preview shows the clock overlay, and a tap on the clock image hides both
        // the layout and the image.
        d.previewImage.performClick();
        assertEquals(View.VISIBLE, d.clockLayout.getVisibility());
        assertEquals(View.VISIBLE, d.clockImage.getVisibility());
        d.clockImage.performClick();
        assertEquals(View.GONE, d.clockLayout.getVisibility());
        assertEquals(View.GONE, d.clockImage.getVisibility());
    }

    @Test
    public void setHomeAndLockScreen() throws InterruptedException {
        Host.startWithSettings(false);
        DetailWallpaperActivity d = open(0, 0).get();
        WallpaperManager wm = WallpaperManager.getInstance(d);
        View panel = d.findViewById(R.id.rl_download);
        d.findViewById(R.id.setwallpaper).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        d.findViewById(R.id.bll_lockscreen).performClick();
        // Choosing an option hides the panel with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        after(600);
        assertNotNull(wm.getWallpaperFile(WallpaperManager.FLAG_LOCK));
        // After the lock option alone, the system wallpaper is still unset.
        assertEquals(null, wm.getWallpaperFile(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper set Lock Screen", ShadowToast.getTextOfLatestToast());

        d.findViewById(R.id.bll_home).performClick();
        after(600);
        assertNotNull(wm.getWallpaperFile(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper set Home Screen", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, d.progressBar.getVisibility());

        // Tapped before the image has loaded: nothing is set, and the screen says so.
        d.clockImage.setImageDrawable(null);
        for (int option : new int[]{R.id.bll_lockscreen, R.id.bll_home}) {
            // Cleared so that the asserted toast is this option's own and not the previous tap's.
            ShadowToast.reset();
            d.findViewById(option).performClick();
            after(600);
            assertEquals("Error setting wallpaper", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, d.progressBar.getVisibility());
        }
    }

    @Test
    public void saveWritesJpegIntoAppFolder() throws InterruptedException {
        Host.startWithSettings(false);
        DetailWallpaperActivity d = open(0, 4).get();
        d.findViewById(R.id.bll_download).performClick();
        after(600);
        // Card 4 of tab 0 is Candy Corn, so the file is its title plus .jpg in
        // MainActivity.storageDir.
        File saved = new File(MainActivity.storageDir, "Candy Corn.jpg");
        assertTrue(saved.length() > 0);
        assertEquals("Saved successfully Candy Corn", ShadowToast.getTextOfLatestToast());
        // The first broadcast asks the media scanner to index exactly the saved path.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
    }

    // From Favorites the file is named after the favourite, and with only the more-apps main
    // screen run, it goes into that screen's folder.
    @Test
    public void saveFromFavoritesIntoMoreScreenFolder() throws InterruptedException {
        Host.startWithSettings(false);
        new WallpaperStore().storeFavorites(RuntimeEnvironment.getApplication(),
                List.of(new Wallpaper(6, "Ghost", "Full Moon", "file:///android_asset/moon.png")));
        DetailWallpaperActivity d = open(2, 0).get();
        // storageDir is static; nulling it and building MainMoreActivity leaves that screen's
        // wallpaperDir as the only folder to save into.
        MainActivity.storageDir = null;
        Robolectric.buildActivity(MainMoreActivity.class).setup();
        d.findViewById(R.id.download).performClick();
        // The file is checked right after the tap, so this save finishes without the looper being
        // advanced.
        assertTrue(new File(MainMoreActivity.wallpaperDir, "Full Moon.jpg").length() > 0);
    }

    @Test
    public void favoriteOnOffKeptAcrossRecreate() throws InterruptedException {
        Host.startWithSettings(false);
        // Card 2 of tab 0 is Night Bat; the button's tag, red or gray, is read as the favourite
        // being on or off.
        ActivityController<DetailWallpaperActivity> detail = open(0, 2);
        detail.get().favoriteButton.performClick();
        assertEquals("red", detail.get().favoriteButton.getTag());
        assertEquals("Night Bat", new WallpaperStore().loadFavorites(detail.get()).get(0).title);

        // recreate destroys and rebuilds the activity, so the red tag has to be restored in the
        // new instance.
        detail.recreate();
        DetailWallpaperActivity again = detail.get();
        assertEquals("red", again.favoriteButton.getTag());
        again.sideBubbles.getChildAt(1).performClick(); // the side menu's "Favorite" item
        assertEquals("gray", again.favoriteButton.getTag());
        assertTrue(new WallpaperStore().loadFavorites(again).isEmpty());
    }

    static View child(DetailWallpaperActivity d, int id) {
        ViewGroup group = d.findViewById(id);
        // The last child added, or null for an empty container, which makes the instanceof checks
        // below fail.
        return group.getChildCount() == 0 ? null : group.getChildAt(group.getChildCount() - 1);
    }

    @Test
    public void adsBySettingWithFallbacks() throws InterruptedException {
        Host.startWithSettings(false);
        // Asset settings: AdMob banner, native and interstitial.
        DetailWallpaperActivity d = open(0, 0).get();
        assertTrue(child(d, R.id.layAds) instanceof AdView);
        assertTrue(child(d, R.id.fl_adplaceholder2) instanceof NativeAdView);

        // AdMob failing: the AppLovin banner and native ad take over.
        AdRequest.failLoads = true;
        // A new detail screen is opened so that its ads are requested again under the changed
        // flag.
        d = open(0, 0).get();
        assertTrue(child(d, R.id.layAds) instanceof MaxAdView);
        assertTrue(child(d, R.id.applovin_native_ad_layout2) instanceof MaxNativeAdView);
        AdRequest.failLoads = false;

        // AppLovin chosen, and its native ad failing: AdMob's takes over. Once loaded, AppLovin's
        // interstitial shows on a save.
        AppSettings.selectAdsBanner = "APPLOVIN";
        AppSettings.selectAdsNative = "APPLOVIN";
        AppSettings.selectAdsInterstitial = "APPLOVIN";
        AppLovinSdk.failLoads = true;
        d = open(0, 0).get();
        assertTrue(child(d, R.id.layAds) instanceof MaxAdView);
        // The banner slot still ends with a MaxAdView, while the native slot falls back to a
        // NativeAdView.
        assertTrue(child(d, R.id.fl_adplaceholder2) instanceof NativeAdView);
        AppLovinSdk.failLoads = false;
        // applovinInterstitial is static on DetailWallpaperActivity; with failures off, loadAd
        // plus 100 ms of looper time makes it ready.
        DetailWallpaperActivity.applovinInterstitial.loadAd();
        after(100);
        assertTrue(DetailWallpaperActivity.applovinInterstitial.isReady());
        d.findViewById(R.id.download).performClick();
        // It is no longer ready after the save, which is how the test sees that the interstitial
        // was shown.
        assertFalse(DetailWallpaperActivity.applovinInterstitial.isReady());
    }
}
