package com.priraren.cute_halloween_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.priraren.cute_halloween_wallpaper.fragment.MoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 9: the More-apps tab lists the "More" apps; a tap opens the app's link.
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    @Test
    public void offlineGridFromAssetTapOpensLink() {
        Screens.start(false);
        MoreFragment tab = Screens.host(new MoreFragment());
        assertEquals(2, tab.recyclerView.getAdapter().getItemCount());

        Screens.tap(tab.recyclerView, 1, R.id.linearLayout);
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.example/store/apps/details?id=com.example.stickers", open.getDataString());
    }

    @Test
    public void onlineRequestFailureShowsErrorToast() {
        Screens.start(true);
        MoreFragment tab = Screens.host(new MoreFragment());
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertEquals(null, tab.recyclerView.getAdapter());
    }
}
