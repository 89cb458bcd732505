package com.priraren.cute_halloween_wallpaper.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed category request as a short toast prefixed with "Error"; the list and adapter
 * are not touched.
 */
public class CategoriesErrorListener implements Response.ErrorListener {
    public final CategoriesFragment fragment;
    // Konstruktor listener
    public CategoriesErrorListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
