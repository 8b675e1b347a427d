/*
 * Keeps one interstitial loaded from AdMob, Ad Manager, Facebook, AppLovin MAX or Unity, chosen by
 * the network code in adSequence. preload takes the next code from ads_sequence and starts at
 * stage 1. Each loadAd branch sends nothing while that network holds an ad or has a request in
 * flight. Load failures step through the fail and recheck lists, and a closed or failed shown ad
 * goes through closed or showFailed. All state is static, so only one preload chain runs at a
 * time.
 */
package app.ads5;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import adcallback.AdActionCallback;
import adunit.AdUnitResolver;
import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;

/**
 * Interstitial preloader for AdsManager.showInterstitialThenStart in preloaded mode. A load only
 * stores the ad; AdsManager shows it. Closing or failing to show a shown ad reports once to
 * stateHandler and preloads the next one. A failed load falls back (stage 1, 2, then 0) without
 * reporting, so a navigation that already moved on is never reported twice. The instance is the
 * listener for the Facebook, AppLovin and Unity ads.
 */
public final class InterstitialPreloader implements InterstitialAdListener, MaxAdListener, IUnityAdsLoadListener, IUnityAdsShowListener {

    /**
     * The single listener instance that the Facebook, MAX and Unity SDKs call; its methods act on
     * the static fields below.
     */
    public static final InterstitialPreloader listener = new InterstitialPreloader();
    /**
     * Host from the last preload that passed its checks. The listener callbacks get no activity,
     * so they fall back and preload again on this one.
     */
    public static Activity activity;
    /**
     * Fallback stage: "1" after preload, "2" after one failed load, and "0" once no fallback is
     * left.
     */
    public static String adStage = "0";
    /**
     * Network code being loaded, such as "g", "gs", "f", "fs", "a" or "u"; "0", or any code that
     * matches no branch, makes loadAd do nothing.
     */
    public static String adSequence = "0";
    public static InterstitialAd admobInterstitial;
    public static AdManagerInterstitialAd adManagerInterstitial;
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public static MaxInterstitialAd maxInterstitialAd;
    /**
     * Per-network in-flight flags, cleared by each load callback; unityReady marks a loaded Unity
     * placement, since no Unity ad object is held here.
     */
    public static boolean admobLoading, adManagerLoading, facebookLoading, maxLoading, unityLoading, unityReady;
    public static IUnityAdsShowListener unityShowListener;
    /**
     * Receives the outcome of a shown ad; it must be non-null by the time closed or showFailed
     * runs.
     */
    public static AdActionCallback stateHandler;

    // Starts a new sequence only when online and the config allows interstitials.
    public static void preload(Activity host) {
        // With no network, no config, or interstitialCount null or 0, nothing is stored and
        // adStage keeps its value.
        if (AdsConstantClass.isNetworkConnected(host) && AdsConfigManager.getConfig() != null
                && AdsConfigManager.getConfig().interstitialCount != null && AdsConfigManager.getConfig().interstitialCount != 0) {
            activity = host;
            adSequence = AdUnitResolver.nextInterstitialNetwork();
            adStage = "1";
            loadAd(host);
        }
    }

    /**
     * Example: preload picks "g" and its load fails, so stage 2 loads the fail list's entry for
     * "g" (with "g:f", that is "f"). If that also fails, stage 0 loads the recheck list's entry
     * for "f". A failure at stage 0 matches neither branch and ends the chain.
     */
    public static void loadNextNetwork(Activity host) {
        if (adStage.equals("1")) {
            adStage = "2";
            adSequence = AdSequenceHelper.toSecondStage(adSequence);
            loadAd(host);
        } else if (adStage.equals("2")) {
            adStage = "0";
            adSequence = AdSequenceHelper.toFinalStage(adSequence);
            loadAd(host);
        }
    }

    public static void loadAd(Activity host) {
        // "g" is tested first with equals, so only codes such as "gs" reach the contains test;
        // both Google branches also wait for the SDK to be initialized.
        if (adSequence.equals("g")) {
            if (AdsConstantClass.googleAdsInitialized && !admobLoading && admobInterstitial == null) {
                admobLoading = true;
                InterstitialAd.load(host, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                        new ReloadingAdMobLoadCallback(new ReloadingAdMobFullScreenCallback(host), host));
            }
        } else if (adSequence.contains("gs")) {
            if (AdsConstantClass.googleAdsInitialized && !adManagerLoading && adManagerInterstitial == null) {
                adManagerLoading = true;
                // interstitialUnitId returns the configured unit for any code that starts with
                // "g".
                AdManagerInterstitialAd.load(host, AdUnitResolver.interstitialUnitId(adSequence), new AdManagerAdRequest.Builder().build(),
                        new ReloadingAdManagerLoadCallback(new ReloadingAdManagerFullScreenCallback(host), host));
            }
        } else if (adSequence.equals("f") || adSequence.equals("fs")) {
            if (!facebookLoading && facebookInterstitialAd == null) {
                facebookLoading = true;
                // "fs" uses the configured placement id, and "f" uses the fixed one.
                facebookInterstitialAd = new com.facebook.ads.InterstitialAd(host, adSequence.equals("fs")
                        ? AdsConstantClass.facebookInterstitialPlacementId : "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
                facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());
            }
        } else if (adSequence.equals("a")) {
            if (AdsConstantClass.appLovinInitialized && !maxLoading && maxInterstitialAd == null) {
                maxLoading = true;
                maxInterstitialAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", host);
                maxInterstitialAd.setListener(listener);
                maxInterstitialAd.loadAd();
            }
        } else if (adSequence.equals("u")) {
            if (AdsConstantClass.unityInitialized && !unityLoading) {
                unityShowListener = listener;
                unityLoading = true;
                UnityAds.load("Interstitial_Android", listener);
            }
        }
    }

    // Shown ad closed: report, then preload the next one
    public static void closed() {
        // Both closed and showFailed report first and then restart from stage 1 on the stored
        // activity, unlike a load failure, which only falls back.
        stateHandler.onAdDismissed();
        preload(activity);
    }

    public static void showFailed() {
        stateHandler.onAdUnavailable();
        preload(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The Facebook ad object was already stored when the load began, so only the flag changes
        // here.
        facebookLoading = false;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The failed ad object is dropped so that the next "f" or "fs" request passes the null
        // check.
        facebookInterstitialAd = null;
        facebookLoading = false;
        loadNextNetwork(activity);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        facebookInterstitialAd = null;
        closed();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        maxLoading = false;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        maxLoading = false;
        maxInterstitialAd = null;
        loadNextNetwork(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        maxInterstitialAd = null;
        closed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        maxInterstitialAd = null;
        showFailed();
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        unityLoading = false;
        unityReady = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        unityLoading = false;
        unityReady = false;
        loadNextNetwork(activity);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Any completion state, skipped or finished, counts as a close.
        unityReady = false;
        closed();
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        unityReady = false;
        showFailed();
    }
}
