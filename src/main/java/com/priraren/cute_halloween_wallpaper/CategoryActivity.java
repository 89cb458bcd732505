/*
 * Shows one category's wallpapers: onCreate sets the title from CategoryAdapter.selectedCategory,
 * lays out a two-column grid, then picks a data source. With a connected network it shows a
 * loading dialog and sends one Volley GET for the wallpaper JSON, handing the dialog to both the
 * response and error listeners. Without a network it reads the bundled asset and gives the text to
 * the same response listener, so both paths go through one parser.
 */
package com.priraren.cute_halloween_wallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.priraren.cute_halloween_wallpaper.adapter.AdWallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.adapter.CategoryAdapter;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The wallpapers of one category (CategoryAdapter.selectedCategory) in a two-column grid, from
 * the "Data" array online or from wallpaper.json offline.
 */
public class CategoryActivity extends AppCompatActivity {
    /**
     * Created empty in onCreate, before any data is requested.
     */
    public ArrayList<Wallpaper> categories;
    public AdWallpaperAdapter categoryAdapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(CategoryAdapter.selectedCategory);

        recyclerView = findViewById(R.id.recWall);
        // Changes to the items do not resize the list view itself, which lets RecyclerView skip
        // re-measuring it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        categories = new ArrayList<>();

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so the null test
        // comes first; a network that is present but not connected or not available also takes the
        // offline path.
        boolean isConnected = networkInfo != null &&
                networkInfo.isConnected() &&
                networkInfo.isAvailable();
        if (isConnected) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    "https://wallpaper-data.example/dev/jsonfiles/oct/cute_halloween_oct_v1.json",
                    new CategoryResponseListener(this, dialog),
                    new CategoryErrorListener(this, dialog));
            Volley.newRequestQueue(this).add(stringRequest);
        } else {
            loadDataFromAssets();
        }
    }

    /**
     * Offline: the "Data" array of the bundled asset, kept to the selected category as the online
     * answer is (the listener's dialog is never shown).
     */
    public void loadDataFromAssets() {
        String data = null;
        try {
            InputStream is = getAssets().open("wallpaper.json");
            // The buffer is sized from available() and filled in one read, so the whole asset is
            // taken as one string.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            data = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        new CategoryResponseListener(this, new ProgressDialog(this)).onResponse(data);
    }
}
