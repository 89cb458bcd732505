/*
 * Fetches an ad unit's configuration from the instantiation service and checks it before handing
 * it on. fetchConfiguration calls requestConfiguration, which records the request, queries the
 * service with privacy settings and a PII-scrub flag, and wraps IOException in AdUnitException.
 * fetchConfiguration then checks the returned ad unit's format against the requested one and
 * records receipt. Any exception raised inside leaves it as a LoadFailureException: ad-unit
 * problems as NETWORK_ERROR, anything else as UNKNOWN.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.HeaderBiddingToken;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.InstallationTracker;

import java.io.IOException;
import java.util.ArrayList;

public class ConfigurationFetcher implements ConfigurationSource {

    public final InstantiationService configurationService;
    /**
     * May be null; every tracking call in this class checks for it, so fetching still works
     * without tracking.
     */
    public final InstallationTracker tracker;

    public ConfigurationFetcher(
            InstantiationService configurationService,
            InstallationTracker tracker) {
        this.configurationService = configurationService;
        this.tracker = tracker;
    }

    @Override
    public Sdk.ConfigurationResponse fetchConfiguration(ConfigurationRequest adRequest, String sdkVersion, ArrayList<HeaderBiddingToken> tokens, String requestId) throws LoadFailureException {
        try {
            Sdk.ConfigurationResponse response = requestConfiguration(adRequest, tokens, sdkVersion, requestId);
            Logger.finer(response.toString());

            Sdk.ConfigurationResponse.AdUnit adUnit = response.getAdUnit();
            if (adUnit == null) {
                throw new AdUnitException("Requested Ad Unit was not found.");
            }

            Enums.AdUnitFormat format = adUnit.getAdUnitFormat();
            Enums.AdUnitFormat correctFormat;
            // Maps the request format's ordinal to the expected response format: 1 to REWARDED, 2
            // to INTERSTITIAL and 3 to BANNER, while any other ordinal, such as 0, expects
            // UNRECOGNIZED. The mapping follows the declaration order of the request's format
            // enum, so reordering that enum changes which format is expected.
            switch (adRequest.getAdUnitFormat().ordinal()) {
                case 1:
                    correctFormat = Enums.AdUnitFormat.REWARDED;
                    break;
                case 2:
                    correctFormat = Enums.AdUnitFormat.INTERSTITIAL;
                    break;
                case 3:
                    correctFormat = Enums.AdUnitFormat.BANNER;
                    break;
                default:
                    correctFormat = Enums.AdUnitFormat.UNRECOGNIZED;
            }

            // A rewarded request (ordinal 1) answered with an INTERSTITIAL ad unit fails here and
            // surfaces as a NETWORK_ERROR load failure.
            if (!format.equals(correctFormat)) {
                throw new AdUnitException("Requested Ad Unit has incorrect format.");
            }
            if (tracker != null) {
                tracker.trackConfigurationReceived(adRequest.session.getAppId(), adRequest.getAdUnitId(), sdkVersion, requestId);
            }
            return response;
        } catch (AdUnitException adUnitException) {
            throw new LoadFailureException("Exception raised while retrieving the Ad Unit Configuration: " + adUnitException, LoadError.NETWORK_ERROR);
        } catch (Exception unknownException) {
            throw new LoadFailureException("Unknown error occurred while making load request in ad unit: " + unknownException, LoadError.UNKNOWN);
        }
    }

    // Returns the Configuration Response or throws an exception if there was an error.
    public final Sdk.ConfigurationResponse requestConfiguration(
            ConfigurationRequest adRequest,
            ArrayList<HeaderBiddingToken> headerBiddingTokens,
            String sdkVersion,
            String requestId) throws AdUnitException {
        try {
            // The requested event is recorded before the network call. A failed request is then
            // followed by a failed event, and a successful one by a received event once
            // fetchConfiguration's checks pass.
            if (tracker != null) {
                tracker.trackConfigurationRequested(adRequest.session.getAppId(), adRequest.getAdUnitId(), sdkVersion, requestId);
            }
            // scrub_pii is read from the private shared preferences and defaults to false when
            // unset.
            return configurationService.getConfiguration(adRequest.session.getAppId(), adRequest.getAdUnitId(), adRequest.adRequestData, headerBiddingTokens, DataPrivacy.getPrivacySettings(adRequest.context),
                    adRequest.context.getSharedPreferences("unity_mediation_data+privacy", Context.MODE_PRIVATE).getBoolean("scrub_pii", false), requestId);
        } catch (IOException e) {
            // Only IOException is caught here; other exceptions from the service propagate
            // unwrapped, and fetchConfiguration reports them as UNKNOWN.
            if (tracker != null) {
                tracker.trackConfigurationRequestFailed(adRequest.session.getAppId(), adRequest.getAdUnitId(), sdkVersion, requestId);
            }
            throw new AdUnitException("Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(), e);
        }
    }
}
