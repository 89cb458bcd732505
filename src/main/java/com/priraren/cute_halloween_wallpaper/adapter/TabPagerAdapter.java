package com.priraren.cute_halloween_wallpaper.adapter;

import androidx.fragment.app.c0;
import androidx.fragment.app.m;
import androidx.fragment.app.x;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends c0 {
    public List<m> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TabPagerAdapter(x fm) {
        super(fm);
    }

    // Number of pages
    @Override
    public int c() {
        // The page count follows fragments only. titles is not counted, so the two lists can
        // differ in length.
        return fragments.size();
    }


}
