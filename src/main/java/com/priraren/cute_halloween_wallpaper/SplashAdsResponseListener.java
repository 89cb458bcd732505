package com.priraren.cute_halloween_wallpaper;

import androidx.constraintlayout.widget.h;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies ad settings from the "Ads" array into static fields of h.
 */
public class SplashAdsResponseListener implements Response.Listener<String> {
    /**
     * Keeps no reference to the activity.
     */
    public SplashAdsResponseListener(SplashActivity splashActivity) {

    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONObject(response).getJSONArray("Ads");
            // Every element overwrites the same fields, so the last element's values remain; an
            // empty array changes nothing.
            for(int i = 0; i < array.length(); i++)
            {
                // A missing key throws and ends the loop, leaving fields already assigned set and
                // the rest unchanged.
                JSONObject object = array.getJSONObject(i);
                h.H = object.getString("status_app");
                h.I = object.getString("link_redirect");
                h.E = object.getString("admob_interid");
                h.F = object.getString("admob_nativeid");
                h.G = object.getString("admob_banner");
                h.B = object.getString("select_ads_interstitial");
                h.C = object.getString("select_ads_banner");
                h.D = object.getString("select_ads_native");
                h.J = object.getString("interval_intertitial");
                h.K = object.getString("unityID");
                h.L = object.getString("unity_inter");
                // The value is not stored, but an absent key still throws here.
                object.getString("unity_banner");
                h.M = object.getString("applovin_native");
                h.N = object.getString("applovin_banner");
                h.O = object.getString("applovin_inter");
                h.P = object.getString("applovin_zone");
                h.R = object.getString("select_exit");
                // The value is not stored, but an absent key still throws here.
                object.getString("on_off_category");
                h.Q = object.getString("on_off_more_app");
                h.X = object.getString("hpk_admob1");
                h.Y = object.getString("hpk_admob2");
                h.Z = object.getString("hpk_admob3");
                h.a0 = object.getString("hpk_admob4");
                h.b0 = object.getString("hpk_admob5");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
