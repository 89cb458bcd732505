// Stand-in for an AppLovin ad; the stand-in's ads are blank.
package com.applovin.sdk;

public class AppLovinAd {
}
