/*
 * WaterfallService asks for a loader per line item and catches this exception to skip that item.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface AdLoaderFactory<T> {
    // Throws IllegalArgumentException when the network has no adapter of this format.
    AdLoader<T> createAdLoader(AdNetwork adNetwork) throws IllegalArgumentException;
}
