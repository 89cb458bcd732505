/*
 * Volley error handler for the home screen that shows a short toast with "Error" joined directly
 * to the error's text. Unlike the category handler, it has no progress dialog to close.
 */
package com.priraren.cute_halloween_wallpaper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HomeErrorListener implements Response.ErrorListener {
    public final HomeActivity homeActivity;

    public HomeErrorListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onErrorResponse(VolleyError Error) {
        Toast.makeText(homeActivity,"Error"+Error.toString(),Toast.LENGTH_SHORT).show();
    }
}
