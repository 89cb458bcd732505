/*
 * Routes callbacks from several ad, consent and media libraries to one stored target object, and
 * each method casts target to the type its callback needs. The mode given at construction matters
 * only in onSdkInitialized, where it picks which activity target is. The other methods rely on the
 * creator pairing the right target with the callback it registers the relay for; a mismatch fails
 * with ClassCastException when the callback arrives. AdConfig.loadForm, for example, passes its
 * activity with mode 1 for the consent form.
 */
package com.priraren.cute_halloween_wallpaper;

import android.app.Activity;
import android.view.Display;

import com.applovin.exoplayer2.i.d_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.priraren.cute_halloween_wallpaper.config.AdConfig;
import com.priraren.cute_halloween_wallpaper.config.AppSettings;
import com.priraren.cute_halloween_wallpaper.config.ConsentFormCallback;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.mediation.admobadapter.AdMobReward;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import java.util.Objects;

// One class for several callbacks; which one runs, and what it forwards to, is told by the mode.
public final class CallbackRelay implements com.applovin.exoplayer2.c.i.a, com.applovin.exoplayer2.m.m.b.a, AppLovinSdk.SdkInitializationListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, SynchronizationGuard.CriticalSection, OnUserEarnedRewardListener, AudienceNetworkAds.InitListener, IUnityAdsTokenListener {
    // Object the callbacks are forwarded to; its type depends on the callback and on mode.
    public final Object target;
    /**
     * Read only by onSdkInitialized: 3 and 4 pick the detail and main screens, and any other value
     * picks the more-apps screen.
     */
    public final int mode;

    public CallbackRelay(Object adInstance, int mode) {
        this.mode = mode;
        this.target = adInstance;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Target is the activity AdConfig.loadForm passed. The status comes from
        // AdConfig.consentInformation, which AdConfig.initialize assigns before it loads the form.
        // Status 2 is UMP's consent-required value; for any other status the loaded form is not
        // shown.
        Activity activity = (Activity) this.target;
        if (AdConfig.consentInformation.getConsentStatus() == 2) {
            consentForm.show(activity, new ConsentFormCallback(activity));
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        IMediationInitializationListener listener = (IMediationInitializationListener) this.target;
        // A failed Audience Network init is passed on as an ad network error carrying the SDK's
        // message; success is reported with no details.
        if (!initResult.isSuccess()) {
            String message = initResult.getMessage();
            listener.onFailed(AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR, message);
            return;
        }
        listener.onInitialized();
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Java picks the branch by label, not by position, so default covers every mode except 3
        // and 4 even though it is listed first. Each branch casts target to its screen, throws
        // NullPointerException when target is null, and adds the five AppSettings keywords to a
        // fresh AdManagerAdRequest builder.
        switch (this.mode) {
            default:
                MainMoreActivity mainMoreActivity = (MainMoreActivity) this.target;
                Objects.requireNonNull(mainMoreActivity);
                AdRequest.Builder builder = new AdManagerAdRequest.Builder();
                builder.addKeyword(AppSettings.admobKeyword1);
                builder.addKeyword(AppSettings.admobKeyword2);
                builder.addKeyword(AppSettings.admobKeyword3);
                builder.addKeyword(AppSettings.admobKeyword4);
                builder.addKeyword(AppSettings.admobKeyword5);
                return;
            case 3:
                DetailWallpaperActivity detailWallpaperActivity = (DetailWallpaperActivity) this.target;
                Objects.requireNonNull(detailWallpaperActivity);
                AdRequest.Builder builder2 = new AdManagerAdRequest.Builder();
                builder2.addKeyword(AppSettings.admobKeyword1);
                builder2.addKeyword(AppSettings.admobKeyword2);
                builder2.addKeyword(AppSettings.admobKeyword3);
                builder2.addKeyword(AppSettings.admobKeyword4);
                builder2.addKeyword(AppSettings.admobKeyword5);
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                AdRequest.Builder builder3 = new AdManagerAdRequest.Builder();
                builder3.addKeyword(AppSettings.admobKeyword1);
                builder3.addKeyword(AppSettings.admobKeyword2);
                builder3.addKeyword(AppSettings.admobKeyword3);
                builder3.addKeyword(AppSettings.admobKeyword4);
                builder3.addKeyword(AppSettings.admobKeyword5);
                return;
        }
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
        IHeaderBiddingTokenFetchListener listener = (IHeaderBiddingTokenFetchListener) this.target;
        // Null and empty tokens both count as failure, so the listener only ever receives a
        // non-empty token.
        if (token == null || token.isEmpty()) {
            listener.onHeaderBiddingTokenFailed(HeaderBiddingTokenError.NO_TOKEN, "Unity returned a null or empty token.");
        } else {
            listener.onHeaderBiddingTokenReceived(token);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        IMediationRewardedShowListener iMediationRewardedShowListener = (IMediationRewardedShowListener) this.target;
        String type = rewardItem.getType();
        int amount = rewardItem.getAmount();
        // The reward amount is an int in AdMob but goes to the mediation reward as its decimal
        // string; for example, 10 becomes "10".
        iMediationRewardedShowListener.onUserRewarded(new AdMobReward(type, String.valueOf(amount)));
    }

    @Override
    public Object execute() {
        // This callback and the two below only cast target and pass the call on, with any
        // argument, to that type's method.
        return ((EventStore) this.target).m();
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m.a((com.applovin.exoplayer2.m.m) this.target, display);
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i buffer) {
        ((d_2) this.target).a((com.applovin.exoplayer2.i.k) buffer);
    }
}
