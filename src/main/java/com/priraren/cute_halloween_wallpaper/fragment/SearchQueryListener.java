/*
 * Filters the search grid as the user types. Each text change builds a WallpaperFilter over the
 * fragment's current searchAdapter and applies the new text.
 */
package com.priraren.cute_halloween_wallpaper.fragment;

import androidx.appcompat.widget.SearchView;

import com.priraren.cute_halloween_wallpaper.adapter.WallpaperFilter;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchFragment listener;
    public SearchQueryListener(SearchFragment fragment) {
        this.listener = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        new WallpaperFilter(listener.searchAdapter).filter(newText);
        return false;
    }
}
