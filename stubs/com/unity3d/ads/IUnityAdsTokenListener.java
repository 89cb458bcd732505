// Stand-in for Unity Ads' com.unity3d.ads.IUnityAdsTokenListener: the header-bidding token
// callback the app's CallbackRelay implements.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
