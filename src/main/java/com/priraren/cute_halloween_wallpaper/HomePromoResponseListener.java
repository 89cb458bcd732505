/*
 * Parses the "Exit" array of a Volley response and copies each element's five promo strings into
 * static AppSettings fields. The promo click listeners read the link from there.
 */
package com.priraren.cute_halloween_wallpaper;

import com.android.volley.Response;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePromoResponseListener implements Response.Listener<String> {
    public HomePromoResponseListener(HomeActivity homeActivity) {

    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONObject(response).getJSONArray("Exit");
            // Every element overwrites the same fields, so only the last element's values survive.
            // An empty array leaves the fields unchanged.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AppSettings.promoIcon = object.getString("icon_promote");
                AppSettings.promoTitle = object.getString("judul_promote");
                AppSettings.promoDescription = object.getString("deskripsi_promote");
                AppSettings.promoImage = object.getString("gambar_promote");
                AppSettings.promoLink = object.getString("link_promote");
            }
        } catch (JSONException e) {
            // A missing key stops parsing partway, and fields assigned before it keep their new
            // values.
            e.printStackTrace();
        }
    }
}
