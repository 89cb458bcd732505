/*
 * Handles a successful category download for CategoriesFragment. It closes the shared loading
 * dialog and parses the "Categories" array of the response body. It appends one Category per
 * element to the fragment's public categories list, then sets a new CategoryAdapter on its
 * recyclerView.
 */
package com.priraren.cute_halloween_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.priraren.cute_halloween_wallpaper.adapter.CategoryAdapter;
import com.priraren.cute_halloween_wallpaper.model.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesResponseListener implements Response.Listener<String> {
    public final CategoriesFragment fragment;
    public final ProgressDialog dialog;

    public CategoriesResponseListener(CategoriesFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing so it closes even when the JSON turns out to be
        // invalid.
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("Categories");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject4 = jsonArray.getJSONObject(i);
                int id = jsonObject4.getInt("id");
                String name_category = jsonObject4.getString("name_category");
                String image = jsonObject4.getString("image");

                Category category = new Category(id, name_category, image);
                fragment.categories.add(category);
            }

            fragment.adapter = new CategoryAdapter(fragment.categories, fragment.getContext());
            fragment.recyclerView.setAdapter(fragment.adapter);
        } catch (JSONException e) {
            // A parse error stops at the failing element; earlier items stay in the list, but no
            // adapter is set, and the message is logged and shown as a long toast.
            e.printStackTrace();
            Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    } // end of onResponse()
}
