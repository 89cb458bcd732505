/*
 * Shows the splash screen while the ad and app settings in AppSettings are filled. When online
 * they come from a network JSON handled by SplashAdsResponseListener and SplashErrorListener; when
 * offline they come from the Ads array of the bundled wallpaper.json through loadAdsConfig. A
 * four-second CountDownTimer then opens HomeActivity, first asking for write storage permission if
 * it is not yet granted. In that case onRequestPermissionsResult opens HomeActivity for request
 * code 112, whatever the answer. The timer does not wait for the network request, so settings may
 * still be arriving when HomeActivity starts.
 */
package com.priraren.cute_halloween_wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;

public class SplashActivity extends AppCompatActivity {
    public static int splashCounter = 1;

    /**
     * Fills the AppSettings fields from the "Ads" array of wallpaper.json. Each entry overwrites all fields,
     * so the last entry wins. An empty array leaves them unchanged.
     */
    public void loadAdsConfig() {
        String json = null;

        try {
            InputStream is = SplashActivity.this.getAssets().open("wallpaper.json");
            // The asset is read in one call into a buffer sized by available(), then decoded as
            // UTF-8. On IOException json stays null.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            json = null;
        }

        try {

            JSONObject obj = new JSONObject(json);
            JSONArray BuatAds = obj.getJSONArray("Ads");

            for (int a = 0; a < BuatAds.length(); a++) {
                JSONObject objOFJSON = BuatAds.getJSONObject(a);
                //mengambil nama id dari json

                AppSettings.statusApp = objOFJSON.getString("status_app");
                AppSettings.linkRedirect = objOFJSON.getString("link_redirect");
                AppSettings.admobInterstitialId = objOFJSON.getString("admob_interid");
                AppSettings.admobNativeId = objOFJSON.getString("admob_nativeid");
                AppSettings.admobBannerId = objOFJSON.getString("admob_banner");
                AppSettings.selectAdsInterstitial = objOFJSON.getString("select_ads_interstitial");
                AppSettings.selectAdsBanner = objOFJSON.getString("select_ads_banner");
                AppSettings.selectAdsNative = objOFJSON.getString("select_ads_native");
                AppSettings.intervalInterstitial = objOFJSON.getString("interval_intertitial");
                AppSettings.unityGameId = objOFJSON.getString("unityID");
                AppSettings.unityInterstitialId = objOFJSON.getString("unity_inter");
                // The value is discarded, but the lookup still throws when unity_banner is
                // missing, which ends the parse here.
                objOFJSON.getString("unity_banner");
                AppSettings.applovinNativeId = objOFJSON.getString("applovin_native");
                AppSettings.applovinBannerId = objOFJSON.getString("applovin_banner");
                AppSettings.applovinInterstitialId = objOFJSON.getString("applovin_inter");
                AppSettings.applovinZoneId = objOFJSON.getString("applovin_zone");
                AppSettings.selectExit = objOFJSON.getString("select_exit");

                // Likewise discarded. A missing on_off_category key ends the parse before
                // on_off_more_app and the keywords are read.
                objOFJSON.getString("on_off_category");
                AppSettings.onOffMoreApp = objOFJSON.getString("on_off_more_app");

                AppSettings.admobKeyword1 = objOFJSON.getString("hpk_admob1");
                AppSettings.admobKeyword2 = objOFJSON.getString("hpk_admob2");
                AppSettings.admobKeyword3 = objOFJSON.getString("hpk_admob3");
                AppSettings.admobKeyword4 = objOFJSON.getString("hpk_admob4");
                AppSettings.admobKeyword5 = objOFJSON.getString("hpk_admob5");
            }

        } catch (JSONException e) {
            // Parsing errors are ignored
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A transparent status bar with the layout-stable and layout-fullscreen flags lets the
        // splash layout draw behind the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();
        // When online, the remote JSON is fetched with a Volley GET and its handling is left to
        // the two listeners. When offline, the bundled asset is parsed synchronously before the
        // timer starts.
        if (isConnected) {
            SplashAdsResponseListener apiSuccessListener = new SplashAdsResponseListener(SplashActivity.this);
            SplashErrorListener apiFailureErrorListener = new SplashErrorListener(SplashActivity.this);
            com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(0, "https://wallpapers.example/dev/apps/jsonfiles/oct/cute_halloween_oct_v1.json", apiSuccessListener, apiFailureErrorListener);
            com.android.volley.toolbox.Volley.newRequestQueue(SplashActivity.this).add(request);
        } else {
            loadAdsConfig();
        }

        // Runs for 4000 ms with 1000 ms ticks that do nothing; only onFinish acts.
        new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
                // When ticking
            }

            public void onFinish() {
                // When finished
                if(ContextCompat.checkSelfPermission(SplashActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},112);
                }else{
                    Intent home = new Intent(getBaseContext(), HomeActivity.class);
                    startActivity(home);
                    finish();
                }
            }
        }.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            // HomeActivity opens whether access was granted, denied or the request interrupted
            // (grantResults empty): newer platforms always refuse it, and only saving needs it.
            Intent home = new Intent(getBaseContext(), HomeActivity.class);
            startActivity(home);
            finish();
        }
    }
}
