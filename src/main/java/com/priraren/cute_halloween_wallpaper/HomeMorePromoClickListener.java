/*
 * Opens AppSettings.promoLink with an ACTION_VIEW intent started from the home activity, so the
 * system picks an app that can handle the URL.
 */
package com.priraren.cute_halloween_wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;


public class HomeMorePromoClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public HomeMorePromoClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // The link is read at click time, so it reflects whatever a promo response listener last
        // stored.
        String url = AppSettings.promoLink;
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
        homeActivity.startActivity(i);
    }
}
