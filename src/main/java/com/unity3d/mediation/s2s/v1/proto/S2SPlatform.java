/*
 * An enum of platforms whose single constant stands for Android.
 */
package com.unity3d.mediation.s2s.v1.proto;

public enum S2SPlatform {
    PLATFORM_ANDROID
}
