/*
 * Contract for gathering bidding tokens: adapters are registered under a key, a timeout is set,
 * and getTokens then collects tokens for one game and installation.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.HeaderBiddingToken;

import java.util.ArrayList;

public interface HeaderBiddingTokenSource {
    void setTimeoutMillis(long timeoutMillis);

    void registerAdapter(String key, MediationAdapterWrapper adapter);

    ArrayList<HeaderBiddingToken> getTokens(String gameId, String installationId);
}
