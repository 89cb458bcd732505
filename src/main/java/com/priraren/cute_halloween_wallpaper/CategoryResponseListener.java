/*
 * Parses a Volley string response for the category screen and keeps only the entries whose
 * category name equals CategoryAdapter.selectedCategory. It appends them to the activity's shared
 * categories list and then puts a new adapter over that list on the activity's RecyclerView. Items
 * are added, not replaced, so entries already in the list stay.
 */
package com.priraren.cute_halloween_wallpaper;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.priraren.cute_halloween_wallpaper.adapter.AdWallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.adapter.CategoryAdapter;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryResponseListener implements Response.Listener<String> {
    public final CategoryActivity categoryActivity;
    public final ProgressDialog progressDialog;

    public CategoryResponseListener(CategoryActivity categoryActivity, ProgressDialog progressDialog) {
        this.categoryActivity = categoryActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so it closes even when the JSON turns out to be
        // malformed.
        progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("Data");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject object = jsonArray.getJSONObject(i);
                String nama = object.getString("name_category");
                // The match is exact and case-sensitive. For example, "Cute" does not match
                // "cute".
                if(nama.equals(CategoryAdapter.selectedCategory)) {
                    Wallpaper itemData = new Wallpaper(
                            object.getInt("id"),
                            object.getString("name_category"),
                            object.getString("title"),
                            object.getString("image")
                    );
                    categoryActivity.categories.add(itemData);
                }
            }
            // This runs once after the loop. An empty "Data" array, or one with no matches, still
            // sets an adapter over whatever the list already holds.
            categoryActivity.categoryAdapter = new AdWallpaperAdapter(categoryActivity.categories, categoryActivity);
            categoryActivity.recyclerView.setAdapter(categoryActivity.categoryAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing key in any element throws here before an adapter is set, and entries added
            // before the failure remain in the list.
            Toast.makeText(categoryActivity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
