/*
 * Network-specific factory for rewarded ads: implementors supply createAd and inherit load, which
 * passes each new ad's outcome to its waterfall request.
 */
package com.unity3d.mediation.mediationadapter.rewarded;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.waterfallservice.WaterfallRequest;

public interface IMediationRewardedAdapter {
    IMediationAd createAd(Context context, MediationAdapterConfiguration configuration);

    // Makes the line item's ad and loads it; the outcome goes to the waterfall request.
    default void load(Context context, MediationAdapterConfiguration configuration, WaterfallRequest<IMediationRewardedAd> request) {
        // createAd is declared to return IMediationAd, so this cast throws ClassCastException if
        // an implementor returns an ad that is not rewarded.
        IMediationRewardedAd ad = (IMediationRewardedAd) createAd(context, configuration);
        ad.load(request.listenerFor(ad));
    }
}
