package androidx.constraintlayout.widget;

// The app's settings holder: filled from the "Ads" array (SplashAdsResponseListener; the JSON key
// of each field is named there) and the "Exit" promo array (S..W), read by every screen.
public class h implements com.unity3d.mediation.IInterstitialAdLoadListener {
 public void onInterstitialLoaded(com.unity3d.mediation.InterstitialAd a) {}
 public void onInterstitialFailedLoad(com.unity3d.mediation.InterstitialAd a, com.unity3d.mediation.errors.LoadError e, String m) {}
    // select_ads_interstitial, select_ads_banner, select_ads_native.
    public static String B;
    public static String C;
    public static String D;
    // admob_interid, admob_nativeid, admob_banner.
    public static String E;
    public static String F;
    public static String G;
    // status_app, link_redirect, interval_intertitial.
    public static String H;
    public static String I;
    public static String J;
    // unityID, unity_inter.
    public static String K;
    public static String L;
    // applovin_native, applovin_banner, applovin_inter, applovin_zone.
    public static String M;
    public static String N;
    public static String O;
    public static String P;
    // on_off_more_app, select_exit.
    public static String Q;
    public static String R;
    // The promo ("Exit"): icon, title, text, image, link.
    public static String S;
    public static String T;
    public static String U;
    public static String V;
    public static String W;
    // hpk_admob1 .. hpk_admob5.
    public static String X;
    public static String Y;
    public static String Z;
    public static String a0;
    public static String b0;
}
