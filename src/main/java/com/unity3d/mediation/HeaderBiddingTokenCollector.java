/*
 * Collects header bidding tokens from every registered adapter in parallel and returns the ones
 * that arrive before a shared timeout. getTokens starts one fetch per adapter. Each adapter
 * reports success or failure to the event tracker and counts down one latch, while the calling
 * thread waits on that latch for up to timeoutMillis. Tokens are gathered in a concurrent map
 * keyed by registration key. That map is then joined back to the adapters map to build
 * HeaderBiddingToken objects that carry the network, init parameters and version details.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.instantiationservice.HeaderBiddingToken;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.tracking.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link HeaderBiddingTokenSource} that uses Mediation Adaptors to fetch header bidding tokens.
 */
public class HeaderBiddingTokenCollector implements HeaderBiddingTokenSource {
    /**
     * Serves both as each adapter's fetch timeout and as the caller's wait on the latch, so one
     * value bounds the whole getTokens call. It starts at the 100 ms floor that setTimeoutMillis
     * enforces.
     */
    public long timeoutMillis = 100;
    public final HashMap<String, MediationAdapterWrapper> adapters = new HashMap<>();

    public final EventTracker eventTracker;

    public HeaderBiddingTokenCollector(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    /**
     * @param timeoutMillis minimum value of timeout is 100 ms
     */
    @Override
    public void setTimeoutMillis(long timeoutMillis) {
        // Values under 100 are ignored and the previous timeout stays: setTimeoutMillis(50) after
        // the default leaves 100, while 250 is accepted.
        if (timeoutMillis < 100) {
            return;
        }
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void registerAdapter(final String key, final MediationAdapterWrapper adapter) {
        // Null or empty keys are dropped without notice. A repeated key replaces the earlier
        // adapter because HashMap.put overwrites.
        if (key == null || key.isEmpty()) {
            return;
        }
        adapters.put(key, adapter);
    }

    @Override
    public ArrayList<HeaderBiddingToken> getTokens(String gameId, String installationId) {
        var tokens = new ArrayList<HeaderBiddingToken>();

        // With no adapters there is nothing to wait on, so the empty list returns without creating
        // a latch or timer.
        if (adapters.isEmpty()) {
            return tokens;
        }

        Map<String, String> tokenMap = new ConcurrentHashMap<>();
        // The latch holds one count per adapter. Each state branch below counts down once, either
        // at once for an adapter that cannot fetch or in whichever listener callback fires. With
        // three adapters where one is INITIALIZING, the count drops to 2 straight away, and await
        // returns early once the other two report.
        var latch = new CountDownLatch(adapters.size());
        for(var entry : adapters.entrySet()) {
            var adapter = entry.getValue();
            var adNetworkName = adapter.getAdNetworkName();
            // Each adapter's start time feeds the elapsed time reported in every success or
            // failure event for that network.
            var startTime = SystemClock.elapsedRealtime();
            var errorMessageBase = "Unable to retrieve header bidding token for ad network: " + adNetworkName +
                    ", adapterVersion: " + MediationUtils.adapterVersion(adNetworkName) +
                    ", sdkVersion: " + MediationUtils.adNetworkSdkVersion(adNetworkName) +
                    ", due to:";
            // Only an INITIALIZED adapter is ready to fetch a token
            switch(adapter.getInitializationState()) {
                case INITIALIZING:
                    latch.countDown();
                    eventTracker.trackTokenFetchFailure(gameId, installationId, MediationUtils.toAdNetwork(adNetworkName),
                            HeaderBiddingTokenError.AD_NETWORK_INITIALIZING,
                            errorMessageBase + " Ad network is still initializing.", MediationUtils.elapsedMillis(startTime));
                    break;
                case UNINITIALIZED:
                    latch.countDown();
                    eventTracker.trackTokenFetchFailure(gameId, installationId, MediationUtils.toAdNetwork(adNetworkName),
                            HeaderBiddingTokenError.AD_NETWORK_FAILED_TO_INITIALIZE,
                            errorMessageBase + " Ad network has not initialized.", MediationUtils.elapsedMillis(startTime));
                    break;
                // Any state other than INITIALIZING or UNINITIALIZED goes on to a real fetch,
                // bounded by the same timeout.
                default:
                    adapter.fetchHeaderBiddingToken(new IHeaderBiddingTokenFetchListener() {
                        @Override
                        public void onHeaderBiddingTokenReceived(String token) {
                            String errorMessage;
                            // An empty token is treated like null: it is logged and tracked as
                            // NO_TOKEN and never enters the map.
                            if (token != null && !token.isEmpty()) {
                                // The map is keyed by registration key rather than network name,
                                // so the result loop can look the adapter back up.
                                tokenMap.put(entry.getKey(), token);
                                eventTracker.trackTokenFetchSuccess(gameId, installationId, MediationUtils.toAdNetwork(adNetworkName), MediationUtils.elapsedMillis(startTime));
                            } else {
                                errorMessage = errorMessageBase + " null or missing token returned by the ad network.";
                                Logger.info(errorMessage);
                                eventTracker.trackTokenFetchFailure(gameId, installationId, MediationUtils.toAdNetwork(adNetworkName),
                                        HeaderBiddingTokenError.NO_TOKEN, errorMessage, MediationUtils.elapsedMillis(startTime));
                            }
                            latch.countDown();
                        }

                        @Override
                        public void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String message) {
                            var elapsedTime = MediationUtils.elapsedMillis(startTime);
                            var errorMessage =  errorMessageBase + " " + message + " Whole token fetch operation took " + elapsedTime + " ms.";
                            eventTracker.trackTokenFetchFailure(gameId, installationId, MediationUtils.toAdNetwork(adNetworkName), error, errorMessage, elapsedTime);
                            latch.countDown();
                        }
                    }, timeoutMillis);
                    break;
            }
        }

        try {
            // Returns when every adapter has reported or the timeout passes, whichever comes
            // first. The boolean result is ignored, so a timeout simply yields fewer tokens.
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and falls through, so an interrupted caller still
            // receives whatever tokens had arrived.
            Thread.currentThread().interrupt();
        }

        // Only tokens present in the map at this point are returned; an adapter that has not
        // reported yet contributes nothing.
        for(var entry : tokenMap.entrySet()) {
            var adapter = adapters.get(entry.getKey());

            var adapterVersion = MediationUtils.adapterVersion(adapter.getAdNetworkName());
            var sdkVersion = MediationUtils.adNetworkSdkVersion(adapter.getAdNetworkName());
            var initParams = adapter.getInitParameters();

            tokens.add(new HeaderBiddingToken(adapter.getAdNetworkName(), tokenMap.get(entry.getKey()), initParams, adapterVersion, sdkVersion));
        }

        return tokens;
    }
}
