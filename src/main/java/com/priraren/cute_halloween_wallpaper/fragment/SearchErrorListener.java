package com.priraren.cute_halloween_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the loading dialog and reports a failed search data request as a short toast prefixed
 * with "Error"; dataItems stays as it was.
 */
public class SearchErrorListener implements Response.ErrorListener {
    public final SearchFragment fragment;
    public final ProgressDialog dialog;
    public SearchErrorListener(SearchFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
