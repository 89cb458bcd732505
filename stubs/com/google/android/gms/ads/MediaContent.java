// Stand-in for Google Mobile Ads' MediaContent: a native ad's media (NativeAd.getMediaContent()).
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
