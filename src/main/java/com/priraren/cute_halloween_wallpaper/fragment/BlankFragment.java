package com.priraren.cute_halloween_wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.m;

import com.priraren.cute_halloween_wallpaper.R;

/**
 * Fragment that only inflates the fragment_blank layout; it keeps no fields and loads no data.
 */
public class BlankFragment extends m {
    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        h();
    }
    @Override
    public View M(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }
}
