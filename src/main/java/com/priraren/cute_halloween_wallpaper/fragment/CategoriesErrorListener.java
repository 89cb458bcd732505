package com.priraren.cute_halloween_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the loading dialog and reports a failed category request as a short toast prefixed with
 * "Error"; the list and adapter are not touched.
 */
public class CategoriesErrorListener implements Response.ErrorListener {
    public final CategoriesFragment fragment;
    public final ProgressDialog dialog;
    // Konstruktor listener
    public CategoriesErrorListener(CategoriesFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
