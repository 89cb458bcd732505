/*
 * Wraps the service's parameter map, kept by reference, and reads single values by name; it does
 * no parsing and supplies no defaults.
 */
package com.unity3d.mediation.mediationadapter;

import java.util.Map;

// The parameters the configuration service gives an adapter (e.g. "placementId", "adm").
public class MediationAdapterConfiguration {
    public final Map<String, String> parameters;

    public MediationAdapterConfiguration(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    // null when the service sent no such parameter.
    public String getAdapterParameter(String name) {
        return parameters.get(name);
    }
}
