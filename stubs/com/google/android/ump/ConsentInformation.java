// Stand-in for UMP's ConsentInformation: the user's consent status. The status is the one a test
// sets in consentStatus; an info update answers success on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    // Consent status codes: 0 unknown, 1 not required, 2 required, 3 obtained. A test sets 2 to
    // have the form shown; a dismissed form sets 3. Static, so a test puts it back when done.
    public static int consentStatus = 1;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        // Ignores activity and parameters and never fails or changes the status; UMP's update can
        // fail and refreshes the status.
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    // The stand-in always has a form to load.
    public boolean isConsentFormAvailable() {
        return true;
    }
}
