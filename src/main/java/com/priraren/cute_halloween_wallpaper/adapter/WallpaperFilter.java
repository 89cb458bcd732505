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
        // An empty query restores the full list itself, not a copy. Runs on the filter's worker
        // thread, so the list the grid binds from is only swapped in publishResults.
        FilterResults filterResults = new FilterResults();
        if(filterPattern.isEmpty()){
            filterResults.values = AdWallpaperAdapter.allWallpapers;
        }else{
            final ArrayList<Wallpaper> filterWallpapers = new ArrayList<>();
            for(final Wallpaper w: AdWallpaperAdapter.allWallpapers){
                if(w.title.toLowerCase().contains(filterPattern) ||
                        w.category.toLowerCase().contains(filterPattern)){
                    filterWallpapers.add(w);
                }
            }
            filterResults.values = filterWallpapers;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        AdWallpaperAdapter.wallpapers = (ArrayList<Wallpaper>) filterResults.values;
        // Any number of rows may change, so the whole list is rebound.
        adapter.notifyDataSetChanged();
    }
}
