package com.priraren.cute_halloween_wallpaper.adapter;

import android.widget.Filter;

import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import java.util.ArrayList;

/**
 * Narrows AdWallpaperAdapter.wallpapers to items whose title or category contains the query,
 * ignoring case.
 */
public class WallpaperFilter extends Filter {

    public final AdWallpaperAdapter adapter;
    public WallpaperFilter(AdWallpaperAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // The pattern and both fields are lowercased, so matching does not depend on case.
        String filterPattern = charSequence.toString().toLowerCase();
        // An empty query restores the full list itself, not a copy.
        if(filterPattern.isEmpty()){
            AdWallpaperAdapter.wallpapers = AdWallpaperAdapter.allWallpapers;
        }else{
            final ArrayList<Wallpaper> filterWallpapers = new ArrayList<>();
            for(final Wallpaper w: AdWallpaperAdapter.allWallpapers){
                if(w.title.toLowerCase().contains(filterPattern) ||
                        w.category.toLowerCase().contains(filterPattern)){
                    filterWallpapers.add(w);
                }
            }
            // Written on the filter's worker thread; publishResults assigns the same list again on
            // the UI thread.
            AdWallpaperAdapter.wallpapers = filterWallpapers;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = AdWallpaperAdapter.wallpapers;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        AdWallpaperAdapter.wallpapers = (ArrayList<Wallpaper>) filterResults.values;
        // Any number of rows may change, so the whole list is rebound.
        adapter.notifyDataSetChanged();
    }
}
