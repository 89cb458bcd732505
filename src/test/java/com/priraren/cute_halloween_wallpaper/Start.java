/*
 * Walks the app as a user would and prints each screen's visible texts and images instead of
 * asserting anything. launchPath lets the result of RemoteHosts.startIfOnline decide whether
 * Host.start keeps the network. It resolves the launcher intent through the package manager, then
 * at each step follows the intent the previous screen started. open builds the activity an intent
 * names, lets about a second of work run, and prints what is on screen, so that later clicks find
 * filled grids.
 */
package com.priraren.cute_halloween_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start under Robolectric (its host), offline, or online with -Donline=true against the
// data hosts' stand-in (stubs/remote): from the launcher activity the manifest names through Home,
// the main screen, a category and a wallpaper's detail, printing what each screen shows. The
// README's start command; Surefire's default test names leave it out of the test run.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launchPath() throws Exception {
        // startIfOnline returns whether online mode is on; false makes Host.start drop the
        // network.
        Host.start(remote.RemoteHosts.startIfOnline());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cast holds only while the manifest's launcher activity is SplashActivity.
        SplashActivity splash = (SplashActivity) open(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // With storage not granted, the first started activity is the permission request.
        // Consuming it here leaves Home's intent for the open call below.
        if (shadowOf(splash).getNextStartedActivity() != null) {
            System.out.println("   (storage permission asked: allowed)");
            // Granted as well as answered, so later permission checks in the app see it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            splash.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        Activity home = open(shadowOf(splash).getNextStartedActivity());
        home.findViewById(R.id.btnStart).performClick();
        MainActivity main = (MainActivity) open(shadowOf(home).getNextStartedActivity());
        System.out.println("   (Categories tab, first category)");
        // Index 3 is Categories on MainActivity when onOffMoreApp is "0".
        Host.item(WallpaperTabsTest.tab(main, 3), 0).findViewById(R.id.linearLayout).performClick();
        CategoryActivity category = (CategoryActivity) open(shadowOf(main).getNextStartedActivity());
        Host.item(category.recyclerView, 0).findViewById(R.id.cdWall).performClick();
        open(shadowOf(category).getNextStartedActivity());
    }

    static Activity open(Intent intent) throws InterruptedException {
        Class<? extends Activity> screen;
        try {
            // Loads the class the intent names. An intent without a component throws here, and a
            // class that is not an Activity fails in asSubclass.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Built with the intent, so the extras such as position reach the screen through
        // getIntent.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // That is 25 rounds of 20 ms real time and 50 ms looper time: about 0.5 s real and 1.25 s
        // simulated.
        for (int i = 0; i < 25; i++) { // about a second of the app's time: images arrive
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        StringBuilder shown = new StringBuilder();
        print(activity.getWindow().getDecorView(), shown);
        // Prints a line such as == HomeActivity "title" followed by the collected items, each text
        // ending in " | ".
        System.out.println("== " + screen.getSimpleName() + " \"" + activity.getTitle() + "\"\n  " + shown);
        return activity;
    }

    // The visible texts, and an [image] for each visible image that shows a picture.
    static void print(View view, StringBuilder shown) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Because this is an if/else, a view is checked as an image only
        // when it is not a TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            shown.append("[image] ");
        }
        // Recurses depth first, in child index order, so the output follows the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
