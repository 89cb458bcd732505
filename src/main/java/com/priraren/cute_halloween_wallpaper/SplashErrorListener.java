/*
 * Volley error handler for the splash screen that shows a short toast of "Error" followed by the
 * error text. The AppSettings fields keep whatever values they already had.
 */
package com.priraren.cute_halloween_wallpaper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashErrorListener implements Response.ErrorListener {
    public final SplashActivity splashActivity;

    public SplashErrorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError Error) {
        Toast.makeText(splashActivity,"Error"+Error.toString(),Toast.LENGTH_SHORT).show();
    }
}
