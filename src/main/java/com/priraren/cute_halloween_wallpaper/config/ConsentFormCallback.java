/*
 * Listener handed to the consent form: it keeps the activity it was built with so that, when the
 * form closes, the same activity goes back to AdConfig.loadForm.
 */
package com.priraren.cute_halloween_wallpaper.config;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Called when the consent form is dismissed: loads the form again, which shows it again only
 * while consent is still required.
 */
public class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;

    public ConsentFormCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // The form error is ignored, so a dismiss caused by a failure also triggers another load.
        AdConfig.loadForm(activity);
    }
}
