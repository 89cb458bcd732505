// Stand-in for AppLovin MAX's banner view. A blank banner shows nothing, and no file sets a
// listener to tell, so a load has nothing to answer.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /**
     * Does nothing here, while AppLovin MAX's loadAd requests a banner and reports to the view's
     * listener.
     */
    public void loadAd() {
    }
}
