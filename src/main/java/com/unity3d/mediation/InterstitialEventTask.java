/*
 * Runnable posted to the UI thread by InterstitialAdShowListener. Code 0 reports the ad closed,
 * and any other code builds the listener's impression data and publishes it under the ad unit ID.
 */
package com.unity3d.mediation;

public final class InterstitialEventTask implements Runnable {

    public final int eventType;
    public final InterstitialAdShowListener target;

    public InterstitialEventTask(InterstitialAdShowListener target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    // eventType picks the callback delivered on the UI thread
    @Override
    public void run() {
        switch (eventType) {
            case 0:
                target.listener.onInterstitialClosed(target.interstitialAd);
                break;
            default:
                // The builder is built here on the UI thread, after onImpression has set the event
                // ID and timestamp and then posted this task.
                ImpressionEventPublisher.publish(target.adUnitId, target.impressionData.build());
                break;
        }
    }

}
