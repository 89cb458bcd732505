package com.unity3d.mediation.facebookadapter.facebook;

// The Audience Network SDK as the adapters reach it (FacebookSdkInitializer.sdkProvider).
public interface FacebookSdkProvider {
}
