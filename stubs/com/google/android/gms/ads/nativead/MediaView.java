// Stand-in for Google Mobile Ads' MediaView: the view a native ad's media shows in (inflated
// from the ad layouts).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A blank ad's media shows nothing, so it is not kept.
    public void setMediaContent(MediaContent mediaContent) {
    }
}
