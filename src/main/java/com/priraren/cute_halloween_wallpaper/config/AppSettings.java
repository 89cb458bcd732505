/*
 * Every field stays null until its key is parsed; all are plain public statics, written by the
 * listeners and read directly by the screens.
 */
package com.priraren.cute_halloween_wallpaper.config;

// The app's settings holder: filled from the "Ads" array (SplashAdsResponseListener; the JSON key
// of each field is named there) and the "Exit" promo array (promoIcon..promoLink), read by every
// screen.
public class AppSettings {
    // select_ads_interstitial, select_ads_banner, select_ads_native.
    public static String selectAdsInterstitial;
    public static String selectAdsBanner;
    public static String selectAdsNative;
    // admob_interid, admob_nativeid, admob_banner.
    public static String admobInterstitialId;
    /**
     * Read by HomeActivity when it builds its AdMob native ad loader.
     */
    public static String admobNativeId;
    public static String admobBannerId;
    // status_app, link_redirect, interval_intertitial.
    public static String statusApp;
    public static String linkRedirect;
    public static String intervalInterstitial;
    // unityID, unity_inter.
    public static String unityGameId;
    public static String unityInterstitialId;
    // applovin_native, applovin_banner, applovin_inter, applovin_zone.
    public static String applovinNativeId;
    public static String applovinBannerId;
    public static String applovinInterstitialId;
    public static String applovinZoneId;
    // on_off_more_app, select_exit.
    public static String onOffMoreApp;
    /**
     * In HomeActivity, only the exact string "1" picks the promo exit dialog; null or any other
     * value gives the confirm dialog.
     */
    public static String selectExit;
    // The promo ("Exit"): icon, title, text, image, link.
    public static String promoIcon;
    public static String promoTitle;
    public static String promoDescription;
    public static String promoImage;
    public static String promoLink;
    // hpk_admob1 .. hpk_admob5: the AdMob requests' keywords.
    public static String admobKeyword1;
    public static String admobKeyword2;
    public static String admobKeyword3;
    public static String admobKeyword4;
    public static String admobKeyword5;
}
