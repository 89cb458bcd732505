/*
 * Loads one ad unit on the calling thread, which it blocks. After checking that the SDK has a
 * session, it collects tokens and fetches the ad unit configuration. It then loads each line item
 * in order, waiting up to lineItemTimeoutMillis on that item's request latch. The first request
 * marked loaded gets the load's ids and line item and is returned. An unknown network or adapter
 * skips the item, and running out of items throws NO_FILL.
 */
package com.unity3d.mediation.waterfallservice;

import android.app.Activity;

import com.unity3d.mediation.ConfigurationFetcher;
import com.unity3d.mediation.ConfigurationRequest;
import com.unity3d.mediation.LoadFailureException;
import com.unity3d.mediation.MediationUtils;
import com.unity3d.mediation.SdkInitializer;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Loads one ad unit on the SDK's executor: header-bidding tokens, the ad unit configuration, then
 * its line items in order until one loads.
 */
public final class WaterfallService {
    // How long one line item may take to load before the next is tried.
    public static long lineItemTimeoutMillis = 10000;

    /**
     * Returns the first request that loaded; requests supplies a new one per line item because
     * each latch opens only once.
     */
    public static <T> WaterfallRequest<T> load(Activity activity, String adUnitId, AdUnitFormat format,
                                               AdLoaderFactory<T> factory, Supplier<WaterfallRequest<T>> requests) throws LoadFailureException {
        SdkInitializer initializer = UnityMediation.initializer;
        // Fails before any fetch when there is no initializer or session, since the appId comes
        // from the session.
        if (initializer == null || initializer.session == null) {
            throw new LoadFailureException("Unity Mediation SDK is not initialized.", LoadError.SDK_NOT_INITIALIZED);
        }
        String appId = initializer.session.getAppId();
        String requestId = UUID.randomUUID().toString();
        var tokens = initializer.tokenCollector.getTokens(appId, initializer.getInstallationId());
        // The proto enum is found by name, so AD_UNIT_FORMAT_REWARDED becomes REWARDED; a name
        // that Enums.AdUnitFormat lacks makes valueOf throw IllegalArgumentException here, before
        // the loop's catch.
        var requestData = new Sdk.AdRequestData(Enums.AdUnitFormat.valueOf(format.name().substring("AD_UNIT_FORMAT_".length())),
                new DeviceInfoProvider(activity).getDeviceInfo());
        Sdk.ConfigurationResponse.AdUnit adUnit = new ConfigurationFetcher(initializer.instantiationService, initializer.installationTracker)
                .fetchConfiguration(new ConfigurationRequest(initializer.session, adUnitId, format, requestData, activity), UnityMediation.getSdkVersion(), tokens, requestId)
                .getAdUnit();
        for (Sdk.ConfigurationResponse.LineItem lineItem : adUnit.lineItems) {
            WaterfallRequest<T> request = requests.get();
            try {
                request.adNetwork = MediationUtils.toAdNetwork(lineItem.adNetworkName);
                factory.createAdLoader(request.adNetwork).load(new MediationAdapterConfiguration(lineItem.parameters), request);
                // A timeout is not told apart from a failure: loaded alone decides, so a wait that
                // ends with no outcome moves on to the next line item.
                request.latch.await(lineItemTimeoutMillis, TimeUnit.MILLISECONDS);
            } catch (IllegalArgumentException e) {
                Logger.fine("Line item " + lineItem.lineItemId + " skipped: " + e.getMessage());
                continue;
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller and the walk stops, which ends in
                // the NO_FILL exception below.
                Thread.currentThread().interrupt();
                break;
            }
            if (request.loaded) {
                request.appId = appId;
                request.requestId = requestId;
                request.adUnit = adUnit;
                request.lineItem = lineItem;
                request.waterfallInfo = new WaterfallInfo(adUnit.waterfallId, lineItem.instanceId);
                return request;
            }
        }
        throw new LoadFailureException("No line item of ad unit " + adUnitId + " loaded.", LoadError.NO_FILL);
    }
}
