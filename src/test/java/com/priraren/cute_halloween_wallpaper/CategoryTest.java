/*
 * Follows the category flow as a user would. A card tap in the Categories tab starts
 * CategoryActivity, and the test builds that screen from the started intent. A card tap there
 * starts the detail with a position into the static AdWallpaperAdapter.wallpapers list. The second
 * test starts Host with true and expects an Error toast, with no loading dialog left on either
 * screen.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.priraren.cute_halloween_wallpaper.adapter.AdWallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Categories tab -> a category -> the category screen of its wallpapers -> the detail.
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Test
    public void categoryScreenListsThatCategory() throws InterruptedException {
        Host.startWithSettings(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 is Categories and card 0 is the Pumpkin category, whose name becomes the new
        // screen's title.
        Host.item(WallpaperTabsTest.tab(main, 3), 0).findViewById(R.id.linearLayout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());

        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        assertEquals("Pumpkin", screen.getTitle().toString());
        assertEquals(2, screen.categories.size());
        for (Wallpaper w : screen.categories) {
            assertEquals("Pumpkin", w.category);
        }
        Host.item(screen.recyclerView, 1).findViewById(R.id.cdWall).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries only a position, so the title is looked up in the shared list; card 1
        // within Pumpkin maps to Black Cat.
        assertEquals("Black Cat", AdWallpaperAdapter.wallpapers.get(detail.getIntExtra("position", -1)).title);
    }

    @Test
    public void onlineFailureShowsError() throws InterruptedException {
        Host.startWithSettings(true);
        Robolectric.buildActivity(CategoryActivity.class).setup();
        // Waits until the toast exists and the loading flag has cleared, so the checks run after
        // the failed load is handled.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !Host.loading());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertFalse(Host.loading());

        // The Categories tab closes its loading dialog too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        Host.waitFor(() -> main.pagerAdapter.getItem(3).getView() != null && !Host.loading());
        assertFalse(Host.loading());
    }
}
