package com.unity3d.mediation.unityadsadapter;

// Constant of the Unity Ads adapter, read by androidx.room.r's token callback.
public final class b {
    public static final int b_3 = 3;
}
