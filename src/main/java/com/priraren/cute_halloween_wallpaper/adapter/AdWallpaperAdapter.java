/*
 * Feeds a RecyclerView grid of wallpapers, each card showing a title and a Picasso-loaded image,
 * and turns card taps into detail-screen launches plus interstitial ads at a set interval. Two
 * static lists are shared with WallpaperFilter: allWallpapers is what searches run over, and
 * wallpapers is what the grid counts, binds from and has swapped by the filter. When AdMob is
 * selected, each WallpaperViewHolder built starts an ad load into the interstitialAd field, and
 * the tap handler shows that ad and starts the next load. The tap count lives in SplashActivity's
 * static splashCounter, outside this adapter.
 */
package com.priraren.cute_halloween_wallpaper.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.priraren.cute_halloween_wallpaper.DetailWallpaperActivity;
import com.priraren.cute_halloween_wallpaper.MainActivity;
import com.priraren.cute_halloween_wallpaper.R;
import com.priraren.cute_halloween_wallpaper.SplashActivity;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;
import com.priraren.cute_halloween_wallpaper.model.Wallpaper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Wallpaper grid with search and interstitial ads. Each tap opens the detail screen. Every time
 * the tap counter reaches the value parsed from AppSettings.intervalInterstitial, an ad is shown from the provider named in
 * AppSettings.selectAdsInterstitial.
 */
public class AdWallpaperAdapter extends RecyclerView.Adapter {
    /**
     * Used to launch the detail screen and to load and show ads; the AdMob show call casts it to
     * Activity, so it must be one when AdMob is selected.
     */
    public Context context;
    /**
     * Built in the WallpaperViewHolder constructor from the five AdMob keywords and reused for
     * each reload after a tap; it stays null unless the provider is ADMOB.
     */
    public AdRequest adRequest;
    /**
     * The next AdMob ad ready to show. Every load callback writes it, so the latest load to finish
     * wins; it is set to null once shown or after a failed holder load.
     */
    public InterstitialAd interstitialAd;
    /**
     * Static so WallpaperFilter can replace it; it holds either the full list or a filtered one,
     * and a tap's position indexes into whichever is current.
     */
    public static ArrayList<Wallpaper> wallpapers;
    public static ArrayList<Wallpaper> allWallpapers;

    /**
     * Static holder for the intent built by the most recent tap; each tap overwrites it.
     */
    public static Intent detailIntent;

    /**
     * Both static lists start as the same reference, not copies, and each new adapter replaces
     * whatever an earlier instance set.
     */
    public AdWallpaperAdapter(ArrayList<Wallpaper> items, Context ctx) {
        allWallpapers = items;
        wallpapers = items;
        context = ctx;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid rather than throwing.
        return wallpapers == null ? 0 : wallpapers.size();
    }


    /**
     * Only wallpaper holders are filled; any other holder is left as inflated. The image is
     * decoded to 300 by 800 pixels and center-cropped to fill that box, and the click listener
     * captures this bind's position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof WallpaperViewHolder) {
            final Wallpaper wall = wallpapers.get(position);
            WallpaperViewHolder view = (WallpaperViewHolder) holder;

            view.title.setText(wall.title);
            Picasso.get().load(wall.imageUrl)
                    .resize(300, 800)
                    .centerCrop()
                    .into(view.image, null);


            view.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 1 marks the click as coming from this adapter; WallpaperAdapter writes 2 for
                    // its own taps.
                    MainActivity.detailListSource = 1;
                    detailIntent = new Intent(context, DetailWallpaperActivity.class);
                    detailIntent.putExtra("position", position);
                    // The detail screen is started on every tap, whether or not an ad follows.
                    context.startActivity(detailIntent);

                    // Show an interstitial once the click counter reaches the configured interval
                    if (SplashActivity.splashCounter == Integer.parseInt(AppSettings.intervalInterstitial)) {

                        // If AppSettings.intervalInterstitial parses to 3, the counter goes 1, 2, 3, and the third tap shows an
                        // ad; then it resets to 1. parseInt throws if AppSettings.intervalInterstitial is not a decimal
                        // integer. An AppSettings.selectAdsInterstitial value matching no case shows nothing, but the counter
                        // still resets.
                        switch (AppSettings.selectAdsInterstitial){
                            case "ADMOB":
                                // The ad shown on this tap, if any; once shown it is spent.
                                final InterstitialAd shownAd = interstitialAd;
                                // Nulling the field right after show keeps the same ad from being
                                // shown twice; the next interval tap uses whatever the reload
                                // below stores.
                                if (interstitialAd != null) {
                                    interstitialAd.show((Activity) context);
                                    interstitialAd = null;
                                } else {
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                }

                                //Loading
                                InterstitialAd.load(context, AppSettings.admobInterstitialId, adRequest,
                                        new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                                // The callback parameter shadows the field, hence
                                                // the qualified name; the fresh ad waits for the
                                                // next interval tap.
                                                AdWallpaperAdapter.this.interstitialAd = interstitialAd;
                                                Log.i("ContentValues", "onAdLoaded");
                                            }

                                            @Override
                                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                // When AdMob had no ad for this tap, the AppLovin
                                                // ad is shown if one was created and is ready;
                                                // otherwise MainActivity's own show and load
                                                // helpers are used. After a shown AdMob ad, none.
                                                if (shownAd != null) {
                                                    return;
                                                }
                                                if (MainActivity.maxInterstitialAd != null && MainActivity.maxInterstitialAd.isReady()) {
                                                    MainActivity.maxInterstitialAd.showAd();
                                                    MainActivity.maxInterstitialAd.loadAd();

                                                } else {
                                                    MainActivity.showInterstitialAd();
                                                    MainActivity.loadInterstitialAd();

                                                }
                                                if (MainActivity.maxInterstitialAd != null) {
                                                    MainActivity.maxInterstitialAd.loadAd();
                                                }
                                            }
                                        });
                                //Loading Finished

                                break;
                            // Needs MainActivity.maxInterstitialAd to exist already. It shows the
                            // AppLovin ad when ready, otherwise falls back to MainActivity's own
                            // show and load helpers, then asks for another load.
                            case "APPLOVIN":
                                //ApplovinINit
                                if (MainActivity.maxInterstitialAd.isReady()) {
                                    MainActivity.maxInterstitialAd.showAd();
                                    MainActivity.maxInterstitialAd.loadAd();

                                } else {
                                    MainActivity.showInterstitialAd();
                                    MainActivity.loadInterstitialAd();

                                }
                                MainActivity.maxInterstitialAd.loadAd();
                                //ApplovinINit End
                                break;
                            // Both showing and reloading are left entirely to MainActivity's
                            // helpers.
                            case "UNITY":
                                //Unity Init
                                MainActivity.showInterstitialAd();
                                MainActivity.loadInterstitialAd();
                                //Unity Init End
                                break;
                        }

                        // Runs after the switch for every provider, so the cycle restarts even
                        // when the AdMob ad was not ready and nothing was shown.
                        SplashActivity.splashCounter = 1;
                    } else {
                        SplashActivity.splashCounter++;
                    }
                }
            });
        }
    }

    /**
     * View type 0 gets a wallpaper card and any other value gets a progress row; each new
     * wallpaper holder may also start an AdMob load.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false);
            viewHolder = new WallpaperViewHolder(v2);
        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            viewHolder = new ProgressViewHolder(v2);
        }
        return viewHolder;
    }

    /**
     * An inner class, not static, because the constructor writes the adapter's adRequest and
     * interstitialAd fields.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public CardView card;

        public WallpaperViewHolder(View v) {
            super(v);

            // With ADMOB selected, every holder creation builds a fresh keyword request and starts
            // a load, so a grid that creates several holders issues several loads and keeps the
            // last one to finish. APPLOVIN and UNITY do nothing here.
            if(AppSettings.selectAdsInterstitial.equals("ADMOB")){
                AdRequest.Builder build = new AdRequest.Builder();
                //google Ads Request
                build.addKeyword(AppSettings.admobKeyword1);
                build.addKeyword(AppSettings.admobKeyword2);
                build.addKeyword(AppSettings.admobKeyword3);
                build.addKeyword(AppSettings.admobKeyword4);
                build.addKeyword(AppSettings.admobKeyword5);
                adRequest = build.build();

                //InsertialAdmob
                InterstitialAd.load(context, AppSettings.admobInterstitialId, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                AdWallpaperAdapter.this.interstitialAd = interstitialAd;
                                Log.i("ContentValues", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.i("ContentValues", loadAdError.getMessage());
                                // This is the adapter's field, since this callback has no
                                // parameter of that name; a failure here clears it even if another
                                // holder's load had already filled it.
                                interstitialAd = null;
                            }
                        });

            }else if(AppSettings.selectAdsInterstitial.equals("APPLOVIN")){
                //Applovin
            }else if(AppSettings.selectAdsInterstitial.equals("UNITY")){
                //UNITY

            }
            // If any of these ids is missing from list_wallpaper, the field stays null and binding
            // throws.
            title = v.findViewById(R.id.txtWall);
            image = v.findViewById(R.id.imgWall);
            card = v.findViewById(R.id.cdWall);
        }
    }

    /**
     * Holder for the loading row; it keeps no reference to its ProgressBar, so the row is only
     * shown, never updated.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }
}
