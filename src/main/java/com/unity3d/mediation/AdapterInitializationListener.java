/*
 * Times one ad network adapter's initialization and reports the outcome. The clock starts when the
 * listener is constructed. Whichever of onInitialized or onFailed the adapter calls logs the
 * network with its adapter and SDK versions, then sends the elapsed time to the event tracker. The
 * network name and both versions are resolved once in the constructor, so both callbacks report
 * the same values.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.tracking.EventTracker;

import java.util.Map;

public class AdapterInitializationListener implements IMediationInitializationListener {
    /**
     * Captured by the field initializer, so durations run from construction to the callback;
     * elapsedRealtime is monotonic, so a change to the wall clock does not skew them.
     */
    public final long startTime = SystemClock.elapsedRealtime();

    public final Enums.AdNetworkName adNetworkName;
    public final String adapterVersion;
    public final String sdkVersion;

    public final Map<String, String> extraData;
    public final EventTracker trackingListener;
    public final String gameId;

    public AdapterInitializationListener(String gameId,
                                         Map<String, String> extraData,
                                         MediationAdapterWrapper adapter,
                                         EventTracker trackingListener) {
        adNetworkName = adapter.getAdNetworkName();
        adapterVersion = MediationUtils.adapterVersion(adapter.getAdNetworkName());
        sdkVersion = MediationUtils.adNetworkSdkVersion(adapter.getAdNetworkName());
        this.extraData = extraData;
        this.trackingListener = trackingListener;
        this.gameId = gameId;
    }

    @Override
    public void onInitialized() {
        // For example, a listener built at 1000 ms and called back at 1350 ms reports a duration
        // of 350 ms.
        long duration = SystemClock.elapsedRealtime() - startTime;
        Logger.info(adNetworkName + " adapter initialized. Adapter Version: " + adapterVersion + ". SDK Version: " + sdkVersion + ".");
        trackingListener.trackAdapterInitialized(gameId, "00000000-0000-0000-0000-000000000000", MediationUtils.toAdNetwork(adNetworkName), extraData, duration);
    }

    @Override
    public void onFailed(AdapterInitializationError error, String errorMessage) {
        long duration = SystemClock.elapsedRealtime() - startTime;
        Logger.warning(adNetworkName + " adapter failed to initialize. Adapter Version: " + adapterVersion + ". SDK Version: " + sdkVersion + ".");
        trackingListener.trackAdapterInitializationFailed(gameId, "00000000-0000-0000-0000-000000000000", MediationUtils.toAdNetwork(adNetworkName), extraData, duration, errorMessage, error);
    }

}
