/*
 * Builds the app's main tabbed screen and sets up ad and Play Core services around it. onCreate
 * resolves a storage folder, starts Unity mediation and requests a Unity interstitial, registers
 * for in-app update state and requests a review flow. It then fills a TabPagerAdapter from
 * AppSettings, binds it to the ViewPager and TabLayout, and sets up the interstitial network that
 * AppSettings.selectAdsInterstitial names. The interstitial objects sit in static fields, so the
 * static load and show helpers here reach them without an activity instance. showInterstitialAd
 * and loadInterstitialAd both need onCreate to have built unityInterstitialAd first, and a MAX
 * interstitial, when one exists, is the fallback for a failed Unity show.
 */
package com.priraren.cute_halloween_wallpaper;

import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.play.core.install.model.ActivityResult;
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
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;

import java.io.File;

/**
 * Main screen: picks tabs and ad networks from values on AppSettings, sets up the storage folder, and
 * handles in-app update and review prompts.
 */
public class MainActivity extends AppCompatActivity{

    public ViewPager viewPager;
    public FrameLayout fragmentContainer;
    public LinearLayout nativeExitLayout;
    public TabPagerAdapter pagerAdapter;
    public AppUpdateManager appUpdateManager;
    public ReviewManager reviewManager;
    /**
     * Set on every onCreate: Documents/<app name> on Android 11 (API R) and later, otherwise <app
     * name> at the external storage root. It is static, so it can be read without an activity
     * instance.
     */
    public static File storageDir;
    public ReviewInfo reviewInfo;

    /**
     * Static ad holders are shared by every MainActivity and MainMoreActivity instance (the grid
     * adapter reads them) and replaced on each onCreate that assigns them.
     */
    public static MaxInterstitialAd maxInterstitialAd;
    public static InterstitialAd unityInterstitialAd;
    /**
     * Starts at 0 and is not changed anywhere in this class.
     */
    public static int detailListSource = 0;
    /**
     * In this class only the APPLOVIN-D branch of onCreate assigns it, so it stays null for the
     * other interstitial settings.
     */
    public static AppLovinInterstitialAdDialog applovinInterstitialDialog;
    /**
     * Filled asynchronously when the APPLOVIN-D ad request succeeds; it stays null until then, and
     * a failed request leaves it unchanged.
     */
    public static AppLovinAd loadedAppLovinAd;
    /**
     * Assigned only in the ADMOB branch, where it holds FacebookExtras with native banner turned
     * on and is attached to the AdMob request.
     */
    public Bundle facebookExtrasBundle;

    /**
     * Registered with appUpdateManager in onCreate. Only the DOWNLOADED status leads to any
     * action, which is showing the restart snackbar; every other install state passes silently.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {

            if (installState.installStatus() == InstallStatus.DOWNLOADED){
                Log.d("InstallDownloded", "InstallStatus sucsses");
                showUpdateSnackbar(MainActivity.this);
            }
        }
    };

    /**
     * Requests an ad into the shared unityInterstitialAd. That field must already be constructed,
     * as onCreate does just before its own call, or this throws NullPointerException. Both load
     * callbacks are empty, so callers learn nothing of success or failure.
     */
    public static void loadInterstitialAd() {

        IInterstitialAdLoadListener loadListener = new IInterstitialAdLoadListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
            }

            @Override
            public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
            }

        };

        unityInterstitialAd.load( loadListener );
    }

    /**
     * Shows the current Unity interstitial. Only a failed show leads to any follow-up, which is
     * the MAX fallback below. Like loadInterstitialAd, it needs unityInterstitialAd to be set.
     */
    public static void showInterstitialAd() {

        IInterstitialAdShowListener showListener = new IInterstitialAdShowListener() {

            @Override
            public void onInterstitialShowed( InterstitialAd ad ) {
            }

            @Override
            public void onInterstitialClosed( InterstitialAd ad ) {
            }

            @Override
            public void onInterstitialClicked( InterstitialAd ad ) {
            }

            @Override
            public void onInterstitialFailedShow( InterstitialAd ad, ShowError error, String message ) {

                // Fall back to the AppLovin MAX interstitial, which only the APPLOVIN setting and
                // the AdMob failure path create; without one there is nothing to fall back to.
                if (maxInterstitialAd == null) {
                    return;
                }
                if (maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd();
                }
                // Requests the next MAX ad whether or not one was just shown, so a later failed
                // Unity show can find one ready.
                maxInterstitialAd.loadAd();
            }

        };

        unityInterstitialAd.show( showListener );
    }

    /**
     * Anchors the snackbar on the activity_main root view. LENGTH_INDEFINITE keeps it on screen
     * until it is dismissed or its RESTART action is tapped, and the action's text is recolored
     * with colorPrimary.
     */
    public static void showUpdateSnackbar(MainActivity mainActivity) {
        Snackbar snackbar = Snackbar.make(mainActivity.findViewById(R.id.activity_main), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new MainReviewClickListener(mainActivity));
        int color = mainActivity.getResources().getColor(R.color.colorPrimary);
        ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }

    /**
     * Acts only on requestCode 17326, and every code first goes to super. For that code it toasts
     * and logs which of the three known results came back. On RESULT_OK with a data Uri, it also
     * persists access to that Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17326) {
            switch (resultCode) {
                case RESULT_OK:
                    if (resultCode == RESULT_OK) {
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", resultCode + "");
                    }
                    break;
                case RESULT_CANCELED:
                    if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", resultCode + "");
                    }
                    break;
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", resultCode + "");
                    }
                    break;
            }
          if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri treeUri = data.getData();
                int takeFlags = data.getFlags();
                // Keeps just the read and write grant bits of the returned flags, the only modes
                // persisted. For example, flags carrying read, write and unrelated bits reduce to
                // read|write.
                takeFlags &= Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                Log.i("TAG", "takePersistableUriPermission: " + treeUri);
                // A persisted grant keeps the app's access to the tree Uri after the app process
                // ends and across device restarts.
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);

            }

        }

    }

    /**
     * Views are looked up only after setContentView. unityInterstitialAd is created immediately
     * before loadInterstitialAd, which depends on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            storageDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));

        }
        // mkdirs also creates missing parent folders. Its boolean result is ignored, so if
        // creation fails, storageDir still points at a folder that does not exist.
        if (!storageDir.exists())
            storageDir.mkdirs();
        // Runs for every AppSettings.selectAdsInterstitial value. Both listener callbacks are
        // empty, and the interstitial is built and loaded right after this call returns, without
        // waiting for initialization to finish.
        UnityMediation.initialize(InitializationConfiguration.builder().setGameId(AppSettings.unityGameId).setInitializationListener(
                new IInitializationListener() {

                    @Override
                    public void onInitializationComplete() {
                    }

                    @Override
                    public void onInitializationFailed(SdkInitializationError error, String message) {
                    }
                }).build());
        unityInterstitialAd = new InterstitialAd( this, AppSettings.unityInterstitialId );
        loadInterstitialAd();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // installStateListener stays registered on this manager, so a download finishing later
        // still reaches the snackbar.
        appUpdateManager.registerListener(installStateListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // The update info is fetched asynchronously and handed to UpdateInfoListener together with
        // this activity.
        appUpdateInfoTask.addOnSuccessListener(new UpdateInfoListener(this));
        Context applicationContext = getApplicationContext();
        // Uses the application context when it is present, otherwise the activity itself.
        reviewManager = ReviewManagerFactory.create(applicationContext != null ? applicationContext : this);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // Completion and failure of the review-flow request go to two separate listeners, each
        // holding this activity.
        request.addOnCompleteListener(new MainReviewCompleteListener(this));
        request.addOnFailureListener(new MainReviewFailureListener(this));

        // When the remote status value is "1", this opens AppSettings.linkRedirect with
        // ACTION_VIEW and finishes. finish() does not return from onCreate, so the tabs and ads
        // below are still set up on the finishing activity.
        if (AppSettings.statusApp.equals("1")) {
            String redirectUrl = AppSettings.linkRedirect;
            Intent i = new Intent(android.content.Intent.ACTION_VIEW);
            i.setData(Uri.parse(redirectUrl));
            startActivity(i);
            finish();
        }
        fragmentContainer = findViewById(R.id.container);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // AppSettings.onOffMoreApp picks the tab set: "0" gives four tabs, "1", "2" and "3" give three each, and any
        // other value leaves the adapter empty. Fragments and titles are added in pairs so the
        // same index yields a page and its label.
        if (AppSettings.onOffMoreApp.equals("0")) {
            pagerAdapter.fragmentList.add(new SearchFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.recent));
            pagerAdapter.fragmentList.add(new MoreFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.moreApp));
            pagerAdapter.fragmentList.add(new GalleryFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.fav));
            pagerAdapter.fragmentList.add(new CategoriesFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.categry));
        }

        if (AppSettings.onOffMoreApp.equals("1")) {
            pagerAdapter.fragmentList.add(new SearchFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.recent));
            pagerAdapter.fragmentList.add(new GalleryFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.fav));
            pagerAdapter.fragmentList.add(new CategoriesFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.categry));
        }
        if (AppSettings.onOffMoreApp.equals("2")) {
            pagerAdapter.fragmentList.add(new SearchFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.recent));
            pagerAdapter.fragmentList.add(new BlankFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.moreApp));
            pagerAdapter.fragmentList.add(new GalleryFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.fav));
        }
        if (AppSettings.onOffMoreApp.equals("3")) {
            pagerAdapter.fragmentList.add(new SearchFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.recent));
            pagerAdapter.fragmentList.add(new MoreFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.moreApp));
            pagerAdapter.fragmentList.add(new GalleryFragment());
            pagerAdapter.fragmentTitleList.add(getString(R.string.fav));
        }
        // The adapter is attached only after the lists are filled, so the pager sees the final
        // page count.
        viewPager.setAdapter(pagerAdapter);
        // The title is fixed to the "recent" label, which matches the first tab: every tab set
        // above starts with SearchFragment under that label.
        setTitle(R.string.recent);
        // The fragment container starts hidden, and nothing in this class shows it again.
        fragmentContainer.setVisibility(View.GONE);
        nativeExitLayout = findViewById(R.id.native_exit);
        ImageView nativeClose = findViewById(R.id.native_close);
        nativeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE hides the exit panel but keeps its layout space, unlike GONE.
                nativeExitLayout.setVisibility(View.INVISIBLE);
            }
        });

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager builds one tab per adapter page and labels each tab from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        TextView exit2 = findViewById(R.id.exit2);
        exit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this activity; no ad or dialog is shown before it closes.
                finish();
            }
        });
        // Called with "ADMOB" whatever value AppSettings.selectAdsInterstitial holds below.
        AdConfig.initialize(this,"ADMOB",true);
        // A value that matches no case sets up nothing more. A null value would make this string
        // switch throw NullPointerException.
        switch (AppSettings.selectAdsInterstitial) {
            case "ADMOB":

                FacebookExtras facebookExtras = new FacebookExtras();
                facebookExtras.setNativeBanner(true);
                // The Facebook extras bundle turns native banner on and is passed to the AdMob
                // request as extras for FacebookAdapter.
                facebookExtrasBundle = facebookExtras.build();
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(FacebookAdapter.class, facebookExtrasBundle);
                // The five configured AdMob keywords are added in order; the same five also go
                // into the APPLOVIN-D builder.
                builder.addKeyword(AppSettings.admobKeyword1);
                builder.addKeyword(AppSettings.admobKeyword2);
                builder.addKeyword(AppSettings.admobKeyword3);
                builder.addKeyword(AppSettings.admobKeyword4);
                builder.addKeyword(AppSettings.admobKeyword5);
                AdRequest adRequest;
                adRequest = builder.build();

                // onAdLoaded keeps nothing from the loaded ad, so only a failed load changes any
                // state here.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AppSettings.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Fall back to AppLovin MAX and Unity
                        MainActivity activity = MainActivity.this;
                        AppLovinSdk.getInstance(activity).setMediationProvider("max");
                        // MAX mediation is selected before the SDK starts, and the SDK reports
                        // initialization to a CallbackRelay built on this activity.
                        AppLovinSdk.initializeSdk(activity, new CallbackRelay(activity, 4));
                        // Replaces any earlier static MAX ad with a new one tied to this activity
                        // and starts loading it, which gives the Unity show path a fallback.
                        maxInterstitialAd = new MaxInterstitialAd(AppSettings.applovinInterstitialId, activity);
                        maxInterstitialAd.loadAd();
                        // Requests another Unity interstitial on top of the one onCreate already
                        // requested.
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                    }
                });
                break;
            // FACEBOOK and UNITY add nothing here; the Unity interstitial was already initialized
            // and requested above for every value of AppSettings.selectAdsInterstitial.
            case "FACEBOOK":

                break;
            case "APPLOVIN":

                AppLovinSdk.getInstance(this).setMediationProvider( "max" );
                // Same setup as the AdMob failure path, but done at once without first trying
                // AdMob.
                AppLovinSdk.initializeSdk(this, new CallbackRelay(this, 4));
                maxInterstitialAd = new MaxInterstitialAd(AppSettings.applovinInterstitialId, this);
                maxInterstitialAd.loadAd();
                break;

            case "APPLOVIN-D":
                AdRequest.Builder builder1 = new AdRequest.Builder();
                builder1.addKeyword(AppSettings.admobKeyword1);
                builder1.addKeyword(AppSettings.admobKeyword2);
                builder1.addKeyword(AppSettings.admobKeyword3);
                builder1.addKeyword(AppSettings.admobKeyword4);
                builder1.addKeyword(AppSettings.admobKeyword5);

                Bundle extras = new Bundle();
                extras.putString("zone_id", AppSettings.applovinZoneId);
                builder1.addCustomEventExtrasBundle(AppLovinCustomEventInterstitial.class, extras);

                // Asks the AppLovin ad service for an interstitial-size ad. A received ad is
                // stored in loadedAppLovinAd, and a failure leaves that field as it was.
                AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        loadedAppLovinAd = appLovinAd;
                    }

                    @Override
                    public void failedToReceiveAd(int i) {

                    }
                });
                // The dialog is created at once, before the ad above arrives; the ad itself is
                // held separately in loadedAppLovinAd.
                applovinInterstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
                break;
            case "UNITY":

                break;
        }
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.layAds);

    }
}
