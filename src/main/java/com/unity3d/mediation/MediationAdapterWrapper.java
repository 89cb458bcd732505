/*
 * Interface the SDK works against for each network: name, state and parameters for reporting, plus
 * initialization and token fetches. MediationAdapter implements it; SdkInitializationTask
 * initializes each instance and registers it with the token source under its network name.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.util.Map;

// A network's initialization adapter as the SDK holds it: with its state and init parameters.
public interface MediationAdapterWrapper {
    Enums.AdNetworkName getAdNetworkName();

    InitializationState getInitializationState();

    Map<String, String> getInitParameters();

    void initialize(IMediationInitializationListener listener, MediationAdapterConfiguration configuration);

    // Answers exactly once: the token, a failure, or AD_NETWORK_TIMED_OUT after timeoutMillis.
    void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener, long timeoutMillis);
}
