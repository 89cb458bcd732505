/*
 * Handles a successful download of the More list for MoreFragment. It closes the shared loading
 * dialog, parses the "More" array and appends a MoreApp per element to the fragment's public
 * moreItems list. It then sets a new MoreAdapter on the fragment's recyclerView.
 */
package com.priraren.cute_halloween_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.priraren.cute_halloween_wallpaper.adapter.MoreAdapter;
import com.priraren.cute_halloween_wallpaper.model.MoreApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreResponseListener implements Response.Listener<String> {
    public final MoreFragment fragment;
    public final ProgressDialog dialog;

    public MoreResponseListener(MoreFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first so the dialog closes whether or not parsing succeeds.
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("More");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject4 = jsonArray.getJSONObject(i);
                int id = jsonObject4.getInt("id");
                String title = jsonObject4.getString("title");
                String image = jsonObject4.getString("image");
                String link = jsonObject4.getString("link");

                MoreApp moreItem = new MoreApp(id, title, image, link);
                fragment.moreItems.add(moreItem);
            }

            fragment.moreAdapter = new MoreAdapter(fragment.moreItems, fragment.getContext());
            fragment.recyclerView.setAdapter(fragment.moreAdapter);
        } catch (JSONException e) {
            // On malformed JSON or a missing key, items parsed so far stay in moreItems, but no
            // adapter is set; the error is logged and shown as a long toast.
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
