/*
 * Shows the wallpapers returned by WallpaperStore in a two-column grid, with no network check,
 * loading dialog or JSON parsing here. onCreateView loads the list synchronously before the
 * RecyclerView is set up, then hands it to a new WallpaperAdapter. activity is refreshed there as
 * well, since both the layout manager and the adapter take it.
 */
package com.priraren.cute_halloween_wallpaper.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priraren.cute_halloween_wallpaper.R;
import com.priraren.cute_halloween_wallpaper.adapter.WallpaperAdapter;
import com.priraren.cute_halloween_wallpaper.config.WallpaperStore;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import java.util.ArrayList;

public class GalleryFragment extends Fragment {
    public Activity activity;
    public RecyclerView recyclerView;
    public ArrayList<Wallpaper> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_recent, container, false);
        activity = getActivity();

        // Menggunakan kelas WallpaperStore untuk mengambil data wallpaper
        WallpaperStore wallpaperStore = new WallpaperStore();
        // items is replaced on every view creation, and the grid shows whatever getWallpapers
        // returns at that moment.
        items = wallpaperStore.getWallpapers(getActivity());

        // Mengatur RecyclerView
        recyclerView = rootView.findViewById(R.id.recWall);
        // Tells the RecyclerView that its own size does not change with the adapter contents, so
        // it can skip relayout when items change.
        recyclerView.setHasFixedSize(true);

        // Mengatur GridLayoutManager dengan 2 kolom
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Menggunakan WallpaperAdapter untuk mengisi data ke RecyclerView
        WallpaperAdapter adapter = new WallpaperAdapter(items, activity);
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
