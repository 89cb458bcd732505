/*
 * Binds wallpapers into cards with a title and a Picasso-loaded image. A tap opens
 * DetailWallpaperActivity with the tapped position and sets MainActivity.detailListSource to 2.
 * Unlike AdWallpaperAdapter it has no search, ad or tap-count logic, and its static wallpapers
 * list is separate from that adapter's.
 */
package com.priraren.cute_halloween_wallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.priraren.cute_halloween_wallpaper.DetailWallpaperActivity;
import com.priraren.cute_halloween_wallpaper.MainActivity;
import com.priraren.cute_halloween_wallpaper.R;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Static and replaced by each constructor; the position extras index into this list.
     */
    public static ArrayList<Wallpaper> wallpapers;

    /**
     * Holds the intent from the most recent tap; each tap overwrites it.
     */
    public static Intent detailIntent;

    public WallpaperAdapter(ArrayList<Wallpaper> items, Context ctx) {
        wallpapers = items;
        context = ctx;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid rather than throwing.
        return wallpapers == null ? 0 : wallpapers.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof WallpaperViewHolder){
            Wallpaper wall = wallpapers.get(position);
            WallpaperViewHolder view = (WallpaperViewHolder) holder;

            view.title.setText(wall.title);
            // Loaded at its source size with no resize or crop, unlike the AdWallpaperAdapter
            // grid.
            Picasso.get().load(wall.imageUrl).into(view.image, null);

            view.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2 marks the click as coming from this adapter, while AdWallpaperAdapter writes
                // 1; the value stays set until the next tap from either.
                MainActivity.detailListSource = 2;
                detailIntent = new Intent(context, DetailWallpaperActivity.class);
                detailIntent.putExtra("position", position);
                context.startActivity(detailIntent);

            }
          });
        }
    }

    /**
     * View type 0 gets a wallpaper card; any other value gets a progress row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == 0){
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false);
            viewHolder = new WallpaperViewHolder(v2);
        }else{
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            viewHolder = new ProgressViewHolder(v2);
        }
        return viewHolder;
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public CardView card;

        public WallpaperViewHolder(View v) {
            super(v);

            // Uses the same list_wallpaper ids as AdWallpaperAdapter but starts no ad loads.
            title = v.findViewById(R.id.txtWall);
            image = v.findViewById(R.id.imgWall);
            card = v.findViewById(R.id.cdWall);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }
}
