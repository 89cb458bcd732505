package com.priraren.cute_halloween_wallpaper;

import androidx.constraintlayout.widget.h;

import com.android.volley.Response;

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
            // Every element overwrites the same five static fields, so the last element wins.
            for (int i = 0; i < array.length(); i++) {
                // A missing key ends the loop, leaving fields already assigned set; an empty array
                // changes nothing.
                JSONObject object = array.getJSONObject(i);
                h.S = object.getString("icon_promote");
                h.T = object.getString("judul_promote");
                h.U = object.getString("deskripsi_promote");
                h.V = object.getString("gambar_promote");
                h.W = object.getString("link_promote");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
