/*
 * Holds one shared provider instance and starts Audience Network with a caller-supplied init
 * listener and SDK version, which goes into the mediation service name.
 */
package com.unity3d.mediation.facebookadapter.facebook;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

// Initializes Audience Network for the adapters, naming the mediation service as the ads do.
public class FacebookSdkInitializer implements FacebookSdkProvider {
    /**
     * This is the single instance the adapters reach; FacebookInterstitialAdapter casts it back to
     * this class to call configure.
     */
    public static final FacebookSdkProvider sdkProvider = new FacebookSdkInitializer();

    // Audience Network takes no settings from the adapters' configuration.
    public void configure(Context context, MediationAdapterConfiguration configuration) {
    }

    public String getSdkVersion() {
        return UnityMediation.getSdkVersion();
    }

    public void initialize(Context context, AudienceNetworkAds.InitListener initListener, String sdkVersion) {
        AudienceNetworkAds.buildInitSettings(context)
                .withInitListener(initListener)
                .withMediationService("UNITY_" + sdkVersion + ":0.4.0")
                .initialize();
    }
}
