/*
 * Loads the wallpaper entries into a two-column grid and filters them from a toolbar search field.
 * onViewCreated sets up the RecyclerView and an empty dataItems list. With a network it queues a
 * Volley GET handled by SearchResponseListener and SearchErrorListener around a shared loading
 * dialog; without one it calls loadDataFromAssets. Both paths read the "Data" array into Wallpaper
 * objects and set a new AdWallpaperAdapter as searchAdapter. setHasOptionsMenu makes the host call
 * onCreateOptionsMenu, which wires the SearchView to SearchQueryListener, and that listener
 * filters through whatever searchAdapter holds.
 */
package com.priraren.cute_halloween_wallpaper.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.priraren.cute_halloween_wallpaper.R;
import com.priraren.cute_halloween_wallpaper.adapter.AdWallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment {

    public Activity activity;
    public ArrayList<Wallpaper> dataItems;
    public RecyclerView recyclerView;
    /**
     * Assigned only when a load finishes, so it is null until then; SearchQueryListener reads it
     * on each text change.
     */
    public AdWallpaperAdapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_cari, menu);

        // The search item's action view is cast to the AndroidX SearchView, so the menu item has
        // to use that class.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves every menu selection unhandled here, so normal processing
        // continues elsewhere.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Only inflates here; the RecyclerView and data loading are set up in onViewCreated once
        // the view exists.
        View rootView = inflater.inflate(R.layout.fragment_recent, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recWall);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // A fresh list for each view; the response listener and loadDataFromAssets both append to
        // it.
        dataItems = new ArrayList<>();
        activity = getActivity();

        //ambil data dari URL
        String url = "https://wallpaper-data.example/dev/jsonfiles/oct/cute_halloween_oct_v1.json";
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Cek status koneksi ke internet
        boolean isConnected = networkInfo != null &&
                networkInfo.isConnected() &&
                networkInfo.isAvailable();

        // Online only when an active network exists and is both connected and available; otherwise
        // the bundled asset is read.
        if (isConnected) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading...");
            dialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new SearchResponseListener(this, dialog),
                    new SearchErrorListener(this, dialog));
            // A new queue per request; the response is delivered later, after onViewCreated has
            // returned and the menu flag below has been set.
            Volley.newRequestQueue(getActivity()).add(stringRequest);
        } else {
            loadDataFromAssets();
        }
        // Aktifkan Options Menu
        setHasOptionsMenu(true);
        // Sets the host's toolbar title to the app name each time this view is created.
        getActivity().setTitle(R.string.app_name); // Mengatur title ToolBar
    }

    // Ini adalah metode untuk memuat data kategori dari file JSON di assets folder
    public void loadDataFromAssets() {
        // Reads wallpaper.json through activity, so it depends on onViewCreated having set
        // activity, dataItems and recyclerView first.
        String data = null;
        try {
            InputStream wall = activity.getAssets().open("wallpaper.json");
            // The buffer size comes from available(), and a single read fills it before the bytes
            // are decoded as UTF-8.
            int size = wall.available();
            byte[] buffer = new byte[size];
            wall.read(buffer);
            wall.close();
            data = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("Data");

            // Each element needs id, name_category, title and image. The first missing key throws
            // JSONException, which keeps earlier items in dataItems. No adapter is set, and the
            // error is shown as a long toast.
            for (int i = 0; i < jsonArray.length(); i++) {
                // Loop melalui JSONArray untuk mendapatkan data setiap wallpaper
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                int id = jsonObject1.getInt("id");
                String name_category = jsonObject1.getString("name_category");
                String title = jsonObject1.getString("title");
                String image = jsonObject1.getString("image");

                Wallpaper data_product = new Wallpaper(id, name_category, title, image);
                dataItems.add(data_product);
            }
            searchAdapter = new AdWallpaperAdapter(dataItems, getContext());
            recyclerView.setAdapter(searchAdapter);
        } catch (JSONException e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
