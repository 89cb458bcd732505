/*
 * Turns the favourites list into one JSON array string and back, stored under a single key of a
 * private preferences file. storeFavorites replaces the whole saved list on every call, so callers
 * must pass the complete list. loadFavorites rebuilds Wallpaper objects from the same four keys,
 * and getWallpapers wraps it so the UI never receives null.
 */
package com.priraren.cute_halloween_wallpaper.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.priraren.cute_halloween_wallpaper.model.Wallpaper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites, kept on the device as one JSON array in the app's shared preferences, so they
 * survive a restart.
 */
public class WallpaperStore {
    public static final String PREFS_NAME = "wallpaper_favorites";
    public static final String FAVORITES = "favorites";

    public void storeFavorites(Context context, List<Wallpaper> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (Wallpaper w : favorites) {
                // Each wallpaper becomes an object with the keys id, name_category, title and
                // image; loadFavorites reads back exactly these keys, so renaming one here needs
                // the same change there.
                array.put(new JSONObject().put("id", w.id).put("name_category", w.category)
                        .put("title", w.title).put("image", w.imageUrl));
            }
        } catch (JSONException e) {
            // After a JSON error the array keeps only the entries added before it, and that
            // shorter array is still saved below.
            e.printStackTrace();
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply overwrites the previous string and writes to disk asynchronously; an empty list
        // stores an empty JSON array rather than removing the key, so a later load returns an
        // empty list, not null.
        prefs.edit().putString(FAVORITES, array.toString()).apply();
    }

    // null when nothing has been stored yet.
    public ArrayList<Wallpaper> loadFavorites(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The null default is what tells a missing key apart from a stored empty array.
        String json = prefs.getString(FAVORITES, null);
        if (json == null) {
            return null;
        }
        ArrayList<Wallpaper> favorites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // getInt and getString throw when a key is missing, which ends the loop early.
                favorites.add(new Wallpaper(o.getInt("id"), o.getString("name_category"),
                        o.getString("title"), o.getString("image")));
            }
        } catch (JSONException e) {
            // After a parse error the entries read so far are still returned, so the result can be
            // shorter than what was stored, but it is never null here.
            e.printStackTrace();
        }
        return favorites;
    }

    // The Favorites tab's list: the stored favourites, empty when none are stored.
    public ArrayList<Wallpaper> getWallpapers(Context context) {
        ArrayList<Wallpaper> favorites = loadFavorites(context);
        return favorites == null ? new ArrayList<>() : favorites;
    }
}
