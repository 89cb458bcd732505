/*
 * An immutable pair of ids that WaterfallService builds from the ad unit's waterfallId and the
 * winning line item's instanceId; the ad events of InstallationTracker take it.
 */
package com.unity3d.mediation.tracking;

// The waterfall and the line item instance an ad came from.
public class WaterfallInfo {
    public final String waterfallId;
    public final String instanceId;

    public WaterfallInfo(String waterfallId, String instanceId) {
        this.waterfallId = waterfallId;
        this.instanceId = instanceId;
    }

    public String getWaterfallId() {
        return waterfallId;
    }

    public String getInstanceId() {
        return instanceId;
    }
}
