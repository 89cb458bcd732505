/*
 * Formats each event as its name, then the stored game, session and installation ids, then the
 * given fields, and logs the line at fine level. The typed methods only choose an event name and a
 * field order. Ad events log the waterfall id instead of the whole WaterfallInfo.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

import java.util.Map;

/**
 * The SDK's diagnostic events (adapter initialization, tokens, shows, rewards) and the
 * installation's. No tracking service is reached from here: each event goes to the SDK's log,
 * tagged with the game, session and installation ids.
 */
public class EventTracker implements InstallationTracker {
    public String gameId;
    public String sessionId;
    public String installationId;

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setGameIdAndSessionId(String gameId, String sessionId) {
        this.gameId = gameId;
        this.sessionId = sessionId;
    }

    /**
     * Fields are appended through their string form. For example, after setting game g and session
     * s with no installation, track("x", "a", 3) logs "x game=g session=s installation=null a 3".
     */
    public void track(String event, Object... fields) {
        StringBuilder line = new StringBuilder(event).append(" game=").append(gameId).append(" session=").append(sessionId)
                .append(" installation=").append(installationId);
        // With an empty fields array, only the name and ids are logged; a Map field prints through
        // its toString.
        for (Object field : fields) {
            line.append(' ').append(field);
        }
        // At fine level nothing appears unless the UnityMediation logger lets fine records
        // through.
        Logger.fine(line.toString());
    }

    /**
     * The gameId and sessionId arguments are logged as fields alongside the stored ones, so the
     * line can carry both pairs.
     */
    public void trackAdapterInitialized(String gameId, String sessionId, AdNetwork adNetwork, Map<String, String> extraData, long durationMillis) {
        track("adapter_initialized", gameId, sessionId, adNetwork, extraData, durationMillis);
    }

    public void trackAdapterInitializationFailed(String gameId, String sessionId, AdNetwork adNetwork, Map<String, String> extraData, long durationMillis, String message, AdapterInitializationError error) {
        // The error comes before the message here, unlike the order of the parameters.
        track("adapter_initialization_failed", gameId, sessionId, adNetwork, extraData, durationMillis, error, message);
    }

    /**
     * The second parameter here is an installation id, logged after the stored ids.
     */
    public void trackTokenFetchSuccess(String gameId, String installationId, AdNetwork adNetwork, long durationMillis) {
        track("token_fetched", gameId, installationId, adNetwork, durationMillis);
    }

    public void trackTokenFetchFailure(String gameId, String installationId, AdNetwork adNetwork, HeaderBiddingTokenError error, String message, long durationMillis) {
        track("token_fetch_failed", gameId, installationId, adNetwork, error, message, durationMillis);
    }

    /**
     * format is the tracking AdUnitFormat from the v2 proto package, not Enums.AdUnitFormat.
     */
    public void trackShowFailed(String appId, AdUnitFormat format, String adUnitId, String instanceId, String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType, ShowError error) {
        track("show_failed", appId, format, adUnitId, instanceId, lineItemId, adNetwork, usageType, error);
    }

    /**
     * The type and amount are logged exactly as the reward gave them as strings.
     */
    public void trackRewardGranted(String appId, String adUnitId, String instanceId, AdNetwork adNetwork, String type, String amount) {
        track("reward_granted", appId, adUnitId, instanceId, adNetwork, type, amount);
    }

    /**
     * Logs the passed ids as fields only; it does not update the stored installationId, so
     * setInstallationId must be called separately.
     */
    @Override
    public void trackInstallation(String gameId, String installationId) {
        track("installation", gameId, installationId);
    }

    @Override
    public void trackConfigurationRequested(String appId, String adUnitId, String sdkVersion, String requestId) {
        track("configuration_requested", appId, adUnitId, sdkVersion, requestId);
    }

    @Override
    public void trackConfigurationReceived(String appId, String adUnitId, String sdkVersion, String requestId) {
        track("configuration_received", appId, adUnitId, sdkVersion, requestId);
    }

    @Override
    public void trackConfigurationRequestFailed(String appId, String adUnitId, String sdkVersion, String requestId) {
        track("configuration_request_failed", appId, adUnitId, sdkVersion, requestId);
    }

    @Override
    public void trackAdShown(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId) {
        // The five ad events share one field order and log only waterfallInfo.waterfallId, so
        // waterfallInfo must be non-null.
        track("ad_shown", lineItemId, adNetwork, waterfallInfo.waterfallId, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void trackAdClicked(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId) {
        track("ad_clicked", lineItemId, adNetwork, waterfallInfo.waterfallId, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void trackAdImpression(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId) {
        track("ad_impression", lineItemId, adNetwork, waterfallInfo.waterfallId, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void trackAdClosed(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId) {
        track("ad_closed", lineItemId, adNetwork, waterfallInfo.waterfallId, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void trackUserRewarded(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId) {
        // Unlike trackRewardGranted, this event carries no reward type or amount.
        track("user_rewarded", lineItemId, adNetwork, waterfallInfo.waterfallId, appId, adUnitId, placementId, usageType, requestId);
    }
}
