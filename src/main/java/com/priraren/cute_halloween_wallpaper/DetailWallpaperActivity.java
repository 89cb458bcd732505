/*
 * Shows one wallpaper and lets the user apply it, save it or mark it as a favorite, with ads
 * around those actions. onCreate reads the list index and starts interstitial loads on AppLovin,
 * AdMob and Unity. Depending on AppSettings it also adds a banner and a native ad. It then loads
 * the same image URL three times with Picasso: blurred into detailImage, and plain into both
 * previewImage and the full-screen clockImage overlay. Applying a wallpaper reads clockImage's
 * bitmap, while saving captures previewImage's drawing cache, so both depend on those loads having
 * finished. Favorite state lives in favoriteButton's tag ("red" or "gray") and is stored through
 * WallpaperStore, and after an apply or save that raises no error showInterstitialAd picks a
 * network and falls back to another when the chosen one has nothing ready.
 */
package com.priraren.cute_halloween_wallpaper;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.priraren.cute_halloween_wallpaper.adapter.AdWallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.adapter.WallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;
import com.priraren.cute_halloween_wallpaper.config.WallpaperStore;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;
import com.facebook.ads.AdSettings;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.kimganteng.alientwibbonframejson.buble.SideBubbles;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

/**
 * Full-screen detail view for one wallpaper, chosen by position from the list that
 * MainActivity.detailListSource selects. It sets the image as lock-screen or home-screen wallpaper,
 * saves it as a JPEG, toggles its favorite state, and shows banner, native and interstitial ads
 * from the network each AppSettings value names.
 */
public class DetailWallpaperActivity extends AppCompatActivity {

    /**
     * detailImage holds the blurred backdrop, and previewImage holds the sharp image whose drawing
     * cache saveWallpaperImage writes to disk. clockImage is the full-screen overlay whose bitmap
     * both wallpaper actions apply. favoriteButton's tag doubles as the favorite flag that
     * toggleFavorite reads.
     */
    public ImageView detailImage, previewImage, clockImage, favoriteButton;

    public LinearLayout clockLayout;
    public ProgressBar progressBar;

    public WallpaperStore wallpaperStore;
    /**
     * Index into the list that MainActivity.detailListSource selects; every image load, save and
     * favorite change reads the entry at this index. It is set once in onCreate and written out in
     * onSaveInstanceState.
     */
    public int position = 0;

    public RelativeLayout adsLayout;
    /**
     * Static, so one value is shared by every instance of this activity; each onCreate with the
     * ADMOB banner setting creates a new view and overwrites it.
     */
    public static AdView bannerAd;
    public InterstitialAd admobInterstitial;
    public com.unity3d.mediation.InterstitialAd unityInterstitial;
    /**
     * Static, and recreated in every onCreate whatever the interstitial setting is. Once onCreate
     * has run, showInterstitialAd and the AdMob fallbacks can therefore call isReady on it without
     * a null check.
     */
    public static MaxInterstitialAd applovinInterstitial;

    public SideBubbles sideBubbles;


    /**
     * Kept as fields so the load callback can destroy the previously loaded AppLovin native ad,
     * through the same loader, before storing the new one.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd applovinNativeAd;

    public FrameLayout nativeAdContainer;
    public MaxNativeAdView nativeAdView;
    /**
     * Holds the current AdMob native ad; a newer ad destroys this one before replacing it.
     */
    public NativeAd admobNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags lay the content out behind the status bar, and the bar gets a translucent
        // black tint with alpha 0x44 out of 0xFF, about 27 percent. Opening the clock overlay
        // clears the tint, and closing it restores this same value.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(0x44000000);
        setContentView(R.layout.activity_detail_wallpaper);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        wallpaperStore = new WallpaperStore();
        // Intent extras take precedence over saved state, so a recreated activity still reads the
        // launch intent's position. Bundle.getInt returns 0 when the key is absent, so extras
        // without "position" open index 0. With neither extras nor saved state the index is 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = (int) savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        // The request is not awaited: the rest of onCreate builds the screen whether or not the
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SET_WALLPAPER}, 124);
        }

        adsLayout = findViewById(R.id.layAds);
        // All three interstitial networks are requested here whatever selectAdsInterstitial says.
        // showInterstitialAd falls back from AdMob to AppLovin and from AppLovin to Unity, so
        // those ads need to have been requested already.
        loadUnityInterstitial();
        // The MAX provider is set before initialization, and the initialization callback is empty,
        // so the AppLovin interstitial load below starts without waiting for the SDK to finish.
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(this, configuration -> {});
        //LOAD APPLOVIN INTERSTITIAL
        applovinInterstitial = new MaxInterstitialAd(AppSettings.applovinInterstitialId, this);
        applovinInterstitial.loadAd();
        //LOAD ADMOB INTERSTITIAL
        AdRequest adRequest = new AdRequest.Builder().build();
        // The loaded ad is kept in admobInterstitial. A failed load leaves it null, which
        // showInterstitialAd treats as nothing ready and answers with a fresh request.
        InterstitialAd.load(this, AppSettings.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        admobInterstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        admobInterstitial = null;
                    }
                }
        );
        Bundle extrasis = new FacebookExtras().setNativeBanner(true).build();

        AdRequest requestfb = new AdRequest.Builder().addNetworkExtrasBundle(FacebookAdapter.class, extrasis).build();
        // AppSettings.selectAdsBanner picks the banner network. "UNITY" adds no banner, and any value outside the three
        // adds none either.
        if (AppSettings.selectAdsBanner.equals("ADMOB")) {
            Bundle extras1 = new FacebookExtras().setNativeBanner(true).build();

            // The five AppSettings keywords are sent as targeting keywords, together with a
            // Facebook extras bundle that marks the request for native banner mediation.
            AdRequest request = new AdRequest.Builder()
                    .addKeyword(AppSettings.admobKeyword1)
                    .addKeyword(AppSettings.admobKeyword2)
                    .addKeyword(AppSettings.admobKeyword3)
                    .addKeyword(AppSettings.admobKeyword4)
                    .addKeyword(AppSettings.admobKeyword5)
                    .addNetworkExtrasBundle(FacebookAdapter.class, extras1).build();
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(AppSettings.admobBannerId);
            // The banner view joins layAds before its size is set and its ad is requested.
            adsLayout.addView(bannerAd);

            // The adaptive banner size needs the width in dp, so the pixel width is divided by
            // density and then truncated. For example, 1080 px at density 2.625 gives 411.43,
            // which becomes 411 dp.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            bannerAd.setAdSize(adSize);
            bannerAd.loadAd(request);
            // BannerAdListener receives this activity, and it is attached after loadAd has already
            // been called.
            bannerAd.setAdListener(
                    new BannerAdListener(this));
        } else if(AppSettings.selectAdsBanner.equals("UNITY")){

        } else if(AppSettings.selectAdsBanner.equals("APPLOVIN")){
            showApplovinBanner();
        }


        Dialog dialog = new Dialog(DetailWallpaperActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        ImageView cancelSave = dialog.findViewById(R.id.tutup);
        LinearLayout main = dialog.findViewById(R.id.ll_main);
        LinearLayout lock = dialog.findViewById(R.id.ll_lock);
        LinearLayout both = dialog.findViewById(R.id.ll_both);
        RelativeLayout adsLay = dialog.findViewById(R.id.layAds);
        // download is the activity's own action panel, not part of the dialog above. setwallpaper
        // makes it visible, and each panel action hides it again.
        RelativeLayout download = findViewById(R.id.rl_download);
        LinearLayout dhome = findViewById(R.id.bll_home);
        LinearLayout dlockscreen = findViewById(R.id.bll_lockscreen);
        LinearLayout ddownload = findViewById(R.id.bll_download);
        ImageView bcancelSave = findViewById(R.id.btutup);
        // AppSettings.selectAdsNative picks the native ad network, and any other value loads none. Each native loader
        // starts the other network's loader when it fails.
        switch (AppSettings.selectAdsNative){
            case "APPLOVIN":
                loadApplovinNativeAd();
                break;
            case "ADMOB":
                loadAdmobNativeAd();
                break;
        }

        // Closing the panel only hides it; no progress bar or action is involved.
        bcancelSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                download.setVisibility(View.INVISIBLE);
            }

        });

        // Each panel action shows the progress bar and hides the panel, then does its work in
        // onFinish about 500 ms later, while onTick does nothing. setBitmap and the file write run
        // on the main thread, so the delay lets the progress bar draw before that work starts.
        dhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                download.setVisibility(View.INVISIBLE);
                CountDownTimer countDownTimer = new CountDownTimer(500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        setAsWallpaper(DetailWallpaperActivity.this);
                    }
                };
                countDownTimer.start();
            }
        });

        // Applies the image to the lock screen only, whereas setAsWallpaper sets the lock screen
        // and then the home screen.
        dlockscreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                download.setVisibility(View.INVISIBLE);
                CountDownTimer cd = new CountDownTimer(500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Needs clockImage to already display its loaded image as a
                        // BitmapDrawable. Until the Picasso load completes, the drawable does not
                        // hold that bitmap, and nothing is set.
                        if (!(clockImage.getDrawable() instanceof BitmapDrawable)) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(DetailWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // clockImage is loaded with no resize or blur, so this bitmap is the sharp
                        // image at its decoded size.
                        Bitmap mBitmap = ((BitmapDrawable) clockImage.getDrawable()).getBitmap();
                        try {
                            WallpaperManager wallpaperManager =
                                    WallpaperManager.getInstance(getApplicationContext());

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // A null crop hint applies the whole bitmap, and true lets the
                                // wallpaper be included in backups; FLAG_LOCK targets the lock
                                // screen alone. This WallpaperManager overload exists from API 24,
                                // hence the version check.
                                wallpaperManager.setBitmap(mBitmap, null, true, WallpaperManager.FLAG_LOCK);
                            }

                            //progress bar
                            progressBar.setVisibility(View.GONE);

                            ///Muncul Ads
                            showInterstitialAd();
                            //untuk toast
                            Toast.makeText(DetailWallpaperActivity.this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();

                        } catch (IOException e) {
                            // On this failure the progress bar stays visible and no interstitial
                            // is shown.
                            Toast.makeText(DetailWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                cd.start();
            }
        });

        // Follows the same delayed pattern as the home and lock buttons and ends in
        // saveWallpaperImage, which hides the progress bar itself on success or failure.
        ddownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                download.setVisibility(View.INVISIBLE);
                CountDownTimer cd = new CountDownTimer(500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        saveWallpaperImage();
                    }
                };
                cd.start();
            }

        });

        detailImage = (ImageView) findViewById(R.id.imgWallDetail);
        // A detailListSource of 1 reads from AdWallpaperAdapter.wallpapers and 2 from
        // WallpaperAdapter.wallpapers. Any other value leaves the image unloaded; the same switch
        // repeats for every view below.
        switch (MainActivity.detailListSource) {
            case 1:
                // The backdrop is decoded at 300 by 800 pixels before blurring, so
                // BlurTransformation with radius 25 and sampling 1 works on 240,000 pixels instead
                // of the full-size image. A resize with no crop option scales the image to exactly
                // those dimensions.
                RequestCreator recentBackground = Picasso.get().load(AdWallpaperAdapter.wallpapers.get(position).imageUrl);
                recentBackground.resize(300, 800);
                recentBackground.transform(new BlurTransformation(getApplicationContext(), 25, 1));
                recentBackground.into(detailImage, null);
                break;
            case 2:
                RequestCreator favoriteBackground = Picasso.get().load(WallpaperAdapter.wallpapers.get(position).imageUrl);
                favoriteBackground.resize(300, 800);
                favoriteBackground.transform(new BlurTransformation(getApplicationContext(), 25, 1));
                favoriteBackground.into(detailImage, null);
                break;
        }
        previewImage = (ImageView) findViewById(R.id.imgWallDetail2);
        switch (MainActivity.detailListSource) {
            case 1:
                // The sharp copy. saveWallpaperImage later reloads the same URL into this view and
                // writes out whatever it displays.
                Picasso.get().load(AdWallpaperAdapter.wallpapers.get(position).imageUrl).into(previewImage, null);
                break;
            case 2:
                Picasso.get().load(WallpaperAdapter.wallpapers.get(position).imageUrl).into(previewImage, null);
                break;
        }

        clockLayout = (LinearLayout) findViewById(R.id.ll_clock);
        // This listener is attached before clockImage is assigned below, but it reads the field
        // only when clicked, by which time onCreate has set it. Opening the overlay shows
        // clockImage and the clock layout together and clears the status bar tint.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clockImage.setVisibility(View.VISIBLE);
                clockLayout.setVisibility(View.VISIBLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);


            }
        });

        // Loaded in full with no transformation, because its drawable's bitmap is what both
        // wallpaper actions apply. No callback is passed, so both wallpaper paths test for
        // themselves whether clockImage already holds a BitmapDrawable.
        clockImage = (ImageView) findViewById(R.id.imgWallDetail3);
        switch (MainActivity.detailListSource) {
            case 1:
                Picasso.get().load(AdWallpaperAdapter.wallpapers.get(position).imageUrl).into(clockImage, null);
                break;
            case 2:
                Picasso.get().load(WallpaperAdapter.wallpapers.get(position).imageUrl).into(clockImage, null);
                break;
        }

        // Tapping the overlay hides it and the clock layout, and restores the 0x44000000 tint set
        // at startup.
        clockImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clockLayout.setVisibility(View.GONE);
                clockImage.setVisibility(View.GONE);
                getWindow().setStatusBarColor(0x44000000);
            }
        });


        // Only reveals the action panel; the wallpaper work itself happens in the panel's buttons.
        ImageView setwallpaper = (ImageView) findViewById(R.id.setwallpaper);
        setwallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                download.setVisibility(View.VISIBLE);
            }
        });

        favoriteButton = (ImageView) findViewById(R.id.favorite);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite(DetailWallpaperActivity.this);
            }
        });

        // Unlike the panel's download button, this saves at once, with no progress bar and no
        // delay.
        ImageView downloadBtn = (ImageView) findViewById(R.id.download);
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWallpaperImage();
            }
        });

        // The tag set here is the state toggleFavorite reads, so it must exist before any favorite
        // click; "red" pairs with favorite_1 and "gray" with favorite_2. Each isFavorite call
        // reloads the stored list, so this switch and the bubble switch below each read storage.
        switch (MainActivity.detailListSource) {
            case 1:
                if (isFavorite(AdWallpaperAdapter.wallpapers.get(position))) {
                    favoriteButton.setImageResource(R.drawable.favorite_1);
                    favoriteButton.setTag("red");
                } else {
                    favoriteButton.setImageResource(R.drawable.favorite_2);
                    favoriteButton.setTag("gray");
                }
                break;
            case 2:
                if (isFavorite(WallpaperAdapter.wallpapers.get(position))) {
                    favoriteButton.setImageResource(R.drawable.favorite_1);
                    favoriteButton.setTag("red");
                } else {
                    favoriteButton.setImageResource(R.drawable.favorite_2);
                    favoriteButton.setTag("gray");
                }
                break;
        }

        // The item names added here are the keys the click listener switches on, so a renamed item
        // must be renamed in both places, with the same case.
        sideBubbles = findViewById(R.id.sideBubbles);
        // Menu items: name, icon drawable and background color
        sideBubbles.addItem("Wallpaper", R.drawable.ic_baseline_wallpaper_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));

        // The Favorite bubble's icon and the tag on sideBubbles reflect the stored state when the
        // screen opens. toggleFavorite later updates favoriteButton, not these.
        switch (MainActivity.detailListSource) {
            case 1:
                if (isFavorite(AdWallpaperAdapter.wallpapers.get(position))) {
                    sideBubbles.addItem("Favorite", R.drawable.ic_baseline_favorite_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));
                    sideBubbles.setTag("red");
                } else {
                    sideBubbles.addItem("Favorite", R.drawable.ic_baseline_favorite_border_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));
                    sideBubbles.setTag("gray");
                }
                break;
            case 2:
                if (isFavorite(WallpaperAdapter.wallpapers.get(position))) {
                    sideBubbles.addItem("Favorite", R.drawable.ic_baseline_favorite_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));
                    sideBubbles.setTag("red");
                } else {
                    sideBubbles.addItem("Favorite", R.drawable.ic_baseline_favorite_border_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));
                    sideBubbles.setTag("gray");
                }
                break;
        }
        sideBubbles.addItem("Download", R.drawable.ic_baseline_download_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));
        sideBubbles.setClickItemListener(new SideBubbles.OnClickItemListener() {
            @Override
            public void onClickItem(String itemName) {
                switch (itemName) {
                    case "Wallpaper":
                        // Menu actions do their work straight away on the main thread, without the
                        // progress bar or the 500 ms delay the panel buttons use.
                        setAsWallpaper(DetailWallpaperActivity.this);
                        break;
                    case "Favorite":
                        toggleFavorite(DetailWallpaperActivity.this);
                        break;
                    case "Download":
                        saveWallpaperImage();
                        break;
                }
            }
        });

    }


    /**
     * Applies the lock-screen image first, then the home screen, both from clockImage's bitmap.
     * The inner try lets a home-screen failure still show a toast after the lock screen was
     * already set. On either failure the progress bar stays visible and no ad is shown. Before
     * clockImage's image has loaded nothing is set.
     */
    public static void setAsWallpaper(DetailWallpaperActivity activity) {
        if (!(activity.clockImage.getDrawable() instanceof BitmapDrawable)) {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap mBitmap = ((BitmapDrawable) activity.clockImage.getDrawable()).getBitmap();
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(mBitmap, null, true, WallpaperManager.FLAG_LOCK);
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FLAG_SYSTEM targets the home screen, reusing the same bitmap and crop
                    // settings as the lock screen call above.
                    wallpaperManager.setBitmap(mBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                }

                activity.progressBar.setVisibility(View.GONE);

                ///Muncul Ads
                activity.showInterstitialAd();

                //untuk toast
                Toast.makeText(activity, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            }

        } catch (IOException e) {
            Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static, but it works entirely on the passed activity's fields. A "gray" tag appends the
     * current wallpaper to the stored list, creating a list when loadFavorites returns null, and
     * marks the button red. Any other tag removes the wallpaper and marks the button gray. Each
     * change is written back through WallpaperStore at once.
     */
    public static void toggleFavorite(DetailWallpaperActivity activity) {
        // Needs the tag set in onCreate, so this is only valid once favoriteButton has been
        // initialized for detailListSource 1 or 2.
        String tag = activity.favoriteButton.getTag().toString();
        switch (MainActivity.detailListSource) {
            case 1:
                if (tag.equalsIgnoreCase("gray")) {
                    Wallpaper is = AdWallpaperAdapter.wallpapers.get(activity.position);
                    List<Wallpaper> favorites = activity.wallpaperStore.loadFavorites(activity);
                    if (favorites == null)
                        favorites = new ArrayList<Wallpaper>();
                    // No duplicate check is made here; the tag is the only guard, so each
                    // gray-to-red change adds one more entry.
                    favorites.add(is);
                    activity.wallpaperStore.storeFavorites(activity, favorites);
                    activity.favoriteButton.setTag("red");
                    activity.favoriteButton.setImageResource(R.drawable.favorite_1);
                } else {
                    Wallpaper wallpaper = AdWallpaperAdapter.wallpapers.get(activity.position);
                    List<Wallpaper> favorites = activity.wallpaperStore.loadFavorites(activity);
                    if (favorites != null) {
                        // List.remove(Object) drops only the first element that equals this
                        // wallpaper. If no list is stored, nothing is written, but the button
                        // still turns gray.
                        favorites.remove(wallpaper);
                        activity.wallpaperStore.storeFavorites(activity, favorites);
                    }
                    activity.favoriteButton.setTag("gray");
                    activity.favoriteButton.setImageResource(R.drawable.favorite_2);
                }
                break;
            case 2:
                if (tag.equalsIgnoreCase("gray")) {
                    Wallpaper is = WallpaperAdapter.wallpapers.get(activity.position);
                    List<Wallpaper> favorites = activity.wallpaperStore.loadFavorites(activity);
                    if (favorites == null)
                        favorites = new ArrayList<Wallpaper>();
                    favorites.add(is);
                    activity.wallpaperStore.storeFavorites(activity, favorites);
                    activity.favoriteButton.setTag("red");
                    activity.favoriteButton.setImageResource(R.drawable.favorite_1);
                } else {
                    Wallpaper wallpaper = WallpaperAdapter.wallpapers.get(activity.position);
                    List<Wallpaper> favorites = activity.wallpaperStore.loadFavorites(activity);
                    if (favorites != null) {
                        favorites.remove(wallpaper);
                        activity.wallpaperStore.storeFavorites(activity, favorites);
                    }
                    activity.favoriteButton.setTag("gray");
                    activity.favoriteButton.setImageResource(R.drawable.favorite_2);
                }
                break;
        }

    }

    /**
     * Reloads the stored favorites on each call and scans them with equals. A null list counts as
     * no favorites, so the result is false.
     */
    public boolean isFavorite(Wallpaper wallpaper) {
        List<Wallpaper> favorites = wallpaperStore.loadFavorites(this);
        if (favorites != null) {
            for (Wallpaper is : favorites) {
                if (is.equals(wallpaper)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reloading previewImage here does not hold up the capture below: the drawing cache is taken
     * straight away from whatever the view displays at that moment.
     */
    public void saveWallpaperImage() {
        switch (MainActivity.detailListSource) {
            case 1:
                Picasso.get().load(AdWallpaperAdapter.wallpapers.get(position).imageUrl).into(previewImage, null);
                break;
            case 2:
                Picasso.get().load(WallpaperAdapter.wallpapers.get(position).imageUrl).into(previewImage, null);
                break;
        }
        previewImage.buildDrawingCache();
        Bitmap bitmap = previewImage.getDrawingCache();

        // The file name comes from the shown list's entry at position. Saving a wallpaper with
        // the same name again overwrites the earlier file.
        Wallpaper wallpaper = (MainActivity.detailListSource == 2 ? WallpaperAdapter.wallpapers : AdWallpaperAdapter.wallpapers).get(position);
        // Writes to MainActivity.storageDir when it is set, and otherwise to
        // MainMoreActivity.wallpaperDir. Here any detailListSource other than 2 reads
        // AdWallpaperAdapter, whereas the switches elsewhere load nothing for such values. For
        // example, a title of Pumpkin becomes Pumpkin.jpg in that folder.
        File myDir = new File(MainActivity.storageDir != null ? MainActivity.storageDir : MainMoreActivity.wallpaperDir, wallpaper.title + ".jpg");
        // The stream is closed however the write ends.
        try (FileOutputStream fos = new FileOutputStream(myDir)) {
            // JPEG quality 100 is the highest value compress accepts, so the image is encoded with
            // the least loss JPEG allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            Uri contentUri = Uri.fromFile(myDir);
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanFileIntent.setData(contentUri);
            // The media scanner broadcast asks the system to index the new file, so gallery apps
            // can list it.
            sendBroadcast(scanFileIntent);

            //progress bar
            progressBar.setVisibility(View.GONE);

            //materi khusus untuk inserst dan show ads
            ///Muncul Ads
            showInterstitialAd();
            //untuk toast
            Toast.makeText(this, "Saved successfully " + wallpaper.title, Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            // On failure the progress bar closes and an error toast shows; no interstitial.
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an AppLovin native ad view from the max_big_native layout, binding each asset to its
     * view id, and requests an ad for it. The result is placed in applovin_native_ad_layout2.
     */
    public void loadApplovinNativeAd(){
        nativeAdContainer = findViewById( R.id.applovin_native_ad_layout2 );
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.max_big_native )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView)
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId( R.id.cta_button )
                .build();
        nativeAdView = new MaxNativeAdView( binder, this );
        nativeAdLoader = new MaxNativeAdLoader( AppSettings.applovinNativeId, this );
        // Paid-revenue events are received but not recorded.
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {

            }
        });
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up the previous ad.
                if ( applovinNativeAd != null )
                {
                    nativeAdLoader.destroy( applovinNativeAd );
                }

                // Save ad to get ad info.
                applovinNativeAd = ad;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                // The container is emptied first, so it holds only the newest AppLovin native
                // view.
                nativeAdContainer.addView( nativeAdView );
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                loadAdmobNativeAd();
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });
        nativeAdLoader.loadAd( nativeAdView );
    }

    /**
     * Each call creates a new Unity interstitial for AppSettings.unityInterstitialId and replaces
     * the field. The load callbacks are empty, so nothing records whether this ad loaded.
     */
    public void loadUnityInterstitial(){
        unityInterstitial = new com.unity3d.mediation.InterstitialAd(this, AppSettings.unityInterstitialId);
        unityInterstitial.load(new IInterstitialAdLoadListener() {
            @Override
            public void onInterstitialLoaded(@NonNull com.unity3d.mediation.InterstitialAd interstitialAd) {
                // Interstitial ad is loaded and ready to be shown
            }

            @Override
            public void onInterstitialFailedLoad(@NonNull com.unity3d.mediation.InterstitialAd interstitialAd, @NonNull LoadError loadError, @NonNull String errorMessage) {
                // Interstitial ad failed to load
            }
        });
    }

    /**
     * Shows the current Unity interstitial without checking whether it loaded. All the show
     * listener's callbacks are empty, so no outcome of the show is acted on here.
     */
    public void showUnityInterstitial(){
        IInterstitialAdShowListener showListener = new IInterstitialAdShowListener() {
            @Override
            public void onInterstitialShowed(@NonNull com.unity3d.mediation.InterstitialAd interstitialAd) {
                // Interstitial ad has showed
            }

            @Override
            public void onInterstitialClicked(@NonNull com.unity3d.mediation.InterstitialAd interstitialAd) {
                // Interstitial ad clicked
            }

            @Override
            public void onInterstitialClosed(@NonNull com.unity3d.mediation.InterstitialAd interstitialAd) {
                // Interstinial ad has closed
            }

            @Override
            public void onInterstitialFailedShow(@NonNull com.unity3d.mediation.InterstitialAd interstitialAd, @NonNull ShowError showError, @NonNull String errorMessage) {
                // Interstitial ad failed to show
            }
        };
        unityInterstitial.show(showListener);
    }

    public void showApplovinBanner(){
        // Passes an empty option list to AdSettings before the AppLovin SDK is initialized again
        // for MAX mediation.
        AdSettings.setDataProcessingOptions( new String[] {} );

// Set the mediation provider to MAX
        AppLovinSdk.getInstance( this ).setMediationProvider( AppLovinMediationProvider.MAX );
        AppLovinSdk.initializeSdk( this, configuration -> {} );
        AppLovinSdk sdk = AppLovinSdk.getInstance( this );
        sdk.getSettings().setMuted( !sdk.getSettings().isMuted() );

        MaxAdView adView = new MaxAdView( AppSettings.applovinBannerId, this );

// Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

// Get the adaptive banner height.
        int heightDp = AppLovinSdkUtils.isTablet( this ) ? 90 : 50;
        // The banner is 90 dp tall on tablets and 50 dp elsewhere, converted to pixels; at density
        // 3.0, 50 dp becomes 150 px. Its width matches the parent.
        int heightPx = AppLovinSdkUtils.dpToPx( this, heightDp );

        adView.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx ) );

        adsLayout.addView( adView );

// Load the ad
        adView.loadAd();
    }

    public void showInterstitialAd() {
        // AppSettings.selectAdsInterstitial picks the interstitial network, and any other value shows nothing. A shown ad is
        // always followed by a request for the next one.
        switch (AppSettings.selectAdsInterstitial){
            case "APPLOVIN":
                // When an AppLovin ad is ready, it is shown and a new one is requested. Otherwise
                // Unity's current ad is shown and a fresh Unity ad is requested.
                if (applovinInterstitial.isReady()) {
                    applovinInterstitial.showAd();
                    applovinInterstitial.loadAd();
                }
                else{
                    showUnityInterstitial();
                    loadUnityInterstitial();
                }
                applovinInterstitial.loadAd();
                break;
            case "UNITY":
                showUnityInterstitial();
                loadUnityInterstitial();
                break;
            case "ADMOB":
                // A loaded AdMob ad is shown at once and the next one is requested with the five
                // keywords; the field keeps the shown ad until that request succeeds.
                if (admobInterstitial != null) {
                    admobInterstitial.show(this);
                    InterstitialAd.load(this, AppSettings.admobInterstitialId, new AdRequest.Builder().addKeyword(AppSettings.admobKeyword1)
                                    .addKeyword(AppSettings.admobKeyword2)
                                    .addKeyword(AppSettings.admobKeyword3)
                                    .addKeyword(AppSettings.admobKeyword4)
                                    .addKeyword(AppSettings.admobKeyword5).build(),
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    admobInterstitial = interstitialAd;
                                }

                                // If the follow-up AdMob load fails, the shown ad is dropped, and
                                // AppLovin or Unity is shown straight away, even though an AdMob
                                // ad was just displayed.
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    admobInterstitial = null;
                                    if (applovinInterstitial.isReady()) {
                                        applovinInterstitial.showAd();
                                        applovinInterstitial.loadAd();
                                    }

                                    else{
                                        showUnityInterstitial();
                                        loadUnityInterstitial();
                                    }
                                    applovinInterstitial.loadAd();

                                }

                            }
                    );
                }
                else {
                    // With no AdMob ad ready, nothing from AdMob is shown on this call: the
                    // request only stores an ad for the next call. If it fails, AppLovin or Unity
                    // is shown once the failure is reported, and admobInterstitial stays null.
                    InterstitialAd.load(this, AppSettings.admobInterstitialId, new AdRequest.Builder().addKeyword(AppSettings.admobKeyword1)
                                    .addKeyword(AppSettings.admobKeyword2)
                                    .addKeyword(AppSettings.admobKeyword3)
                                    .addKeyword(AppSettings.admobKeyword4)
                                    .addKeyword(AppSettings.admobKeyword5).build(),
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    admobInterstitial = interstitialAd;
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    if (applovinInterstitial.isReady()) {
                                        applovinInterstitial.showAd();
                                        applovinInterstitial.loadAd();
                                    }

                                    else{
                                        showUnityInterstitial();
                                        loadUnityInterstitial();
                                    }
                                    applovinInterstitial.loadAd();

                                }

                            }
                    );
                }
                break;
        }
    }



    /**
     * Builds an AdMob native request with video options and the Facebook native-banner extras. It
     * binds the result into ad_unified inside fl_adplaceholder2 and falls back to AppLovin on
     * failure.
     */
    public final void loadAdmobNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AppSettings.admobNativeId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives while the activity is finishing, destroyed or being recreated
                // is destroyed straight away, instead of being attached to a view hierarchy that
                // is going away.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                if (admobNativeAd != null) {
                    admobNativeAd.destroy();
                }
                admobNativeAd = nativeAd;
                FrameLayout frameLayout = DetailWallpaperActivity.this.findViewById(R.id.fl_adplaceholder2);
                // Inflated without a parent; it is attached to frameLayout at the end of this
                // callback.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);

                // Set the media view.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                // Set other ad assets.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                // The headline and media content are set without null checks; only the optional
                // assets below are checked.
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                // Optional assets are checked before being displayed.
                if (nativeAd.getBody() == null) {
                    // INVISIBLE keeps the view's space in the layout while GONE collapses it. A
                    // missing body, call to action, rating or advertiser therefore leaves a gap,
                    // while a missing icon does not.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.GONE);
                } else {
                    adView.getPriceView().setVisibility(View.GONE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    adView.getStoreView().setVisibility(View.GONE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Register the native ad with its view.
                adView.setNativeAd(nativeAd);

                // Get the video controller for the ad.
                VideoController vc = nativeAd.getMediaContent().getVideoController();

                // setNativeAd above registers the ad with the asset views assigned earlier, so
                // those assignments must come first. Video lifecycle callbacks are attached only
                // when the media actually has video.
                if (vc.hasVideoContent()) {
                    // Listen for video lifecycle events.
                    vc.setVideoLifecycleCallbacks(new DetailVideoCallback(DetailWallpaperActivity.this));
                }

                // Any earlier native view in the placeholder is removed, so only the newest ad
                // shows.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        Bundle extras = new FacebookExtras().setNativeBanner(true).build();

        AdRequest request = new AdRequest.Builder()
                .addKeyword(AppSettings.admobKeyword1)
                .addKeyword(AppSettings.admobKeyword2)
                .addKeyword(AppSettings.admobKeyword3)
                .addKeyword(AppSettings.admobKeyword4)
                .addKeyword(AppSettings.admobKeyword5)
                .addNetworkExtrasBundle(FacebookAdapter.class, extras).build();
                // The failure listener goes on the same builder before build, so it covers this
                // request.
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        loadApplovinNativeAd();
                    }
                })
        .build()
        .loadAd(request);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The position written here is read back in onCreate only when the intent carries no
        // extras.
        savedInstanceState.putInt("position", position);
    }
}
