/*
 * Sets up consent for AdMob only. The status request runs asynchronously, and on success with a
 * form available, loadForm hands the form to CallbackRelay in mode 1. Any other network, or
 * consent turned off, does nothing.
 */
package com.priraren.cute_halloween_wallpaper.config;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.priraren.cute_halloween_wallpaper.CallbackRelay;

/**
 * Ad setup the main screens run. For AdMob with consent on, it asks UMP for the consent status
 * and, when a form is available, loads it through CallbackRelay, which shows it when consent
 * is required (status 2).
 */
public class AdConfig {
    /**
     * Shared with CallbackRelay, which reads the status from it; it stays null until initialize
     * runs with ADMOB and consent on.
     */
    public static ConsentInformation consentInformation;

    public static void initialize(Activity activity, String network, boolean consent) {
        // The network name is compared exactly, so "admob" does not match, and a null network
        // throws NullPointerException.
        if (network.equals("ADMOB") && consent) {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
            consentInformation.requestConsentInfoUpdate(activity, params, () -> {
                if (consentInformation.isConsentFormAvailable()) {
                    loadForm(activity);
                }
            }, formError -> {
                // No consent information: no form.
            });
        }
    }

    public static void loadForm(Activity activity) {
        UserMessagingPlatform.loadConsentForm(activity, new CallbackRelay(activity, 1), formError -> {
            // No form: nothing is shown.
        });
    }
}
