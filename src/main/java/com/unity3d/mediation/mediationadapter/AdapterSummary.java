/*
 * Holds an immutable record of an ad network paired with the adapter SDK version and the network
 * SDK version. It compares, hashes and prints by value. equals, hashCode and toString all read the
 * same three fields, so adding a field means updating all three together.
 */
package com.unity3d.mediation.mediationadapter;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterSummary {

    public final AdNetwork adNetwork;
    public final String adapterSDKVersion;
    public final String adNetworkSDKVersion;

    /**
     * The two version strings are checked here and throw on null, while adNetwork is stored
     * without a check.
     */
    public AdapterSummary(AdNetwork adNetwork, String adapterSDKVersion, String adNetworkSDKVersion) {
        Intrinsics.checkNotNullParameter(adapterSDKVersion, "adapterSDKVersion");
        Intrinsics.checkNotNullParameter(adNetworkSDKVersion, "adNetworkSDKVersion");
        this.adNetwork = adNetwork;
        this.adapterSDKVersion = adapterSDKVersion;
        this.adNetworkSDKVersion = adNetworkSDKVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdapterSummary)) {
            return false;
        }
        AdapterSummary other = (AdapterSummary) o;
        // Networks are compared by identity, not through equals, before the version strings are
        // compared by value.
        if (this.adNetwork != other.adNetwork) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adapterSDKVersion, other.adapterSDKVersion)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.adNetworkSDKVersion, other.adNetworkSDKVersion)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined as ((network * 31) + adapterVersion) * 31 + networkVersion, so
        // summaries that are equal also hash the same.
        int hash = this.adNetwork.hashCode() * 31;
        int hashWithVersion = (this.adapterSDKVersion.hashCode() + hash) * 31;
        return this.adNetworkSDKVersion.hashCode() + hashWithVersion;
    }

    @Override
    public String toString() {
        return new StringBuilder("AdapterSummary(adNetwork=").append(this.adNetwork).append(", adapterSDKVersion=").append(this.adapterSDKVersion).append(", adNetworkSDKVersion=").append(this.adNetworkSDKVersion).append(')').toString();
    }
}
