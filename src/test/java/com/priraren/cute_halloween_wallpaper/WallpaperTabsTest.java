/*
 * Exercises MainActivity's Recent grid, search box and Favorites tab with offline data. The tab
 * helper, also used by other test classes, selects a pager page, waits for the fragment's view and
 * then for the grid's adapter, and returns the RecyclerView. A tap opens DetailWallpaperActivity
 * with a "position" extra that indexes the static wallpaper list of the adapter in use.
 * Interstitials are tracked by whether the shared MAX ad is still ready after each tap.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.BlankAd;
import com.google.android.gms.ads.AdRequest;
import com.priraren.cute_halloween_wallpaper.adapter.AdWallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.adapter.TabPagerAdapter;
import com.priraren.cute_halloween_wallpaper.adapter.WallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;
import com.priraren.cute_halloween_wallpaper.config.WallpaperStore;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The Recent tab (grid, detail, interstitial interval), its search box, and the Favorites tab.
@RunWith(RobolectricTestRunner.class)
public class WallpaperTabsTest {
    // The main screen on the given tab once its grid is filled.
    static RecyclerView tab(MainActivity main, int index) throws InterruptedException {
        // Uses MainActivity's own pager adapter; the overload below also serves MainMoreActivity.
        return tab(main, main.pagerAdapter, index);
    }

    static RecyclerView tab(Activity main, TabPagerAdapter pages, int index) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(index);
        // There are two waits because the fragment's view appears once the pager creates the page,
        // while the adapter is set only after its data arrives. If the first wait times out,
        // getView is still null and the next line throws.
        Host.waitFor(() -> pages.getItem(index).getView() != null);
        RecyclerView list = pages.getItem(index).getView().findViewById(R.id.recWall);
        Host.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void recentGridOpensDetailWithInterstitialEveryInterval() throws InterruptedException {
        Host.startWithSettings(false);
        AppSettings.selectAdsInterstitial = "APPLOVIN";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recent = tab(main, 0);
        // The offline data gives Recent six wallpapers.
        assertEquals(6, recent.getAdapter().getItemCount());
        // Row 3 is the fourth wallpaper. Its picture is loaded by Picasso off the main thread,
        // hence the wait.
        ImageView image = Host.item(recent, 3).findViewById(R.id.imgWall);
        Host.waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        // interval_intertitial is "2": from the app's start (each test class runs in a new JVM),
        // taps 2 and 4 show the interstitial, tap 3 does not.
        StringBuilder ads = new StringBuilder();
        for (int tap = 1; tap <= 4; tap++) {
            Host.waitFor(() -> MainActivity.maxInterstitialAd.isReady());
            Host.item(recent, 3).findViewById(R.id.cdWall).performClick();
            // "-" means the ad was still ready after the tap, and "ad" means the tap showed it:
            // taps 1 to 4 give "-", "ad", "-", "ad".
            ads.append(MainActivity.maxInterstitialAd.isReady() ? "-" : "ad");
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(DetailWallpaperActivity.class.getName(), detail.getComponent().getClassName());
            // The position extra indexes AdWallpaperAdapter.wallpapers, and row 3 is "Black Cat".
            assertEquals("Black Cat", AdWallpaperAdapter.wallpapers.get(detail.getIntExtra("position", -1)).title);
        }
        assertEquals("-ad-ad", ads.toString());
    }

    // Failed interstitials: Unity failing with no MAX ad created shows nothing; an AdMob ad shown
    // on a tap is that tap's only ad even when the next AdMob load fails. In two taps at interval
    // "2" exactly one asks for an ad.
    @Test
    public void interstitialFallbacksOnFailure() throws InterruptedException {
        Host.startWithSettings(false);
        AppSettings.selectAdsInterstitial = "UNITY";
        BlankAd.failLoads = true;
        // Cleared so that no MAX ad exists to fall back on.
        MainActivity.maxInterstitialAd = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recent = tab(main, 0);
        for (int tap = 1; tap <= 2; tap++) {
            Host.item(recent, 0).findViewById(R.id.cdWall).performClick();
            // With no ad available, each tap still opens the detail screen.
            assertEquals(DetailWallpaperActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Reset before the AdMob half, so that only the failures set below apply there.
        BlankAd.failLoads = false;

        AppSettings.selectAdsInterstitial = "ADMOB";
        MainActivity admob = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = tab(admob, 0);
        // Lays out the grid so that row 0 exists before the ad is prepared; the returned view is
        // not needed.
        Host.item(grid, 0);
        MainActivity.maxInterstitialAd = new MaxInterstitialAd(AppSettings.applovinInterstitialId, admob);
        MainActivity.maxInterstitialAd.loadAd();
        Host.waitFor(() -> MainActivity.maxInterstitialAd.isReady());
        // Further loads fail, so a MAX ad shown as a fallback would not be ready again.
        AdRequest.failLoads = true;
        AppLovinSdk.failLoads = true;
        for (int tap = 1; tap <= 2; tap++) {
            Host.item(grid, 0).findViewById(R.id.cdWall).performClick();
            // Runs the callbacks the tap posted, including any show or reload of an ad.
            shadowOf(Looper.getMainLooper()).idle();
        }
        AdRequest.failLoads = false;
        AppLovinSdk.failLoads = false;
        // The MAX ad is still ready, so neither tap showed it as a fallback.
        assertTrue(MainActivity.maxInterstitialAd.isReady());
    }

    @Test
    public void recentOnlineFailureShowsError() throws InterruptedException {
        Host.startWithSettings(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // String.valueOf turns a missing toast into "null", so the check does not throw before any
        // toast appears.
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        Host.waitFor(() -> !Host.loading());
        assertFalse(Host.loading());
    }

    @Test
    public void searchNarrowsByTitleOrCategory() throws InterruptedException {
        Host.startWithSettings(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recent = tab(main, 0);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        Host.waitFor(() -> toolbar.getMenu().findItem(R.id.search) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Title or category, any case; clearing the box restores the grid.
        String[][] queries = {{"GHOST", "3"}, {"black c", "1"}, {"", "6"}};
        for (String[] q : queries) {
            search.setQuery(q[0], false);
            Host.waitFor(() -> recent.getAdapter().getItemCount() == Integer.parseInt(q[1]));
            // The query is the assertion message, so a failure names the query that failed.
            assertEquals(q[0], Integer.parseInt(q[1]), recent.getAdapter().getItemCount());
            if (q[1].equals("1")) {
                assertEquals("Black Cat", AdWallpaperAdapter.wallpapers.get(0).title);
            }
        }
    }

    @Test
    public void favoritesTabListsStoredFavorites() throws InterruptedException {
        Host.startWithSettings(false);
        Wallpaper moon = new Wallpaper(6, "Ghost", "Full Moon", "file:///android_asset/moon.png");
        // Stored before MainActivity is built, so the Favorites tab reads both entries when it is
        // created.
        new WallpaperStore().storeFavorites(RuntimeEnvironment.getApplication(),
                List.of(new Wallpaper(2, "Ghost", "Little Ghost", "file:///android_asset/ghost.png"), moon));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView favorites = tab(main, 2);
        assertEquals(2, favorites.getAdapter().getItemCount());
        Host.item(favorites, 1).findViewById(R.id.cdWall).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        // A tap in Favorites sets detailListSource to 2. The position then indexes
        // WallpaperAdapter.wallpapers, not AdWallpaperAdapter's list.
        assertEquals(2, MainActivity.detailListSource);
        assertEquals(moon, WallpaperAdapter.wallpapers.get(detail.getIntExtra("position", -1)));
    }
}
