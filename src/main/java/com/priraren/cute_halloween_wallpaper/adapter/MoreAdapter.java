/*
 * Shows a list of other apps, each row with a title and a Picasso-loaded image. Tapping a row
 * opens its link through an ACTION_VIEW intent, and the system picks the app that handles it. The
 * item list is static and replaced by each new adapter.
 */
package com.priraren.cute_halloween_wallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priraren.cute_halloween_wallpaper.R;
import com.priraren.cute_halloween_wallpaper.model.MoreApp;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Shared by all instances; the constructor writes it through this, which still sets the one
     * static field.
     */
    public static List<MoreApp> items;

    public MoreAdapter(List<MoreApp> items, Context ctx) {
        this.items = items;
        context = ctx;

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof MoreViewHolder){
            final MoreApp m = items.get(position);
            MoreViewHolder view = (MoreViewHolder) holder;

            view.title.setText(m.title);
            Picasso.get().load(m.image).into(view.image, null);

            // The listener captures this bind's item, so the link opened is the one the row showed
            // when it was bound.
            view.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String linkStr = m.link;
                    // Uri.parse does not validate the link; if no installed app can handle it,
                    // startActivity throws ActivityNotFoundException.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(linkStr)));

                }
            });

        }
    }

    /**
     * View type 0 inflates an app row; any other type gets the progress layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == 0){
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_more, parent, false);
            viewHolder = new MoreViewHolder(v2);
        }else{
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            viewHolder = new ProgressViewHolder(v2);
        }
        return viewHolder;
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public RelativeLayout container;

        public MoreViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.txtApp);
            image = v.findViewById(R.id.imgApp);
            container = v.findViewById(R.id.linearLayout);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }
}
