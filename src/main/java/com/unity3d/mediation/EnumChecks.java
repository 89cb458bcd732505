/*
 * Holds a single static guard, for int-coded parameters.
 */
package com.unity3d.mediation;

// Static helper the SDK's value classes use.
public final class EnumChecks {
    // Null check of an enum parameter held as an int, where 0 stands for null.
    public static void checkNotNullParameter(int value, String name) {
        // Any nonzero value, negative ones included, passes without effect.
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
