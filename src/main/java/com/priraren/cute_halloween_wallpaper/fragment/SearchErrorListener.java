package com.priraren.cute_halloween_wallpaper.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed search data request as a short toast prefixed with "Error"; dataItems stays as
 * it was.
 */
public class SearchErrorListener implements Response.ErrorListener {
    public final SearchFragment fragment;
    public SearchErrorListener(SearchFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
