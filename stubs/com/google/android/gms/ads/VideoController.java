// Stand-in for Google Mobile Ads' VideoController. The stand-in's media holds no video, so no
// video event ever comes.
package com.google.android.gms.ads;

public class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        // onVideoEnd
        public void a() {
        }
    }

    // hasVideoContent
    public boolean a() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }
}
