/*
 * Relays an interstitial adapter's show events to the app's listener and to tracking. Each
 * callback posts the app-facing notification to the activity's UI thread, through
 * InterstitialClickEventTask, InterstitialEventTask or a lambda. It reports the event on the
 * calling thread: clicks, shows, closes and impressions go to the installation tracker, and show
 * failures go to the event tracker. Closing or failing also marks the ad UNLOADED.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.InstallationTracker;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

import java.util.Date;
import java.util.UUID;

public class InterstitialAdShowListener implements IMediationInterstitialShowListener {

    public final InterstitialAd interstitialAd;
    public final IInterstitialAdShowListener listener;
    public final InstallationTracker tracker;
    public final EventTracker trackingListener;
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

    public InterstitialAdShowListener(
            InterstitialAd interstitialAd,
            IInterstitialAdShowListener listener,
            InstallationTracker tracker,
            EventTracker trackingListener,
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
        this.interstitialAd = interstitialAd;
        this.listener = listener;
        this.tracker = tracker;
        this.trackingListener = trackingListener;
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
        // Event code 0 in InterstitialClickEventTask delivers onInterstitialClicked.
        activity.runOnUiThread(new InterstitialClickEventTask(this, 0));
        tracker.trackAdClicked(lineItemId, adNetwork, waterfallInfo, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void onFailed(ShowError error, String errorMessage) {
        // The state is set before the callback is posted, so when the app's failure callback runs
        // on the UI thread the ad already reads as UNLOADED.
        interstitialAd.stateManager.setState(AdState.UNLOADED);
        activity.runOnUiThread(() -> listener.onInterstitialFailedShow(interstitialAd, error, errorMessage));
        trackingListener.trackShowFailed(appId, AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, waterfallInfo.getInstanceId(), lineItemId, adNetwork, usageType, error);
    }

    @Override
    public void onClosed() {
        interstitialAd.stateManager.setState(AdState.UNLOADED);
        // Code 0 in InterstitialEventTask delivers onInterstitialClosed, and the state above is
        // set first, as in onFailed.
        activity.runOnUiThread(new InterstitialEventTask(this, 0));
        tracker.trackAdClosed(lineItemId, adNetwork, waterfallInfo, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void onShown() {
        // Code 2 falls to the default branch of InterstitialClickEventTask, which delivers
        // onInterstitialShowed.
        activity.runOnUiThread(new InterstitialClickEventTask(this, 2));
        tracker.trackAdShown(lineItemId, adNetwork, waterfallInfo, appId, adUnitId, placementId, usageType, requestId);
    }

    @Override
    public void onImpression() {
        // With impression IDs enabled, a random event ID and the current epoch time in
        // milliseconds are written into the shared builder before posting, and code 1 of
        // InterstitialEventTask builds and publishes it on the UI thread. Otherwise code 1 of
        // InterstitialClickEventTask publishes null impression data.
        if (assignImpressionIds) {
            impressionData.eventId = UUID.randomUUID().toString();
            impressionData.timestamp = String.valueOf(new Date().getTime());
            activity.runOnUiThread(new InterstitialEventTask(this, 1));
        } else {
            activity.runOnUiThread(new InterstitialClickEventTask(this, 1));
        }
        tracker.trackAdImpression(lineItemId, adNetwork, waterfallInfo, appId, adUnitId, placementId, usageType, requestId);
    }
}
