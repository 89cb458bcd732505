/*
 * WaterfallService calls load with the line item's parameters and a new request, then waits on
 * that request's latch.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

// Loads one line item through its network's adapter.
public interface AdLoader<T> {
    void load(MediationAdapterConfiguration adUnitConfiguration, WaterfallRequest<T> listener);
}
