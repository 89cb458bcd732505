/*
 * Declares the events an installation reports: the installation itself, the three outcomes of a
 * configuration request, and five things a shown ad can do. The ad events all take the same
 * arguments, including the WaterfallInfo and requestId that WaterfallService stores on the winning
 * WaterfallRequest.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

// The installation's events: configuration requests and what each shown ad did.
public interface InstallationTracker {
    void trackInstallation(String gameId, String installationId);

    /**
     * WaterfallService hands this tracker to ConfigurationFetcher together with a fresh UUID
     * requestId, the same value later stored on the winning request.
     */
    void trackConfigurationRequested(String appId, String adUnitId, String sdkVersion, String requestId);

    void trackConfigurationReceived(String appId, String adUnitId, String sdkVersion, String requestId);

    void trackConfigurationRequestFailed(String appId, String adUnitId, String sdkVersion, String requestId);

    void trackAdShown(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId);

    void trackAdClicked(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId);

    void trackAdImpression(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId);

    void trackAdClosed(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId);

    void trackUserRewarded(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String placementId, Enums.UsageType usageType, String requestId);
}
