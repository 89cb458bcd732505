/*
 * Fills a three-column grid with a list of other apps, using the same two-path load as the
 * categories screen. When a network is reported it runs a Volley GET handled by
 * MoreResponseListener and MoreErrorListener; otherwise it calls loadMoreFromAssets. Each path
 * reads the "More" array, turns each element into a MoreApp with id, title, image and link,
 * appends it to the public moreItems list and sets a new MoreAdapter. The asset fallback reads the
 * same wallpaper.json file as the category and search screens, so that file has to hold a "More"
 * array too.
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
import com.priraren.cute_halloween_wallpaper.adapter.MoreAdapter;
import com.priraren.cute_halloween_wallpaper.model.MoreApp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends Fragment {
    public Activity activity;
    public RecyclerView recyclerView;
    public List<MoreApp> moreItems;
    public MoreAdapter moreAdapter;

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
        // Three columns here, against two on the wallpaper, category and search screens.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Recreated with each view so the response listener and the asset loader add to an empty
        // list.
        moreItems = new ArrayList<>();
        activity = getActivity();

        //ambil data dari URL
        String url = "https://wallpaper-data.example/dev/jsonfiles/more_apps_v1.json";
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected or not available, sends the load to the
        // asset file instead.
        boolean isConnected = networkInfo != null &&
                networkInfo.isConnected() &&
                networkInfo.isAvailable();

        if (isConnected) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading...");
            dialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new MoreResponseListener(this, dialog),
                    new MoreErrorListener(this, dialog));
            //tambahkan ke antrian request
            Volley.newRequestQueue(getActivity()).add(stringRequest);
        } else {
            loadMoreFromAssets();
        }
        return rootView;
    }

    /**
     * Reads activity, moreItems and recyclerView, which onCreateView sets before calling it.
     */
    public void loadMoreFromAssets() {
        String data = null;
        try {
            InputStream wall = activity.getAssets().open("wallpaper.json");
            // The buffer length comes from available(), and one read fills it before UTF-8
            // decoding.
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
            JSONArray jsonArray = jsonObject.getJSONArray("More");

            // A missing id, title, image or link key throws JSONException and ends the loop. Items
            // already added stay, no adapter is set, and the message is shown as a long toast.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                int id = jsonObject1.getInt("id");
                String title = jsonObject1.getString("title");
                String image = jsonObject1.getString("image");
                String link = jsonObject1.getString("link");

                MoreApp moreItem = new MoreApp(id, title, image, link);
                moreItems.add(moreItem);
            }

            moreAdapter = new MoreAdapter(moreItems, getContext());
            recyclerView.setAdapter(moreAdapter);
        } catch (JSONException e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
