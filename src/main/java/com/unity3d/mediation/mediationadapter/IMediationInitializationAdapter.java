/*
 * Implemented per network and created by MediationAdaptersManager as a single shared instance, so
 * state such as a fetched token carries over between calls.
 */
package com.unity3d.mediation.mediationadapter;

import android.content.Context;

// A network's SDK initialization and header-bidding token.
public interface IMediationInitializationAdapter {
    void initialize(Context context, IMediationInitializationListener listener, MediationAdapterConfiguration configuration);

    void getHeaderBiddingToken(Context context, IHeaderBiddingTokenFetchListener listener);
}
