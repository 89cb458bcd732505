/*
 * Binds a list of categories into rows with a title and a Picasso-loaded image. On a tap it
 * records the category's title in the static selectedCategory and opens CategoryActivity with the
 * tapped position as an extra. The category list is static, so the newest adapter's list is the
 * one every instance reads.
 */
package com.priraren.cute_halloween_wallpaper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priraren.cute_halloween_wallpaper.CategoryActivity;
import com.priraren.cute_halloween_wallpaper.R;
import com.priraren.cute_halloween_wallpaper.model.Category;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Written on each tap before CategoryActivity starts, so it holds the title of the most
     * recently tapped category; it is null until the first tap.
     */
    public static String selectedCategory;
    /**
     * Replaced by each constructor call; a null list yields zero rows.
     */
    public static List<Category> categories;

    public CategoryAdapter(List<Category> items, Context ctx) {
        categories = items;
        context = ctx;

    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }


    /**
     * The listener captures cat and this bind's position; a recycled row gets a new listener on
     * each bind, pointing at its current item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if(holder instanceof CategoryViewHolder){
            Category cat = categories.get(position);
            CategoryViewHolder view = (CategoryViewHolder) holder;

            view.title.setText(cat.title);
            Picasso.get().load(cat.image).into(view.image, null);

            view.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedCategory = cat.title;
                    Intent intent = new Intent(context, CategoryActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                }
            });

        }
    }

    /**
     * View type 0 inflates a category row; any other type gets the progress layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == 0){
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category, parent, false);
            viewHolder = new CategoryViewHolder(v2);
        }else{
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            viewHolder = new ProgressViewHolder(v2);
        }
        return viewHolder;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public RelativeLayout container;

        public CategoryViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.txtApp);
            image = v.findViewById(R.id.imgApp);
            // The tap target is the view with id linearLayout, held as a RelativeLayout; the
            // assignment throws ClassCastException if that view is of another type.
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
