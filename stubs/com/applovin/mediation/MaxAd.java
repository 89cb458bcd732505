// Stand-in for an AppLovin MAX ad; the stand-in's ads are blank.
package com.applovin.mediation;

public class MaxAd {
}
