package com.priraren.cute_halloween_wallpaper.model;

/** One entry of the "Categories" array; title is its name_category. */
public class Category {
    public int id;
    public String title;
    public String image;

    public Category(int id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }
}
