package com.priraren.cute_halloween_wallpaper.config;

/**
 * The AdMob custom event the APPLOVIN-D setup names in its request extras (with the AppLovin
 * "zone_id"). The app passes only the class; no member of it is called.
 */
public class AppLovinCustomEventInterstitial {
}
