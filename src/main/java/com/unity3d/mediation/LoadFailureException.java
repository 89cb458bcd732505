package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Used internally to report errors that occur while loading an Ad.
 */
public class LoadFailureException extends AdUnitException {

    /**
     * Error category reported alongside the message for a failed load.
     */
    public final LoadError loadError;

    public LoadFailureException(String message, LoadError loadError) {
        super(message);
        this.loadError = loadError;
    }

}
