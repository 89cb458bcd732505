/*
 * Plain data holder with public fields for another app's title, image and link; the constructor
 * takes an id but keeps only these three.
 */
package com.priraren.cute_halloween_wallpaper.model;

/** One entry of the "More" array: another app and its store link. Nothing reads the id. */
public class MoreApp {
    public String title;
    public String image;
    public String link;

    public MoreApp(int id, String title, String image, String link) {
        this.title = title;
        this.image = image;
        this.link = link;
    }
}
