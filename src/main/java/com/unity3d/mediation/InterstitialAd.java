/*
 * Drives one interstitial ad unit. load marks the ad LOADING, runs the waterfall on the SDK's
 * single background executor and stores the line item that filled. show then checks the state and
 * hands that stored ad a show listener carrying the line item's tracking details. The
 * AdStateHolder is what gates show; loaded is written on the executor thread and read on the
 * caller's.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.AdStateHolder;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.waterfallservice.InterstitialWaterfallRequest;
import com.unity3d.mediation.waterfallservice.WaterfallRequest;
import com.unity3d.mediation.waterfallservice.WaterfallService;

import java.util.UUID;

/**
 * An interstitial ad unit. load runs the waterfall on the SDK's thread; the app's listeners are
 * called on the activity's UI thread.
 */
public class InterstitialAd {
    public final Activity activity;
    public final String adUnitId;
    /**
     * The random UUID gives each ad object its own id inside the holder.
     */
    public final AdStateHolder stateManager = new AdStateHolder(UUID.randomUUID().toString());
    // The line item that loaded.
    public WaterfallRequest<IMediationInterstitialAd> loaded;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void load(IInterstitialAdLoadListener listener) {
        stateManager.setState(AdState.LOADING);
        // Runs in order with initialization and every other load on the shared single-thread
        // executor.
        UnityMediation.executor.submit(() -> {
            try {
                // Returns the line item that filled or throws LoadFailureException, whose
                // loadError and message are passed on to the listener.
                loaded = WaterfallService.load(activity, adUnitId, AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                        new InterstitialAdWaterfallFactory(activity), InterstitialWaterfallRequest::new);
                // The state is set before the callback is posted, so a show called from
                // onInterstitialLoaded sees LOADED.
                stateManager.setState(AdState.LOADED);
                activity.runOnUiThread(() -> listener.onInterstitialLoaded(this));
            } catch (LoadFailureException e) {
                // With UNLOADED, a later show reports AD_NOT_LOADED instead of showing a stale ad.
                stateManager.setState(AdState.UNLOADED);
                activity.runOnUiThread(() -> listener.onInterstitialFailedLoad(this, e.loadError, e.getMessage()));
            }
        });
    }

    public void show(IInterstitialAdShowListener listener) {
        // Every state other than LOADED, including a second call while SHOWING, fails at once with
        // AD_NOT_LOADED and leaves the state unchanged.
        if (stateManager.state.get() != AdState.LOADED) {
            activity.runOnUiThread(() -> listener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "The interstitial ad is not loaded."));
            return;
        }
        // Set before the network's show, so a repeated call is refused; the stored line item
        // itself is kept.
        stateManager.setState(AdState.SHOWING);
        WaterfallRequest<IMediationInterstitialAd> item = loaded;
        String placementId = item.ad.getAdSourceInstance();
        // The event tracker fills two of the listener's parameters; the impression builder starts
        // with the unit id, network name and placement, and the listener fills in the rest per
        // impression.
        item.ad.show(activity, new InterstitialAdShowListener(this, listener, UnityMediation.eventTracker, UnityMediation.eventTracker,
                item.lineItem.lineItemId, item.adNetwork, adUnitId, item.appId,
                new ImpressionData.Builder(adUnitId, item.adNetwork.name(), placementId), item.waterfallInfo,
                item.adUnit.assignImpressionIds, placementId, item.lineItem.usageType, item.requestId, activity));
    }
}
