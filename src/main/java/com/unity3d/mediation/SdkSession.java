/*
 * getAppId returns the game id, so the app id and the game id are the same value here.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.tracking.EventTracker;

// One initialize call's game (app) id; ad loads reach the tracker and token source through
// SdkInitializer, so the session keeps neither.
public class SdkSession {
    public final String gameId;

    public SdkSession(String gameId, EventTracker eventTracker, HeaderBiddingTokenSource tokenCollector) {
        this.gameId = gameId;
    }

    public String getAppId() {
        return gameId;
    }
}
