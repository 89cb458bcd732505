/*
 * Relays a rewarded adapter's show events to the app's listener and to tracking, and for rewards
 * optionally sends a server-to-server redeem event. App callbacks are posted to the activity's UI
 * thread, mostly through RewardedEventTask codes, while tracking runs on the calling thread.
 * Clicks, shows, closes, impressions and rewards go to the installation tracker; show failures and
 * reward grants go to the event tracker. Closing or failing marks the ad UNLOADED before the
 * callback is posted.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.s2s.S2sEventRequest;
import com.unity3d.mediation.s2s.S2sEvents;
import com.unity3d.mediation.s2s.S2sLogCallback;
import com.unity3d.mediation.s2s.S2sTracker;
import com.unity3d.mediation.s2s.v1.proto.S2SAction;
import com.unity3d.mediation.s2s.v1.proto.S2SAdNetwork;
import com.unity3d.mediation.s2s.v1.proto.S2SEvents$S2SEvent;
import com.unity3d.mediation.s2s.v1.proto.S2SPlatform;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.InstallationTracker;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

import java.util.Date;
import java.util.UUID;

public class RewardedAdShowListener implements IMediationRewardedShowListener {

    public final RewardedAd rewardedAd;
    public final RewardedAdShowOptions showOptions;
    public final IRewardedAdShowListener listener;
    public final InstallationTracker tracker;
    public final EventTracker trackingListener;
    public final S2sEvents s2sEventSender;
    public final String lineItemId;
    public final AdNetwork adNetwork;
    public final String adUnitId;
    public final String appId;
    public final ImpressionData.Builder impressionData;
    public final boolean assignImpressionIds;
    public final WaterfallInfo waterfallInfo;
    public final String placementId;
    public final Enums.UsageType usageType;
    public final String requestId;
    public final Activity activity;

    public RewardedAdShowListener(
            RewardedAd rewardedAd,
            RewardedAdShowOptions showOptions,
            IRewardedAdShowListener listener,
            InstallationTracker tracker,
            EventTracker trackingListener,
            S2sEvents s2sEventSender,
            String lineItemId,
            AdNetwork adNetwork,
            String adUnitId,
            String appId,
            ImpressionData.Builder impressionData,
            WaterfallInfo waterfallInfo,
            boolean assignImpressionIds,
            String placementId,
            Enums.UsageType usageType,
            String requestId,
            Activity activity) {
        this.rewardedAd = rewardedAd;
        this.showOptions = showOptions;
        this.listener = listener;
        this.tracker = tracker;
        this.trackingListener = trackingListener;
        this.s2sEventSender = s2sEventSender;
        this.lineItemId = lineItemId;
        this.adNetwork = adNetwork;
        this.adUnitId = adUnitId;
        this.appId = appId;
        this.impressionData = impressionData;
        this.assignImpressionIds = assignImpressionIds;
        this.waterfallInfo = waterfallInfo;
        this.placementId = placementId;
        this.usageType = usageType;
        this.requestId = requestId;
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        // Code 1 in RewardedEventTask delivers onRewardedClicked.
        activity.runOnUiThread(new RewardedEventTask(this, 1));
        tracker.trackAdClicked(lineItemId, adNetwork, waterfallInfo, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void onUserRewarded(IMediationReward mediationReward) {
        // A reward is recorded twice: as a user-rewarded event with waterfall details, and as a
        // reward grant carrying the reward's type and amount.
        tracker.trackUserRewarded(lineItemId, adNetwork, waterfallInfo, appId, adUnitId, placementId, usageType, requestId);
        trackingListener.trackRewardGranted(
                appId,
                adUnitId,
                waterfallInfo.getInstanceId(),
                adNetwork,
                mediationReward.getType(),
                mediationReward.getAmount()
        );
        // The redeem event is built only when the show options carry redeem data; null options or
        // missing data skip straight to the app callback.
        if (showOptions != null && showOptions.getS2SRedeemData() != null) {
            RewardedAdShowOptions.S2SRedeemData redeemData = showOptions.getS2SRedeemData();
            // The cast requires the sender to be an S2sTracker; any other S2sEvents implementation
            // throws ClassCastException here, after both tracking calls above have already run.
            S2sTracker s2sTracker = (S2sTracker) s2sEventSender;
            String baseUrl = s2sTracker.baseUrl;
            // Redeem callbacks are only sent when an S2S endpoint is configured
            if (baseUrl != null && baseUrl.length() != 0) {
                String url = baseUrl + "/api/v1/events";
                S2SAdNetwork s2sAdNetwork;
                // Switching on a null enum throws NullPointerException in Java, so a missing
                // network is mapped to UNKNOWN without entering the switch.
                if (adNetwork != null) {
                    // Maps the AdNetwork to its S2S counterpart
                    switch (adNetwork) {
                        case ADCOLONY:
                            s2sAdNetwork = S2SAdNetwork.ADCOLONY;
                            break;
                        case ADMOB:
                            s2sAdNetwork = S2SAdNetwork.ADMOB;
                            break;
                        case APPLOVIN:
                            s2sAdNetwork = S2SAdNetwork.APPLOVIN;
                            break;
                        case FACEBOOK:
                            s2sAdNetwork = S2SAdNetwork.FACEBOOK;
                            break;
                        case IRONSOURCE:
                            s2sAdNetwork = S2SAdNetwork.IRONSOURCE;
                            break;
                        case MOPUB:
                            s2sAdNetwork = S2SAdNetwork.MOPUB;
                            break;
                        case UNITY:
                            s2sAdNetwork = S2SAdNetwork.UNITY;
                            break;
                        case VUNGLE:
                            s2sAdNetwork = S2SAdNetwork.VUNGLE;
                            break;
                        default:
                            // Networks without a listed S2S counterpart are reported as UNKNOWN.
                            s2sAdNetwork = S2SAdNetwork.UNKNOWN;
                            break;
                    }
                } else {
                    s2sAdNetwork = S2SAdNetwork.UNKNOWN;
                }
                // The event combines the user ID and custom data from the redeem options with app,
                // ad unit, waterfall, session, instance and line item identifiers.
                S2SEvents$S2SEvent s2sEvent = S2SEvents$S2SEvent.newBuilder()
                        .setAction(S2SAction.S2S_ACTION_REDEEM_CALLBACKS)
                        .setUserId(redeemData.getUserId())
                        .setCustomizedData(redeemData.getCustomData())
                        .setAppId(appId)
                        .setAdUnitId(adUnitId)
                        .setLoggingData(S2SEvents$S2SEvent.LoggingData.newBuilder()
                                .setAdNetwork(s2sAdNetwork)
                                .setWaterfallId(waterfallInfo.getWaterfallId())
                                .setSessionId(s2sTracker.session.sessionId)
                                .setInstanceId(waterfallInfo.getInstanceId())
                                .setLineItemId(lineItemId)
                                .setPlatform(S2SPlatform.PLATFORM_ANDROID)
                                .build()
                        ).build();
                // The request is handed to the tracker's retry scheduler, labelled with the action
                // name and logged through S2sLogCallback.
                s2sTracker.retryScheduler.execute(
                        new S2sEventRequest(s2sTracker, s2sEvent, url),
                        "S2S_ACTION_REDEEM_CALLBACKS",
                        new S2sLogCallback(),
                        2);
            }
        }
        // The app receives the reward last, after both tracking calls and the optional redeem
        // event; the event wraps the adapter's reward object.
        RewardedAdRewardEvent event = new RewardedAdRewardEvent(mediationReward);
        activity.runOnUiThread(() -> listener.onUserRewarded(rewardedAd, event));
    }

    @Override
    public void onFailed(ShowError error, String errorMessage) {
        // Set before posting, so the app's failure callback sees the ad as UNLOADED.
        rewardedAd.stateManager.setState(AdState.UNLOADED);
        activity.runOnUiThread(() -> listener.onRewardedFailed(rewardedAd, error, errorMessage));
        trackingListener.trackShowFailed(appId, AdUnitFormat.AD_UNIT_FORMAT_REWARDED, adUnitId, waterfallInfo.getInstanceId(), lineItemId, adNetwork, usageType, error);
    }

    @Override
    public void onClosed() {
        rewardedAd.stateManager.setState(AdState.UNLOADED);
        // Code 0 delivers onRewardedClosed, and the state above is already UNLOADED when it runs.
        activity.runOnUiThread(new RewardedEventTask(this, 0));
        tracker.trackAdClosed(lineItemId, adNetwork, waterfallInfo, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void onShown() {
        // Code 3 falls to RewardedEventTask's default branch, which delivers onRewardedShowed.
        activity.runOnUiThread(new RewardedEventTask(this, 3));
        tracker.trackAdShown(lineItemId, adNetwork, waterfallInfo, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void onImpression() {
        // With impression IDs enabled, a random event ID and the current epoch time in
        // milliseconds are written into the shared builder, then code 2 builds and publishes it on
        // the UI thread. Otherwise null impression data is published directly.
        if (assignImpressionIds) {
            impressionData.eventId = UUID.randomUUID().toString();
            impressionData.timestamp = String.valueOf(new Date().getTime());
            activity.runOnUiThread(new RewardedEventTask(this, 2));
        } else {
            activity.runOnUiThread(() -> ImpressionEventPublisher.publish(adUnitId, null));
        }
        tracker.trackAdImpression(lineItemId, adNetwork, waterfallInfo, appId, adUnitId, placementId, usageType, requestId);
    }
}
