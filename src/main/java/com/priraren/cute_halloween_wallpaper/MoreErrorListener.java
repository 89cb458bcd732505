/*
 * Volley error handler for the More activity that shows a short toast of "Error" followed by the
 * error text. It does not change any other state.
 */
package com.priraren.cute_halloween_wallpaper;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MoreErrorListener implements Response.ErrorListener {
    public final MainMoreActivity moreActivity;

    public MoreErrorListener(MainMoreActivity moreActivity) {
        this.moreActivity = moreActivity;
    }

    @Override
    public void onErrorResponse(VolleyError Error) {
        Toast.makeText(moreActivity,"Error"+Error.toString(),Toast.LENGTH_SHORT).show();
    }
}
