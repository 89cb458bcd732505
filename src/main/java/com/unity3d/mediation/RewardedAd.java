/*
 * load and show share one AdStateHolder: load moves it to LOADING, then LOADED or UNLOADED, on the
 * single SDK executor and keeps the line item that filled in loaded. show accepts only LOADED,
 * switches to SHOWING and hands that line item's ad a RewardedAdShowListener. Unlike the
 * interstitial path, each show also builds a new S2sTracker from the shared sender, the retry
 * manager and the tracker's session id.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.AdStateHolder;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.s2s.S2sSession;
import com.unity3d.mediation.s2s.S2sTracker;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.waterfallservice.RewardedWaterfallRequest;
import com.unity3d.mediation.waterfallservice.WaterfallRequest;
import com.unity3d.mediation.waterfallservice.WaterfallService;

import java.util.UUID;

/**
 * A rewarded ad unit: as InterstitialAd, plus the reward and, with S2S redeem data in the show
 * options, its server-to-server redeem event.
 */
public class RewardedAd {
    public final Activity activity;
    public final String adUnitId;
    /**
     * A fresh random id per ad object, kept by its state holder.
     */
    public final AdStateHolder stateManager = new AdStateHolder(UUID.randomUUID().toString());
    // The line item that loaded.
    public WaterfallRequest<IMediationRewardedAd> loaded;

    public RewardedAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void load(IRewardedAdLoadListener listener) {
        stateManager.setState(AdState.LOADING);
        // Queued on the shared single-thread executor, behind any initialization or load already
        // submitted.
        UnityMediation.executor.submit(() -> {
            try {
                // Returns the line item that filled or throws LoadFailureException; its loadError
                // and message go to onRewardedFailedLoad.
                loaded = WaterfallService.load(activity, adUnitId, AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                        new RewardedAdWaterfallFactory(activity), RewardedWaterfallRequest::new);
                // LOADED is set before the callback is posted, so calling show from
                // onRewardedLoaded works.
                stateManager.setState(AdState.LOADED);
                activity.runOnUiThread(() -> listener.onRewardedLoaded(this));
            } catch (LoadFailureException e) {
                // UNLOADED makes a later show fail with AD_NOT_LOADED.
                stateManager.setState(AdState.UNLOADED);
                activity.runOnUiThread(() -> listener.onRewardedFailedLoad(this, e.loadError, e.getMessage()));
            }
        });
    }

    // showOptions may be null.
    public void show(IRewardedAdShowListener listener, RewardedAdShowOptions showOptions) {
        // Any state but LOADED, a second show while SHOWING included, fails at once and leaves the
        // state as it was.
        if (stateManager.state.get() != AdState.LOADED) {
            activity.runOnUiThread(() -> listener.onRewardedFailed(this, ShowError.AD_NOT_LOADED, "The rewarded ad is not loaded."));
            return;
        }
        // Set before the network's show so a repeated call is refused; loaded still holds the line
        // item.
        stateManager.setState(AdState.SHOWING);
        WaterfallRequest<IMediationRewardedAd> item = loaded;
        String placementId = item.ad.getAdSourceInstance();
        // Tags the S2S events with the SDK's session id (the one SdkInitializer gives the tracker).
        S2sTracker s2sTracker = new S2sTracker(new S2sSession(UnityMediation.eventTracker.sessionId), UnityMediation.s2sSender, UnityMediation.retryManager);
        // showOptions is passed through unchecked, so the listener receives null when no options
        // were given.
        item.ad.show(activity, new RewardedAdShowListener(this, showOptions, listener, UnityMediation.eventTracker, UnityMediation.eventTracker,
                s2sTracker, item.lineItem.lineItemId, item.adNetwork, adUnitId, item.appId,
                new ImpressionData.Builder(adUnitId, item.adNetwork.name(), placementId), item.waterfallInfo,
                item.adUnit.assignImpressionIds, placementId, item.lineItem.usageType, item.requestId, activity));
    }
}
