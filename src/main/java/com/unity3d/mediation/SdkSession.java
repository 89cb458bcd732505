package com.unity3d.mediation;

import com.unity3d.mediation.tracking.EventTracker;

// One initialize call's game (app) id, with the trackers and token source ad loads use.
public class SdkSession {
    public final String gameId;
    public final EventTracker eventTracker;
    public final HeaderBiddingTokenSource tokenCollector;

    public SdkSession(String gameId, EventTracker eventTracker, HeaderBiddingTokenSource tokenCollector) {
        this.gameId = gameId;
        this.eventTracker = eventTracker;
        this.tokenCollector = tokenCollector;
    }

    public String getAppId() {
        return gameId;
    }
}
