/*
 * Handles a failed Volley request for the category screen by closing the progress dialog it was
 * given and showing a short toast of "Error" followed by the error text.
 */
package com.priraren.cute_halloween_wallpaper;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoryErrorListener implements Response.ErrorListener {
    public final CategoryActivity categoryActivity;
    public final ProgressDialog progressDialog;

    public CategoryErrorListener(CategoryActivity categoryActivity, ProgressDialog progressDialog) {
        this.categoryActivity = categoryActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError Error) {
        // Dismissing first means the spinner goes away even though no data arrived.
        progressDialog.dismiss();
        Toast.makeText(categoryActivity,"Error"+Error.toString(),Toast.LENGTH_SHORT).show();
    }
}
