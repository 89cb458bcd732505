/*
 * Consent-form load-failure listener for the User Messaging Platform that ignores the error and
 * stores nothing.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class HomeConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public HomeConsentFormFailureListener(HomeActivity homeActivity) {

    }

    @Override
    public void onConsentFormLoadFailure(FormError loadError) {

    }
}
