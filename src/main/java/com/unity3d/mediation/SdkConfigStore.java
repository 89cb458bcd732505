package com.unity3d.mediation;

// The SDK's stored configuration; SdkInitializer keeps one, nothing is read from it yet.
public class SdkConfigStore {
}
