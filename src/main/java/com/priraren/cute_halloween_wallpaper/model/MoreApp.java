package com.priraren.cute_halloween_wallpaper.model;

/** One entry of the "More" array: another app and its store link. */
public class MoreApp {
    public int id;
    public String title;
    public String image;
    public String link;

    public MoreApp(int id, String title, String image, String link) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.link = link;
    }
}
