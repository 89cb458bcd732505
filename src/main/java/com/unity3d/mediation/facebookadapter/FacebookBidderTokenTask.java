/*
 * Keeps the adapter and context for a later run, which passes the context to BidderTokenProvider
 * and stores the returned token through the adapter's token set call; nothing is returned and no
 * listener is told here.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.BidderTokenProvider;

// Runnable for a background thread: fetches the Audience Network bidder token into the
// FacebookInitializationAdapter's token cache (the call blocks, so never on the main thread).
public final class FacebookBidderTokenTask implements Runnable {
    public final FacebookInitializationAdapter adapter;
    public final Context context;

    public FacebookBidderTokenTask(FacebookInitializationAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void run() {
        this.adapter.token.set(BidderTokenProvider.getBidderToken(this.context));
    }
}
