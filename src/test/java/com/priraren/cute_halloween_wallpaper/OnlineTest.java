/*
 * Runs the online code paths against RemoteHosts. up starts it before each test, and down stops it
 * afterwards and clears remote.root, so a test that pointed at the missing-key data does not
 * affect the next one. Each test starts the app online, builds one screen, waits until a response
 * listener has filled AppSettings or a list, then checks the values. The KeyMissing variants show
 * that parsing stops at the entry lacking a key: values and entries before it are kept, later
 * fields keep their earlier values, and the lists get no adapter.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;
import android.widget.TextView;

import com.priraren.cute_halloween_wallpaper.adapter.CategoryAdapter;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;
import com.priraren.cute_halloween_wallpaper.fragment.CategoriesFragment;
import com.priraren.cute_halloween_wallpaper.fragment.MoreFragment;
import com.priraren.cute_halloween_wallpaper.fragment.SearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remote.RemoteHosts;

// The online branches against the stand-in of the two data hosts (stubs/remote). The app's
// own code sends each request and its response listener fills the settings or the list; then the
// same with each document missing a key (stubs/remote-missing-key), which the listeners catch.
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    @Before
    public void up() throws Exception {
        RemoteHosts.start();
    }

    @After
    public void down() {
        RemoteHosts.stop();
        // Cleared so the next test's requests use the default data again.
        System.clearProperty("remote.root");
    }

    @Test
    public void splashSettings() throws InterruptedException {
        Host.start(true);
        // Cleared so the wait below ends only when this run's response sets it.
        AppSettings.admobInterstitialId = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.waitFor(() -> AppSettings.admobInterstitialId != null);
        assertEquals("remote-admob-inter", AppSettings.admobInterstitialId);
        // "3" here, against the asset's "2", shows that the online value replaced the offline one.
        assertEquals("3", AppSettings.intervalInterstitial);
        assertEquals("ghost", AppSettings.admobKeyword5);
    }

    @Test
    public void splashSettingsKeyMissing() throws InterruptedException {
        System.setProperty("remote.root", "stubs/remote-missing-key");
        Host.start(true);
        AppSettings.unityGameId = null;
        // Primed with a marker so the test can tell the listener never reached this field.
        AppSettings.applovinNativeId = "kept";
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.waitFor(() -> AppSettings.unityGameId != null);
        // The fields before the missing applovin_native are set, the rest keep their values.
        assertEquals("remote-unity-game", AppSettings.unityGameId);
        assertEquals("kept", AppSettings.applovinNativeId);
    }

    @Test
    public void homePromo() throws InterruptedException {
        Host.startWithSettings(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = home.findViewById(R.id.txtPromoTitle);
        // Picasso's picture, by OkHttp from the stand-in. (No other test loads this URL: a load a
        // test leaves unfinished stays pending in Picasso, and a later load of the URL joins it.)
        ImageView picture = home.findViewById(R.id.imgPromo);
        Host.waitFor(() -> picture.getDrawable() != null);
        assertEquals("Pumpkin Puzzle Online", title.getText().toString());
        assertEquals("https://wallpapers.example/dev/apps/images/promo.png", AppSettings.promoImage);
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void homePromoKeyMissing() throws InterruptedException {
        System.setProperty("remote.root", "stubs/remote-missing-key");
        Host.startWithSettings(true);
        // Set after startWithSettings so that the settings load cannot overwrite it. The promo
        // listener stops before it assigns promoImage.
        AppSettings.promoImage = "kept";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = home.findViewById(R.id.txtPromoTitle);
        // The title comes before the missing key, so it is set even though the image field is not.
        Host.waitFor(() -> "Broken Promo".contentEquals(title.getText()));
        assertEquals("Broken Promo", title.getText().toString());
        assertEquals("kept", AppSettings.promoImage);
    }

    // AppSettings.onOffMoreApp "0" (from the asset) gives MainMoreActivity More, Recent, Favorites and Categories.
    static MainMoreActivity mainMore(boolean filled) throws InterruptedException {
        Host.startWithSettings(true);
        // Cleared as half of the wait condition, so the promo from this run must arrive.
        AppSettings.promoTitle = null;
        MainMoreActivity main = Robolectric.buildActivity(MainMoreActivity.class).setup().get();
        // Moving to tab 3 makes the pager create the Categories page, so that page sends its
        // request too.
        main.viewPager.setCurrentItem(3);
        MoreFragment more = (MoreFragment) main.pagerAdapter.getItem(0);
        SearchFragment recent = (SearchFragment) main.pagerAdapter.getItem(1);
        CategoriesFragment categories = (CategoriesFragment) main.pagerAdapter.getItem(3);
        // With filled, the wait is for all three adapters. Otherwise it is for each list to hold
        // exactly the one entry parsed before the failing second.
        Host.waitFor(() -> AppSettings.promoTitle != null && (filled
                ? more.moreAdapter != null && recent.searchAdapter != null && categories.adapter != null
                : more.moreItems.size() == 1 && recent.dataItems.size() == 1 && categories.categories.size() == 1));
        return main;
    }

    @Test
    public void mainMorePromoAndTabs() throws InterruptedException {
        MainMoreActivity main = mainMore(true);
        assertEquals("Pumpkin Puzzle Online", AppSettings.promoTitle);
        // The full data gives 3 apps, 7 recent wallpapers and 4 categories.
        assertEquals(3, ((MoreFragment) main.pagerAdapter.getItem(0)).recyclerView.getAdapter().getItemCount());
        assertEquals(7, ((SearchFragment) main.pagerAdapter.getItem(1)).recyclerView.getAdapter().getItemCount());
        assertEquals(4, ((CategoriesFragment) main.pagerAdapter.getItem(3)).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void mainMorePromoAndTabsKeyMissing() throws InterruptedException {
        System.setProperty("remote.root", "stubs/remote-missing-key");
        AppSettings.promoImage = "kept";
        MainMoreActivity main = mainMore(false);
        assertEquals("Broken Promo", AppSettings.promoTitle);
        assertEquals("kept", AppSettings.promoImage);
        // Each list stops at its second entry, which misses a key, and gets no adapter.
        MoreFragment more = (MoreFragment) main.pagerAdapter.getItem(0);
        SearchFragment recent = (SearchFragment) main.pagerAdapter.getItem(1);
        CategoriesFragment categories = (CategoriesFragment) main.pagerAdapter.getItem(3);
        assertEquals(1, more.moreItems.size());
        assertEquals(1, recent.dataItems.size());
        assertEquals(1, categories.categories.size());
        assertNull(more.recyclerView.getAdapter());
        assertNull(recent.recyclerView.getAdapter());
        assertNull(categories.recyclerView.getAdapter());
    }

    @Test
    public void categoryScreen() throws InterruptedException {
        Host.startWithSettings(true);
        // Static, and set before the screen is built, so CategoryActivity loads the Pumpkin
        // category: 3 entries, the third titled "Pumpkin Patch".
        CategoryAdapter.selectedCategory = "Pumpkin";
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        Host.waitFor(() -> screen.categoryAdapter != null);
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("Pumpkin Patch", screen.categories.get(2).title);
    }

    @Test
    public void categoryScreenKeyMissing() throws InterruptedException {
        System.setProperty("remote.root", "stubs/remote-missing-key");
        Host.startWithSettings(true);
        CategoryAdapter.selectedCategory = "Pumpkin";
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // Only the entry before the broken one is added, and no adapter is set.
        Host.waitFor(() -> screen.categories.size() == 1);
        assertEquals(1, screen.categories.size());
        assertNull(screen.recyclerView.getAdapter());
    }
}
