/*
 * Checked exception with just the two standard constructors, one of which keeps the underlying
 * cause when a lower-level failure is wrapped.
 */
package com.unity3d.mediation;

// An ad unit configuration that could not be had (not found, wrong format, connection failure).
public class AdUnitException extends Exception {
    public AdUnitException(String message) {
        super(message);
    }

    public AdUnitException(String message, Throwable cause) {
        super(message, cause);
    }
}
