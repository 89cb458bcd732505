/*
 * Handles a successful download for SearchFragment. It closes the shared loading dialog and reads
 * the "Data" array, appending one Wallpaper per element, built from id, name_category, title and
 * image, to the fragment's dataItems. It then sets a new AdWallpaperAdapter as searchAdapter on
 * its recyclerView.
 */
package com.priraren.cute_halloween_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.priraren.cute_halloween_wallpaper.adapter.AdWallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResponseListener implements Response.Listener<String> {
    public final SearchFragment fragment;
    public final ProgressDialog dialog;

    public SearchResponseListener(SearchFragment fragment, ProgressDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onResponse(String response) {
        // Closed before parsing so the dialog goes away even if the response is not valid JSON.
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("Data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject4 = jsonArray.getJSONObject(i); //mengembalikan objek tersebut
                int id = jsonObject4.getInt("id");
                String name_category = jsonObject4.getString("name_category");
                String title = jsonObject4.getString("title");
                String image = jsonObject4.getString("image");

                Wallpaper data = new Wallpaper(id, name_category, title, image);
                fragment.dataItems.add(data);
            }
            // Once searchAdapter is set here, SearchQueryListener's next text change filters this
            // list.
            fragment.searchAdapter = new AdWallpaperAdapter(fragment.dataItems, fragment.getContext());
                fragment.recyclerView.setAdapter(fragment.searchAdapter);
        } catch (JSONException e) {
            // Parsing stops at the first bad element; items before it stay in dataItems, no
            // adapter is set, and the error is logged and shown as a long toast.
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
