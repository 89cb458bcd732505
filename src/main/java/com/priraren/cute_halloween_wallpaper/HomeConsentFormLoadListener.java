/*
 * On a successful load through the User Messaging Platform, stores the ConsentForm in the
 * activity's consentForm field. Other activity code can then reach it, and loading does not show
 * the form by itself.
 */
package com.priraren.cute_halloween_wallpaper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public class HomeConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final HomeActivity homeActivity;

    public HomeConsentFormLoadListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        homeActivity.consentForm = consentForm;
    }
}
