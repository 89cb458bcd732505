/*
 * Fills a two-column grid with wallpaper categories, taken from a remote JSON file when a network
 * is reported and from the bundled wallpaper.json asset otherwise. onCreateView builds the
 * RecyclerView and an empty categories list. It then either queues a Volley GET, whose
 * CategoriesResponseListener and CategoriesErrorListener share one loading dialog, or calls
 * loadCategoriesFromAssets directly. Both data paths read the same "Categories" array, append to
 * the public categories list and set a new CategoryAdapter on recyclerView, so the listeners rely
 * on these public fields being set before the response arrives. A failed request only shows a
 * toast and does not fall back to the asset.
 */
package com.priraren.cute_halloween_wallpaper.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.priraren.cute_halloween_wallpaper.R;
import com.priraren.cute_halloween_wallpaper.adapter.CategoryAdapter;
import com.priraren.cute_halloween_wallpaper.model.Category;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesFragment extends Fragment {
    /**
     * Held so loadCategoriesFromAssets can reach the asset manager; it is set in onCreate and
     * again in onCreateView.
     */
    public Activity activity;
    public RecyclerView recyclerView; public CategoryAdapter adapter;
    public ArrayList<Category> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        final View rootView =  inflater.inflate(R.layout.fragment_recent, container, false);
        recyclerView = rootView.findViewById(R.id.recWall);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // A new list on every view creation, so entries from an earlier view are not carried over;
        // both load paths append to it.
        categories = new ArrayList<>();
        activity = getActivity();

        //ambil data dari URL
        String url = "https://wallpaper-data.example/dev/jsonfiles/oct/cute_halloween_oct_v1.json";

        // The connectivity check picks the data source: all three conditions must hold, and a null
        // active network counts as offline.
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Cek status koneksi ke internet
        boolean isConnected = networkInfo != null &&
                networkInfo.isConnected() &&
                networkInfo.isAvailable();
        if (isConnected) {
            // Memunculkan ProgressDialog saat Loading
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading...");
            dialog.show();
            // Melakukan request ke url json
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new CategoriesResponseListener(this, dialog),
                    new CategoriesErrorListener(this, dialog));
            // A new request queue is built for this single request, and the response arrives later
            // on the main thread, after rootView has been returned.
            Volley.newRequestQueue(getActivity()).add(stringRequest);
        } else {
            loadCategoriesFromAssets();
        }

        return rootView;
    }

    // Ini adalah metode untuk memuat data kategori dari file JSON di assets folder
    public void loadCategoriesFromAssets() {
        // Reads activity, categories and recyclerView, which onCreateView sets before calling it.
        String data = null;
        try {
            InputStream wall = activity.getAssets().open("wallpaper.json");
            // The buffer is sized from available() and filled with one read call, then decoded as
            // UTF-8.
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
            JSONArray jsonArray = jsonObject.getJSONArray("Categories");

            // Each element must have id, name_category and image. A missing key throws
            // JSONException, which ends the loop and keeps the items already added. No adapter is
            // set, and the error is shown as a long toast.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject4 = jsonArray.getJSONObject(i);
                int id = jsonObject4.getInt("id");
                String name_category = jsonObject4.getString("name_category");
                String image = jsonObject4.getString("image");

                Category category = new Category(id, name_category, image);
                categories.add(category);
            }

            adapter = new CategoryAdapter(categories, getContext());
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
