/*
 * Bridges a rewarded video's load-phase callbacks to the mediation load listener. A loaded ad
 * reports success, and an error is mapped through MediationUtils into a load error and message.
 * Close, click, impression and completion events are left empty.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.mediation.MediationUtils;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;

public class FacebookRewardedLoadAdListener implements RewardedVideoAdListener {
    public final IMediationRewardedLoadListener loadListener;

    public FacebookRewardedLoadAdListener(FacebookRewardedAd facebookRewardedAd, IMediationRewardedLoadListener loadListener) {
        // Only the mediation listener is kept; the FacebookRewardedAd argument is not stored.
        this.loadListener = loadListener;
    }

    @Override
    public void onRewardedVideoClosed() {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        loadListener.onFailed(MediationUtils.facebookLoadError(adError), MediationUtils.facebookErrorMessage(adError));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loadListener.onLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
