/*
 * onCreate fixes the order: promo data first, then the buttons, then the consent form, and finally
 * the AdMob native ad. HomePromoResponseListener writes the promo into AppSettings, whether the
 * text came online or from the bundled asset. showPromo only copies those static fields into the
 * card, so it must run after the listener. Both native ad loaders clear a container of their own
 * before adding their view, so a later load replaces an earlier one.
 */
package com.priraren.cute_halloween_wallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Home screen after the splash: the promo card from the "Exit" data, the consent form, a native
 * ad, the two ways on to the main screens, and an exit dialog picked by AppSettings.selectExit (select_exit).
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Never read or written inside this class.
     */
    public ConsentForm consentForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Missing network info means there is no active network; only a network that is both
        // connected and available takes the online path.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();
        if (isConnected) {
            // The listener only fills AppSettings.promoIcon..promoLink, so the card is refreshed once the request ends.
            StringRequest request = new StringRequest(0, "https://wallpapers.example/dev/apps/jsonfiles/more_apps_v1.json",
                    new HomePromoResponseListener(this), new HomeErrorListener(this));
            RequestQueue queue = Volley.newRequestQueue(this);
            // Volley calls the finished listener after an error as well as after success, so on
            // failure the card shows whatever AppSettings already holds.
            queue.addRequestFinishedListener(r -> showPromo());
            queue.add(request);
        } else {
            loadPromoFromAssets();
            // Offline, the listener runs synchronously inside loadPromoFromAssets, so the fields
            // are already filled here.
            showPromo();
        }

        findViewById(R.id.promo).setOnClickListener(new HomePromoLinkClickListener(this));
        findViewById(R.id.btnPromoMore).setOnClickListener(new HomeMorePromoClickListener(this));
        // Both start buttons open their screen on top of this one without finishing it, so back
        // returns here.
        findViewById(R.id.btnStart).setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
        findViewById(R.id.btnStartMore).setOnClickListener(v -> startActivity(new Intent(this, MainMoreActivity.class)));

        // The form is loaded on every onCreate, without the availability and status checks
        // AdConfig makes; what happens next is up to the two listeners.
        UserMessagingPlatform.loadConsentForm(this, new HomeConsentFormLoadListener(this),
                new HomeConsentFormFailureListener(this));

        loadAdmobNativeAd();
    }

    /**
     * Offline: the promo from the "Exit" array of the bundled asset, parsed as the online answer.
     */
    public void loadPromoFromAssets() {
        String json = null;
        try {
            InputStream is = getAssets().open("wallpaper.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // If the asset cannot be read, json stays null and the listener still receives it.
        new HomePromoResponseListener(this).onResponse(json);
    }

    /**
     * Reads only the static AppSettings promo fields, so it shows whatever the last parse left
     * there; before any parse they are null.
     */
    public void showPromo() {
        ((TextView) findViewById(R.id.txtPromoTitle)).setText(AppSettings.promoTitle);
        ((TextView) findViewById(R.id.txtPromoText)).setText(AppSettings.promoDescription);
        Picasso.get().load(AppSettings.promoIcon).into((ImageView) findViewById(R.id.imgPromoIcon));
        Picasso.get().load(AppSettings.promoImage).into((ImageView) findViewById(R.id.imgPromo));
    }

    /**
     * super.onBackPressed is never called, so back alone never closes the screen; it only opens
     * one of two dialogs, whose listeners decide.
     */
    @Override
    public void onBackPressed() {
        // select_exit "1" shows the promo dialog; any other value a plain confirm dialog.
        if ("1".equals(AppSettings.selectExit)) {
            // The custom dialog reuses the promo image and the link listener, so tapping the image
            // follows the same link as the home card.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_exit);
            ImageView image = dialog.findViewById(R.id.imgExitPromo);
            Picasso.get().load(AppSettings.promoImage).into(image);
            image.setOnClickListener(new HomePromoLinkClickListener(this));
            dialog.findViewById(R.id.btnExit).setOnClickListener(new HomeFinishClickListener(this));
            dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogCancelClickListener(this, dialog));
            dialog.show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Exit the app?")
                    .setPositiveButton("Yes", new HomeExitConfirmListener(this))
                    .setNegativeButton("No", new HomeDialogDismissListener(this))
                    .show();
        }
    }

    public void loadAdmobNativeAd() {
        // AppSettings.admobNativeId is read when this method runs.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppSettings.admobNativeId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The ad may arrive after the screen has started closing; it is then destroyed at
                // once instead of being attached to a dead layout.
                if (isDestroyed() || isFinishing()) {
                    nativeAd.destroy();
                    return;
                }
                // Inflated with no parent; it joins the layout only when added to the placeholder
                // below.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                // The asset views are registered on the NativeAdView before setNativeAd, which
                // lets the SDK track clicks and impressions on them.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                adView.setNativeAd(nativeAd);
                VideoController vc = nativeAd.getMediaContent().getVideoController();
                // Video lifecycle callbacks are set only when the media holds a video; a
                // still-image ad skips them.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new HomeVideoCallback(HomeActivity.this));
                }
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // Clearing first keeps only one ad in the placeholder even if this listener fires
                // again.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        // Falls back to AppLovin when AdMob fails.
        builder.withAdListener(new HomeAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadApplovinNativeAd() {
        FrameLayout nativeAdContainer = findViewById(R.id.applovin_native_ad_layout);
        // The binder maps each native asset to a view id in the max_big_native layout; the loader
        // fills those views when it renders.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_big_native)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        // AppSettings.applovinNativeId is read when this method runs, and this container is
        // separate from the AdMob placeholder.
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(AppSettings.applovinNativeId, this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Replaces whatever the container held with the newly rendered ad view.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // The last network: nothing is shown.
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });
        // The view built from the binder is passed in as the template the loaded ad is rendered
        // into.
        nativeAdLoader.loadAd(new MaxNativeAdView(binder, this));
    }
}
