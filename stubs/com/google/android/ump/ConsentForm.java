// Stand-in for UMP's ConsentForm. Showing it stands for the user giving consent: the status
// becomes obtained (3) and the dismissed listener hears it on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        // formError is null when the form closed normally.
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Nothing appears; UMP shows the form and waits for the user.
        new Handler(Looper.getMainLooper()).post(() -> {
            ConsentInformation.consentStatus = 3;
            listener.onConsentFormDismissed(null);
        });
    }
}
