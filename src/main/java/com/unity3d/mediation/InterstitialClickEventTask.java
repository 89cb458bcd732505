/*
 * Runnable posted to the UI thread by InterstitialAdShowListener that turns an event code into an
 * app callback. Code 0 reports a click and 1 publishes an impression with no data. Any other code,
 * 2 as the listener sends it, reports the ad shown.
 */
package com.unity3d.mediation;

public final class InterstitialClickEventTask implements Runnable {

    public final int eventType;
    public final InterstitialAdShowListener target;

    public InterstitialClickEventTask(InterstitialAdShowListener target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    // eventType picks the callback delivered on the UI thread
    @Override
    public void run() {
        switch (eventType) {
            case 0:
                target.listener.onInterstitialClicked(target.interstitialAd);
                break;
            case 1:
                // Null data is published when impression IDs are disabled; the data-carrying path
                // is in InterstitialEventTask.
                ImpressionEventPublisher.publish(target.adUnitId, null);
                break;
            default:
                target.listener.onInterstitialShowed(target.interstitialAd);
                break;
        }
    }

}
