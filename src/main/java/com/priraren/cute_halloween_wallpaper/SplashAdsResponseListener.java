/*
 * Runs when the splash screen's ad-configuration request succeeds. It fills AppSettings with the
 * app status, a redirect link, ad unit IDs for several networks, ad selection choices, an
 * interstitial interval, exit and more-app switches, and five keywords. Every value is stored as
 * the string received, including the interval, so no number is parsed here. Later screens read
 * these static fields instead of calling the server again.
 */
package com.priraren.cute_halloween_wallpaper;

import com.android.volley.Response;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies ad settings from the "Ads" array into static fields of AppSettings.
 */
public class SplashAdsResponseListener implements Response.Listener<String> {
    public SplashAdsResponseListener(SplashActivity splashActivity) {

    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONObject(response).getJSONArray("Ads");
            // Each element overwrites the same fields, so with several elements only the last
            // one's values remain. An empty array leaves every field at its previous value.
            for(int i = 0; i < array.length(); i++)
            {
                JSONObject object = array.getJSONObject(i);
                AppSettings.statusApp = object.getString("status_app");
                AppSettings.linkRedirect = object.getString("link_redirect");
                AppSettings.admobInterstitialId = object.getString("admob_interid");
                AppSettings.admobNativeId = object.getString("admob_nativeid");
                AppSettings.admobBannerId = object.getString("admob_banner");
                AppSettings.selectAdsInterstitial = object.getString("select_ads_interstitial");
                AppSettings.selectAdsBanner = object.getString("select_ads_banner");
                AppSettings.selectAdsNative = object.getString("select_ads_native");
                AppSettings.intervalInterstitial = object.getString("interval_intertitial");
                AppSettings.unityGameId = object.getString("unityID");
                AppSettings.unityInterstitialId = object.getString("unity_inter");
                // The unity_banner value is read but not stored. A missing key still throws here
                // and ends parsing at this point.
                object.getString("unity_banner");
                AppSettings.applovinNativeId = object.getString("applovin_native");
                AppSettings.applovinBannerId = object.getString("applovin_banner");
                AppSettings.applovinInterstitialId = object.getString("applovin_inter");
                AppSettings.applovinZoneId = object.getString("applovin_zone");
                AppSettings.selectExit = object.getString("select_exit");
                // Like unity_banner, on_off_category is fetched but not stored, so its absence
                // still aborts the remaining assignments.
                object.getString("on_off_category");
                AppSettings.onOffMoreApp = object.getString("on_off_more_app");
                AppSettings.admobKeyword1 = object.getString("hpk_admob1");
                AppSettings.admobKeyword2 = object.getString("hpk_admob2");
                AppSettings.admobKeyword3 = object.getString("hpk_admob3");
                AppSettings.admobKeyword4 = object.getString("hpk_admob4");
                AppSettings.admobKeyword5 = object.getString("hpk_admob5");
            }
        } catch (JSONException e) {
            // When a JSONException occurs, fields assigned before the failing key hold new values
            // and later fields keep old ones. The error goes only to the stack trace.
            e.printStackTrace();
        }
    }
}
