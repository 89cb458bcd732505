// Stand-in for Google Mobile Ads' NativeAd, under the short getter names the files call. The
// stand-in's ad is blank: every asset is null, and its media has no video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final MediaContent mediaContent = new MediaContent();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    // An image asset.
    public abstract static class Image {
        // getDrawable
        public abstract Drawable a();
    }

    // destroy
    public void a() {
    }

    // getAdvertiser
    public String b() {
        return null;
    }

    // getBody
    public String c() {
        return null;
    }

    // getCallToAction
    public String d() {
        return null;
    }

    // getHeadline
    public String e() {
        return null;
    }

    // getIcon
    public Image f() {
        return null;
    }

    // getMediaContent
    public MediaContent h() {
        return mediaContent;
    }

    // getPrice
    public String i() {
        return null;
    }

    // getStarRating
    public Double k() {
        return null;
    }

    // getStore
    public String l() {
        return null;
    }
}
