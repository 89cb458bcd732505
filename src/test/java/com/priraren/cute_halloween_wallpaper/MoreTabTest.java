/*
 * Checks MainActivity's second tab, which lists other apps. Offline, the grid is filled from the
 * bundled data with two entries, and tapping the second starts an ACTION_VIEW intent for that
 * app's store link. Online, when the request fails, the tab shows an error toast, dismisses its
 * progress dialog and leaves the grid without an adapter.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The More-apps tab lists the "More" apps; a tap opens the app's link.
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    @Test
    public void gridFromAssetTapOpensLink() throws InterruptedException {
        Host.startWithSettings(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is More Apps, because onOffMoreApp "0" puts it second on MainActivity.
        RecyclerView more = WallpaperTabsTest.tab(main, 1);
        assertEquals(2, more.getAdapter().getItemCount());
        // Row 1 is the second entry, and its linearLayout is the view that takes the tap.
        Host.item(more, 1).findViewById(R.id.linearLayout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.example/store/apps/details?id=com.example.stickers", open.getDataString());
    }

    @Test
    public void onlineFailureShowsError() throws InterruptedException {
        Host.startWithSettings(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        // The progress dialog must go away after the error, as well as the toast appearing.
        Host.waitFor(() -> !Host.loading());
        assertFalse(Host.loading());
        // No adapter is set on a failed request, so the grid stays empty.
        assertNull(((RecyclerView) main.pagerAdapter.getItem(1).getView().findViewById(R.id.recWall)).getAdapter());
    }
}
