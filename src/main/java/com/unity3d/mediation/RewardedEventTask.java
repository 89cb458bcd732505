/*
 * Runnable posted to the UI thread by RewardedAdShowListener that turns an event code into an app
 * callback. Code 0 reports closed, 1 clicked, and 2 builds and publishes the impression data. Any
 * other code, 3 as the listener sends it, reports shown.
 */
package com.unity3d.mediation;

public final class RewardedEventTask implements Runnable {

    public final int eventType;
    public final RewardedAdShowListener target;

    public RewardedEventTask(RewardedAdShowListener target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    // eventType picks the callback delivered on the UI thread
    @Override
    public void run() {
        switch (eventType) {
            case 0:
                target.listener.onRewardedClosed(target.rewardedAd);
                break;
            case 1:
                target.listener.onRewardedClicked(target.rewardedAd);
                break;
            case 2:
                // Built here on the UI thread, after onImpression has set the event ID and
                // timestamp and then posted this task.
                ImpressionEventPublisher.publish(target.adUnitId, target.impressionData.build());
                break;
            default:
                target.listener.onRewardedShowed(target.rewardedAd);
                break;
        }
    }

}
