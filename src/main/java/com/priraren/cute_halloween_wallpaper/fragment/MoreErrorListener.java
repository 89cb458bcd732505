package com.priraren.cute_halloween_wallpaper.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the loading dialog and reports a failed request for the More list as a short toast
 * prefixed with "Error".
 */
public class MoreErrorListener implements Response.ErrorListener {
    public final MoreFragment fragment;
    public final ProgressDialog dialog;

    public MoreErrorListener(MoreFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
