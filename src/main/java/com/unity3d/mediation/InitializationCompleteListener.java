package com.unity3d.mediation;

// A listener added once the SDK is initialized is called through this (SdkInitializer).
public interface InitializationCompleteListener {
    void onInitializationComplete();
}
