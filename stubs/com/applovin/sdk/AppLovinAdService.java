// Stand-in for the AppLovin SDK's ad service. A load answers on the main looper with a blank ad,
// or with an error while AppLovinSdk.failLoads is set.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.failLoads) {
                listener.failedToReceiveAd(204); // no fill
            } else {
                listener.adReceived(new AppLovinAd());
            }
        });
    }
}
