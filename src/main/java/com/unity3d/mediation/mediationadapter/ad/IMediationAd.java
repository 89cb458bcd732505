/*
 * One ad's life: it is loaded, then shown with a context, and each step reports through its own
 * listener.
 */
package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;

// One network ad, made by an adapter for one line item.
public interface IMediationAd {
    String getAdSourceInstance();

    void load(IMediationAdLoadListener loadListener);

    void show(Context context, IMediationAdShowListener showListener);
}
