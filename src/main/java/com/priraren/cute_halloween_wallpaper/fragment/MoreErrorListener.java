package com.priraren.cute_halloween_wallpaper.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed request for the More list as a short toast prefixed with "Error".
 */
public class MoreErrorListener implements Response.ErrorListener {
    public final MoreFragment fragment;

    public MoreErrorListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
