package androidx.constraintlayout.widget;

import android.os.SystemClock;

import com.facebook.ads.AdError;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

// The app's settings holder: filled from the "Ads" array (SplashAdsResponseListener; the JSON key
// of each field is named there) and the "Exit" promo array (S..W), read by every screen.
// Also the mediation SDK's static helpers, and MainMoreActivity's Unity interstitial load listener.
public class h implements IInterstitialAdLoadListener {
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

    // Milliseconds since start (an elapsedRealtime value).
    public static long c(long start) {
        return SystemClock.elapsedRealtime() - start;
    }

    // The adapter's version; Audience Network is the only network (Enums.AdNetworkName).
    public static String e(Enums.AdNetworkName adNetworkName) {
        return "0.4.0";
    }

    // The network SDK's version.
    public static String k(Enums.AdNetworkName adNetworkName) {
        return com.facebook.ads.BuildConfig.VERSION_NAME;
    }

    // Same names; IllegalArgumentException for a network the SDK does not know.
    public static AdNetwork o(Enums.AdNetworkName adNetworkName) {
        return AdNetwork.valueOf(adNetworkName.name());
    }

    // Audience Network's load error: 1001 is no fill.
    public static AdapterLoadError a0(AdError adError) {
        return adError.getErrorCode() == 1001 ? AdapterLoadError.NO_FILL : AdapterLoadError.AD_NETWORK_ERROR;
    }

    public static String D(AdError adError) {
        return "Facebook error " + adError.getErrorCode() + ": " + adError.getErrorMessage();
    }

    // The more-apps screen, like MainActivity, ignores the outcome of its Unity interstitial load.
    @Override
    public void onInterstitialLoaded(InterstitialAd ad) {
    }

    @Override
    public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
    }
}
