/*
 * Tests HomeActivity as a user meets it, after home() has waited for the consent form to exist.
 * Taps are followed through next to the activity or view intent they start. The native ad is
 * looked for in fl_adplaceholder or, with AdRequest.failLoads set, in the AppLovin layout. Both
 * exit dialogs that AppSettings.selectExit picks are cancelled and then confirmed.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Home — promo, consent form, native ad with its fallback, exit dialogs, the way on.
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void reset() {
        // failLoads is static, so clearing it keeps one test's ad failures out of the next.
        AdRequest.failLoads = false;
    }

    static HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.waitFor(() -> home.consentForm != null);
        return home;
    }

    static String next(HomeActivity home) {
        Intent i = shadowOf(home).getNextStartedActivity();
        // Explicit intents give their class name, and others give action and data, for example
        // android.intent.action.VIEW followed by the promo link.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getDataString();
    }

    @Test
    public void promoConsentNativeAdAndTheWayOn() throws InterruptedException {
        Host.startWithSettings(false);
        HomeActivity home = home();
        assertEquals("Pumpkin Puzzle", ((TextView) home.findViewById(R.id.txtPromoTitle)).getText().toString());
        // Both the promo card and its More button must open AppSettings.promoLink with
        // ACTION_VIEW.
        String link = Intent.ACTION_VIEW + " " + AppSettings.promoLink;
        home.findViewById(R.id.promo).performClick();
        assertEquals(link, next(home));
        home.findViewById(R.id.btnPromoMore).performClick();
        assertEquals(link, next(home));
        // Exactly one child means the AdMob native ad was placed in its slot.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildCount());

        home.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), next(home));
        home.findViewById(R.id.btnStartMore).performClick();
        assertEquals(MainMoreActivity.class.getName(), next(home));
    }

    @Test
    public void appLovinNativeAdWhenAdMobFails() throws InterruptedException {
        Host.startWithSettings(false);
        AdRequest.failLoads = true;
        HomeActivity home = home();
        ViewGroup appLovin = home.findViewById(R.id.applovin_native_ad_layout);
        // The AppLovin ad arrives after setup, so the test waits for it before checking that the
        // AdMob slot stayed empty.
        Host.waitFor(() -> appLovin.getChildCount() == 1);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(1, appLovin.getChildCount());
    }

    @Test
    public void promoExitDialogStaysThenLeaves() throws InterruptedException {
        Host.startWithSettings(false);
        // The value 1 picks the custom dialog with btnCancel and btnExit; the next test's 0 picks
        // an AlertDialog.
        AppSettings.selectExit = "1";
        HomeActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only dismisses: the activity finishes only through Exit on a second back press.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void confirmExitDialogStaysThenLeaves() throws InterruptedException {
        Host.startWithSettings(false);
        AppSettings.selectExit = "0";
        HomeActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs what the button click posted before the dialog and activity state are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlinePromoFailureShowsError() throws InterruptedException {
        // true makes the promo load fail with an Error toast, yet the consent form is still
        // created.
        Host.startWithSettings(true);
        HomeActivity home = home();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertNotNull(home.consentForm);
    }
}
