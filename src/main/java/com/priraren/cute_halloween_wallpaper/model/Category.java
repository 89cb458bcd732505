/*
 * Plain data holder with public mutable fields for a category's title and image address.
 */
package com.priraren.cute_halloween_wallpaper.model;

/** One entry of the "Categories" array; title is its name_category. Nothing reads the id. */
public class Category {
    public String title;
    public String image;

    public Category(int id, String title, String image) {
        this.title = title;
        this.image = image;
    }
}
