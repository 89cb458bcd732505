/*
 * Initializes the Audience Network SDK for the mediation layer and supplies its bidder token for
 * header bidding. initialize configures the shared FacebookSdkInitializer and stores a bidder
 * token in the shared token field. It then reports success at once if the SDK is already up, or
 * else starts SDK initialization with a CallbackRelay wrapping the listener. getHeaderBiddingToken
 * starts at most one background FacebookBidderTokenTask per adapter and answers from whatever
 * token is stored at that moment.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;
import com.priraren.cute_halloween_wallpaper.CallbackRelay;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.facebookadapter.facebook.FacebookSdkInitializer;
import com.unity3d.mediation.facebookadapter.facebook.FacebookSdkProvider;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class FacebookInitializationAdapter implements IMediationInitializationAdapter {
    /**
     * Holds the latest bidder token and is shared between threads, hence atomic; it stays null
     * until a token is stored.
     */
    public AtomicReference<String> token = new AtomicReference<>(null);
    public AtomicBoolean tokenFetchStarted = new AtomicBoolean(false);

    @Override
    public void getHeaderBiddingToken(Context context, IHeaderBiddingTokenFetchListener headerBiddingTokenFetchListener) {
        // Only the first caller flips the flag from false to true, so later calls, even concurrent
        // ones, never start another task thread.
        if (tokenFetchStarted.compareAndSet(false, true)) {
            Thread thread = new Thread(new FacebookBidderTokenTask(this, context));
            thread.start();
        }
        // The answer does not wait for the task thread. A null or empty token, for example on a
        // first call before initialize stored one, is reported as a NO_TOKEN failure.
        String currentToken = token.get();
        if (currentToken != null && !currentToken.isEmpty()) {
            headerBiddingTokenFetchListener.onHeaderBiddingTokenReceived(token.get());
        } else {
            headerBiddingTokenFetchListener.onHeaderBiddingTokenFailed(HeaderBiddingTokenError.NO_TOKEN, "Facebook returned a null or empty token.");
        }
    }

    @Override
    public void initialize(Context context, IMediationInitializationListener listener, MediationAdapterConfiguration configuration) {

        FacebookSdkProvider sdkProvider = FacebookSdkInitializer.sdkProvider;
        ((FacebookSdkInitializer) sdkProvider).configure(context, configuration);
        try {
            // The token is stored before the initialization check, so getHeaderBiddingToken can
            // answer while SDK initialization is still pending.
            token.set(BidderTokenProvider.getBidderToken(context));
            if (AudienceNetworkAds.isInitialized(context)) {
                listener.onInitialized();
            } else {
                CallbackRelay initListener = new CallbackRelay(listener, 9);
                String sdkVersion = ((FacebookSdkInitializer) sdkProvider).getSdkVersion();

            ((FacebookSdkInitializer) sdkProvider).initialize(context, initListener, sdkVersion);
        }
        } catch (Throwable t) {
            // Any Throwable is logged and reported to the listener as a failure.
            Logger.warning("Failed to initialize Facebook Audience Network with an exception: " + t.getMessage());
            listener.onFailed(AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR, t.getMessage());
        }
    }
}
