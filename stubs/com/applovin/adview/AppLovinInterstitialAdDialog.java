// Stand-in for the AppLovin SDK's interstitial dialog; the files only create and keep it.
package com.applovin.adview;

public class AppLovinInterstitialAdDialog {
}
