/*
 * Sets up the main tabbed screen and starts several ad networks, the in-app update check and the
 * review request, all driven by static values in AppSettings that SplashActivity fills before this
 * screen opens. Promotion fields come from a network fetch handled by MorePromoResponseListener
 * and MoreErrorListener when online, or from the Exit array of the bundled wallpaper.json when
 * offline. Interstitial ads are loaded into static fields, most of them on MainActivity. The AdMob
 * path falls back to AppLovin MAX and Unity when its load fails. installStateListener offers a
 * restart snackbar once an update has downloaded, and onActivityResult reports the outcome of the
 * flow tagged with IMMEDIATE_APP_UPDATE_REQ_CODE.
 */
package com.priraren.cute_halloween_wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.priraren.cute_halloween_wallpaper.adapter.TabPagerAdapter;
import com.priraren.cute_halloween_wallpaper.config.AdConfig;
import com.priraren.cute_halloween_wallpaper.config.AppLovinCustomEventInterstitial;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;
import com.priraren.cute_halloween_wallpaper.fragment.BlankFragment;
import com.priraren.cute_halloween_wallpaper.fragment.CategoriesFragment;
import com.priraren.cute_halloween_wallpaper.fragment.GalleryFragment;
import com.priraren.cute_halloween_wallpaper.fragment.MoreFragment;
import com.priraren.cute_halloween_wallpaper.fragment.SearchFragment;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.errors.SdkInitializationError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen. onCreate prepares the wallpaper folder, loads promotion data, starts the ad SDKs,
 * checks for updates, requests review info, then builds the tabs from AppSettings.onOffMoreApp and the interstitial
 * setup from AppSettings.selectAdsInterstitial.
 */
public class MainMoreActivity extends AppCompatActivity {
    public static InterstitialAd unityInterstitialAd;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public Bundle extras1;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public FrameLayout container;
    public AppUpdateManager appUpdateManager;
    /**
     * Request code that onActivityResult matches. Results carrying any other code only reach the
     * superclass call.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 17326;
    public LinearLayout nativeExit;

    public static AppLovinAd preloadedAppLovinAd;
    public static AppLovinInterstitialAdDialog appLovinDialog;

    /**
     * Shared folder set in onCreate. On Android 11 and later it is Documents plus the app name;
     * before that it is the external storage root plus the app name.
     */
    public static File wallpaperDir;

    /**
     * Registered with appUpdateManager in onCreate. Only the DOWNLOADED status reacts; every other
     * install state is ignored.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("InstallDownloded", "InstallStatus sucsses");
                showUpdateDownloadedSnackbar(MainMoreActivity.this);
            }
        }
    };

    /**
     * Displays the snackbar notification and call to action.
     */
    public static void showUpdateDownloadedSnackbar(MainMoreActivity activity) {

        // Anchored to the activity_main root view. LENGTH_INDEFINITE keeps it on screen until the
        // RESTART action is tapped or the snackbar is dismissed, and MainMoreButtonClickListener,
        // which holds this activity, handles the tap.
        Snackbar snackbarActivities = Snackbar.make(activity.findViewById(R.id.activity_main), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbarActivities.setAction("RESTART", new MainMoreButtonClickListener(activity));


        //set color restart
        int snackbarActivitiesActionColor = activity.getResources().getColor(R.color.colorPrimary);
        ((SnackbarContentLayout) ((android.view.ViewGroup) snackbarActivities.getView()).getChildAt(0)).getActionView().setTextColor(snackbarActivitiesActionColor);

        snackbarActivities.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of the three listed result codes gets a long toast and a log entry. Any other code
        // shows nothing.
        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    if (resultCode == RESULT_OK) {
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", "" + resultCode);

                    }
                    break;
                case RESULT_CANCELED:
                    if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", "" + resultCode);

                    }
                    break;
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);

                    }
                    break;
            }
            // Only a successful result whose intent carries a URI gets here. The flags are masked
            // down to the read and write grants, so an intent holding read plus unrelated bits
            // persists read access alone, and that access is kept by the content resolver across
            // restarts.
            if (resultCode == RESULT_OK && data != null && data.getData() != null){
                Uri uri = data.getData();
                final int flags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                Log.i("TAG", "takePersistableUriPermission: " + uri);
                getContentResolver().takePersistableUriPermission(uri, flags);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // memisahkan folder wallpaper
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Build.VERSION_CODES.R = Android 11
            //untuk android 11
           wallpaperDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));

        } else {
            //untuk android 10,9
            wallpaperDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        // mkdirs creates any missing parent folders as well.
        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs();
        }

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // The device counts as online only when an active network exists and reports itself both
        // connected and available. A null active network means offline.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();
        if (isConnected) {
            // Online path: the promotion JSON is fetched with a Volley GET (method 0). The
            // response and any error go to the two listeners, each holding this activity.
            MorePromoResponseListener apiSuccessListenerMore = new MorePromoResponseListener(MainMoreActivity.this);

            // Error handler for API Failure
            MoreErrorListener apiFailureErrorListenerMore = new MoreErrorListener(MainMoreActivity.this);

            com.android.volley.toolbox.StringRequest request =
                    new com.android.volley.toolbox.StringRequest(0, "https://wallpapers.example/dev/apps/jsonfiles/more_apps_v1.json",
                            apiSuccessListenerMore, apiFailureErrorListenerMore);

            // Add the request to the RequestQueue.
            com.android.volley.toolbox.Volley.newRequestQueue(MainMoreActivity.this).add(request);

        } else {
            // Offline: read the promotion from the bundled assets
            String json = null;

            // Reads the whole bundled asset into one buffer sized by available(), then decodes it
            // as UTF-8. An IOException leaves json null.
            try {
                InputStream is = MainMoreActivity.this.getAssets().open("wallpaper.json");
                int size = is.available();

                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                json = null;
            }

            try {

                JSONObject obj = new JSONObject(json);
                // Every entry of the Exit array overwrites all five promo fields, so with two
                // entries the second entry's values remain. A missing key throws and stops parsing
                // at that field.
                JSONArray BuatExit = obj.getJSONArray("Exit");

                for (int a = 0; a < BuatExit.length(); a++) {
                    JSONObject objOFJSON = BuatExit.getJSONObject(a);
                    //mengambil nama id dari json

                    AppSettings.promoIcon = objOFJSON.getString("icon_promote");
                    AppSettings.promoTitle = objOFJSON.getString("judul_promote");
                    AppSettings.promoDescription = objOFJSON.getString("deskripsi_promote");
                    AppSettings.promoImage = objOFJSON.getString("gambar_promote");
                    AppSettings.promoLink = objOFJSON.getString("link_promote");

                }

            } catch (JSONException e) {

                // Any JSON error, including a missing Exit array, is shown as a long toast with
                // the exception text.
                Toast.makeText(MainMoreActivity.this, e.toString(), Toast.LENGTH_LONG).show();

            }


        }



            // Unity mediation starts with the game id from AppSettings. Both callbacks are empty,
            // so a failed start is not reported and nothing waits for it.
            UnityMediation.initialize(InitializationConfiguration.builder()
            .setGameId(AppSettings.unityGameId)
                .setInitializationListener(new IInitializationListener() {
                @Override
                public void onInitializationComplete() {
            //Callback to notify the success of the initialization process
        }

        @Override
        public void onInitializationFailed(SdkInitializationError initializationError, String errorMessage) {
            //Callback to notify the failure of the initialization process
        }
    })
            .build());


            String mPlacementId = AppSettings.unityInterstitialId;
            // The placement is created and loaded right after initialize returns, without waiting
            // for its callback. It is stored in MainActivity's static field, which the AdMob
            // failure path loads again.
            MainActivity.unityInterstitialAd = new InterstitialAd(MainMoreActivity.this, mPlacementId);
            MainActivity.unityInterstitialAd.load(new MoreUnityLoadListener());


        RecyclerView rv = (RecyclerView) findViewById(R.id.list);
        // Install progress reaches installStateListener through this registration. Update
        // availability is handled by MoreUpdateSuccessListener once the info task succeeds.
        appUpdateManager = AppUpdateManagerFactory.create(MainMoreActivity.this);
        appUpdateManager.registerListener(installStateListener);

        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new MoreUpdateSuccessListener(MainMoreActivity.this));

        // Prefers the application context for the review manager and falls back to the activity
        // only when that context is null.
        Context mContext = this.getApplicationContext();
        if (mContext == null) {
            mContext = this;
        }
        ReviewManager manager = ReviewManagerFactory.create(mContext);
        reviewManager = manager;
        // requestReviewFlow runs asynchronously. Completion, successful or not, goes to
        // MoreReviewCompleteListener, and failures also go to MoreUpdateFailureListener; both
        // listeners hold this activity.
        com.google.android.play.core.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new MoreReviewCompleteListener(MainMoreActivity.this));
        request.addOnFailureListener(new MoreUpdateFailureListener(MainMoreActivity.this));


        // When AppSettings.statusApp is "1", AppSettings.linkRedirect is opened and the activity finishes. finish() does not return, so
        // the rest of onCreate still runs.
        if (AppSettings.statusApp.equals("1")){
            Uri uri = Uri.parse(AppSettings.linkRedirect);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        }

        container = findViewById(R.id.container);

        viewPager = findViewById(R.id.viewPager);


        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new TabPagerAdapter(fragmentManager);


        // The tab set depends on AppSettings.onOffMoreApp. "0" gives four tabs with More first, "1" gives three tabs
        // without More, "2" puts BlankFragment under the More title, and "3" gives three tabs with
        // More. Any other value leaves the adapter empty. Fragments and titles are added in pairs
        // so both lists stay index-aligned.
        if (AppSettings.onOffMoreApp.equals("0")){
            pagerAdapter.fragmentList.add(new MoreFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.moreApp));
            pagerAdapter.fragmentList.add(new SearchFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.recent));
            pagerAdapter.fragmentList.add(new GalleryFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.fav));
            pagerAdapter.fragmentList.add(new CategoriesFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.categry));
        }
        if (AppSettings.onOffMoreApp.equals("1")){
            pagerAdapter.fragmentList.add(new SearchFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.recent));
            pagerAdapter.fragmentList.add(new GalleryFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.fav));
            pagerAdapter.fragmentList.add(new CategoriesFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.categry));
        } if (AppSettings.onOffMoreApp.equals("2")){
            pagerAdapter.fragmentList.add(new BlankFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.moreApp));
            pagerAdapter.fragmentList.add(new SearchFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.recent));
            pagerAdapter.fragmentList.add(new GalleryFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.fav));
        }if (AppSettings.onOffMoreApp.equals("3")){
            pagerAdapter.fragmentList.add(new MoreFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.moreApp));
            pagerAdapter.fragmentList.add(new SearchFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.recent));
            pagerAdapter.fragmentList.add(new GalleryFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.fav));

        }




        viewPager.setAdapter(pagerAdapter);
        // The title is fixed to the recent string whichever tab comes first. With onOffMoreApp "0"
        // the first tab is More, yet the title still reads the recent string.
        setTitle(R.string.recent);
        // The container is hidden from the start, and nothing later in onCreate shows it again.
        container.setVisibility(View.GONE);
        nativeExit = (LinearLayout) findViewById(R.id.native_exit);

        // The close icon hides the native exit panel with INVISIBLE, so the panel keeps its space
        // in the layout.
        ImageView close = (ImageView) findViewById(R.id.native_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeExit.setVisibility(View.INVISIBLE);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // TabLayout builds its tabs from the ViewPager and the adapter set on it above.
        tabLayout.setupWithViewPager(viewPager);

        // The exit text finishes this activity directly.
        TextView exit = (TextView) findViewById(R.id.exit2);
        exit.setOnClickListener(v -> {
            finish();
        });

        // Always initialized with "ADMOB", whatever value AppSettings.selectAdsInterstitial holds.
        AdConfig.initialize(MainMoreActivity.this, "ADMOB", true);

        String type = AppSettings.selectAdsInterstitial;
        // A null AppSettings.selectAdsInterstitial throws a NullPointerException in this string switch. Any unlisted value skips
        // every ad setup.
        switch (type) {
            case "ADMOB": {
                // The Facebook mediation extras ask for the native banner format. The bundle is
                // kept in extras1 and attached to the AdMob request for FacebookAdapter.
                FacebookExtras facebookExtras = new FacebookExtras();
                facebookExtras.setNativeBanner(true);
                extras1 = facebookExtras.build();

                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(FacebookAdapter.class, extras1);

                // The ADMOB and APPLOVIN-D branches pass the same five values, AppSettings.admobKeyword1 through AppSettings.admobKeyword5.
                builder.addKeyword(AppSettings.admobKeyword1);
                builder.addKeyword(AppSettings.admobKeyword2);
                builder.addKeyword(AppSettings.admobKeyword3);
                builder.addKeyword(AppSettings.admobKeyword4);
                builder.addKeyword(AppSettings.admobKeyword5);

                AdRequest adRequest = builder.build();
                // Loads an AdMob interstitial with AppSettings.admobInterstitialId. Only the
                // failure callback acts.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(MainMoreActivity.this, AppSettings.admobInterstitialId, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                // The loaded ad is not kept
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                // On AdMob failure, AppLovin is switched to the max provider and
                                // initialized. A MAX interstitial is then created and loaded
                                // without waiting for onSdkInitialized, and the Unity interstitial
                                // created earlier in onCreate is loaded again.
                                AppLovinSdk.getInstance(MainMoreActivity.this).setMediationProvider("max");
                                AppLovinSdk.initializeSdk(MainMoreActivity.this, new AppLovinSdk.SdkInitializationListener() {

                                    @Override
                                    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                                    }
                                });
                                MainActivity.maxInterstitialAd = new MaxInterstitialAd(AppSettings.applovinInterstitialId, MainMoreActivity.this);
                                MainActivity.maxInterstitialAd.loadAd();

                                MainActivity.unityInterstitialAd.load(new MoreUnityLoadListener());

                            }
                        });


                break;
            }

            case "APPLOVIN": {

                // Same AppLovin MAX setup as the AdMob failure path, but done at once.
                // setMediationProvider is called before initializeSdk.
                AppLovinSdk.getInstance(MainMoreActivity.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(MainMoreActivity.this, new AppLovinSdk.SdkInitializationListener() {

                    @Override
                    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    }
                });
                // The ad goes into MainActivity.maxInterstitialAd, and its load starts without
                // waiting for the SDK callback.
                MainActivity.maxInterstitialAd = new MaxInterstitialAd(AppSettings.applovinInterstitialId, MainMoreActivity.this);
                MainActivity.maxInterstitialAd.loadAd();
                break;
            }
            case "APPLOVIN-D": {

                // Builds an AdMob request with the same keywords, plus a custom event bundle
                // carrying the AppLovin zone id for AppLovinCustomEventInterstitial.
                AdRequest.Builder builder = new AdRequest.Builder();

                builder.addKeyword(AppSettings.admobKeyword1);
                builder.addKeyword(AppSettings.admobKeyword2);
                builder.addKeyword(AppSettings.admobKeyword3);
                builder.addKeyword(AppSettings.admobKeyword4);
                builder.addKeyword(AppSettings.admobKeyword5);

                Bundle bundle2 = new Bundle();
                bundle2.putString("zone_id", AppSettings.applovinZoneId);
                builder.addCustomEventExtrasBundle(AppLovinCustomEventInterstitial.class, bundle2);

                // Preloads an AppLovin interstitial. A received ad is kept in preloadedAppLovinAd,
                // and a failure leaves that field as it was.
                AppLovinSdk.getInstance(MainMoreActivity.this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL,
                        new AppLovinAdLoadListener() {
                            @Override
                            public void adReceived(AppLovinAd appLovinAd) {
                                preloadedAppLovinAd = appLovinAd;
                            }

                            @Override
                            public void failedToReceiveAd(int errorCode) {
                            }
                        });

                // The dialog is created right away, before loadNextAd has reported anything. With
                // no break, control then continues into the UNITY case and stops at its break.
                appLovinDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MainMoreActivity.this), MainMoreActivity.this);
            }

            case "UNITY": {
                // Nothing more happens for UNITY; its interstitial was already created and loaded
                // earlier in onCreate.
                break;
            }

        }


        RelativeLayout layAds = (RelativeLayout) findViewById(R.id.layAds);
    }
}
