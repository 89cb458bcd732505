/*
 * Value type for one wallpaper with public mutable fields; equality and hashing cover all four
 * fields, so two instances built from the same values match in lookups and hash sets.
 */
package com.priraren.cute_halloween_wallpaper.model;

import java.util.Objects;

/**
 * One wallpaper of the "Data" array. Compared by value: favourites reloaded from storage are
 * matched against list items.
 */
public class Wallpaper {
    public int id;
    public String category;
    public String title;
    public String imageUrl;

    public Wallpaper(int id, String category, String title, String imageUrl) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Wallpaper)) return false;
        Wallpaper w = (Wallpaper) o;
        // Objects.equals lets any field be null; a wallpaper whose title later changed no longer
        // equals its stored copy.
        return id == w.id && Objects.equals(category, w.category) && Objects.equals(title, w.title)
                && Objects.equals(imageUrl, w.imageUrl);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects hash alike; changing a field of an
        // object already in a hash set makes it unfindable there.
        return Objects.hash(id, category, title, imageUrl);
    }
}
