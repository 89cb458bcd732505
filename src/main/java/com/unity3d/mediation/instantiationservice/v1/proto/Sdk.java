/*
 * Models the service's messages as holders whose fields are set once: a request's format and
 * device data, the initialization response listing the adapters to start with their parameters,
 * and the configuration response describing one ad unit's waterfall of line items. Lists and maps
 * are kept as given, not copied. Only ConfigurationResponse adds behavior, a readable summary for
 * logs.
 */
package com.unity3d.mediation.instantiationservice.v1.proto;

import com.unity3d.mediation.deviceinfo.ExtendedDeviceInfo;

import java.util.List;
import java.util.Map;

// The configuration service's messages (its v1 protocol), as plain classes.
public final class Sdk {
    // What the ad request sends besides ids and tokens: the format and the device.
    public static final class AdRequestData {
        public final Enums.AdUnitFormat adUnitFormat;
        public final ExtendedDeviceInfo deviceInfo;

        /**
         * deviceInfo is the extended kind, the same type DeviceInfoSource.getDeviceInfo returns.
         */
        public AdRequestData(Enums.AdUnitFormat adUnitFormat, ExtendedDeviceInfo deviceInfo) {
            this.adUnitFormat = adUnitFormat;
            this.deviceInfo = deviceInfo;
        }
    }

    // The adapters the SDK initializes.
    public static final class InitializationResponse {
        /**
         * There is one entry per adapter to initialize, and the list is kept by reference.
         */
        public final List<AdapterClass> adapterClasses;

        public InitializationResponse(List<AdapterClass> adapterClasses) {
            this.adapterClasses = adapterClasses;
        }

        public static final class AdapterClass {
            public final Enums.AdNetworkName adnetworkName;
            /**
             * These are the initialization parameters for that network's adapter, kept as given.
             */
            public final Map<String, String> parameters;

            public AdapterClass(Enums.AdNetworkName adnetworkName, Map<String, String> parameters) {
                this.adnetworkName = adnetworkName;
                this.parameters = parameters;
            }

            public Enums.AdNetworkName getAdnetworkName() {
                return adnetworkName;
            }
        }
    }

    public static final class ConfigurationResponse {
        // null when the service does not know the ad unit.
        public final AdUnit adUnit;

        public ConfigurationResponse(AdUnit adUnit) {
            this.adUnit = adUnit;
        }

        public AdUnit getAdUnit() {
            return adUnit;
        }

        /**
         * Summarizes the response for logs. For example, an interstitial unit with waterfall w1
         * and two line items prints ConfigurationResponse(INTERSTITIAL, waterfall w1, 2 line
         * items). When adUnit is set, lineItems must be non-null, because its size is read.
         */
        @Override
        public String toString() {
            return adUnit == null ? "ConfigurationResponse(no ad unit)"
                    : "ConfigurationResponse(" + adUnit.adUnitFormat + ", waterfall " + adUnit.waterfallId + ", " + adUnit.lineItems.size() + " line items)";
        }

        public static final class AdUnit {
            public final Enums.AdUnitFormat adUnitFormat;
            public final String waterfallId;
            // Tried in order.
            public final List<LineItem> lineItems;
            public final boolean assignImpressionIds;

            public AdUnit(Enums.AdUnitFormat adUnitFormat, String waterfallId, List<LineItem> lineItems, boolean assignImpressionIds) {
                this.adUnitFormat = adUnitFormat;
                this.waterfallId = waterfallId;
                this.lineItems = lineItems;
                this.assignImpressionIds = assignImpressionIds;
            }

            public Enums.AdUnitFormat getAdUnitFormat() {
                return adUnitFormat;
            }
        }

        public static final class LineItem {
            public final Enums.AdNetworkName adNetworkName;
            public final String lineItemId;
            public final String instanceId;
            /**
             * WATERFALL is the only usage type, and EventTracker logs it with each ad event and
             * each show failure.
             */
            public final Enums.UsageType usageType;
            // The adapter's parameters (MediationAdapterConfiguration).
            public final Map<String, String> parameters;

            public LineItem(Enums.AdNetworkName adNetworkName, String lineItemId, String instanceId, Enums.UsageType usageType, Map<String, String> parameters) {
                this.adNetworkName = adNetworkName;
                this.lineItemId = lineItemId;
                this.instanceId = instanceId;
                this.usageType = usageType;
                this.parameters = parameters;
            }
        }
    }
}
