/*
 * Keeps shared static state for interstitial loading across several ad networks and chooses which
 * network to request from the current adSequence string. Each network has a loading flag and,
 * except Unity, a cached ad field. A request starts only when the flag is false and the cache is
 * empty. The network callbacks reset these fields on failure and call advance, which rewrites
 * stage and adSequence and loads again, forming a fallback chain.
 */
package app.ads3;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import adunit.AdUnitResolver;
import app.ads7.AdSequenceHelper;

public final class InterstitialAds {

    public static  com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Each loading flag is set before a request starts and is reset by that network's callback on
     * success or failure.
     */
    public static  boolean facebookLoading;
    public static  InterstitialAd admobInterstitial;
    public static  boolean admobLoading;
    public static AdManagerInterstitialAd adManagerInterstitial;
    public static boolean adManagerLoading;
    public static MaxInterstitialAd applovinInterstitial;
    public static boolean applovinLoading;
    public static boolean unityLoading;
    /**
     * The value "1" or "2" moves advance forward; any other value, including this initial "0",
     * ends the chain.
     */
    public static String stage = "0";
    /**
     * The initial "0" matches no branch in loadInterstitial, so a load with it starts nothing.
     */
    public static String adSequence = "0";

    // Moves on to the next stage of the ad sequence after a failed load
    public static void advance(Activity activity) {
        // Trace: at stage "1", a failure sets stage "2", rewrites adSequence and reloads. A second
        // failure sets stage "0" and reloads. A third failure matches neither branch, so no
        // further load is tried.
        if (stage.equals("1")) {
            stage = "2";
            adSequence = AdSequenceHelper.toSecondStage(adSequence);
            loadInterstitial( activity);
        } else if (stage.equals("2")) {
            if (stage.equals("2")) {
                stage = "0";
                adSequence = AdSequenceHelper.toFinalStage(adSequence);
                loadInterstitial(activity);
            }
        }
    }

    public static void loadInterstitial(Activity activity) {
        // Branches are tested in order, so "g" is matched exactly before the substring test. Any
        // adSequence containing "gs" takes the ad-manager branch, and a value matching no branch
        // starts no request.
        if (adSequence.equals("g")) {
            // AdMob is requested only when googleAdsInitialized is true; otherwise any cached ad is
            // discarded.
            if (AdsConstantClass.googleAdsInitialized == false) {
                admobInterstitial = null;
            } else {
                AdMobFullScreenCallback fullscreenInterstitialCallback =
                        new AdMobFullScreenCallback(
                                activity
                        );
                // Together, the flag and the null check stop a second request while one is pending
                // or while a loaded ad is still waiting to be shown.
                if (admobLoading == false) {
                    if (admobInterstitial == null) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // The flag is set before load so that a callback arriving early still
                        // finds it to clear.
                        admobLoading = true;
                        InterstitialAd.load(activity
                                , "YOUR_ADMOB_INTERSTITIAL_ID", adRequest,
                                new AdMobLoadCallback(fullscreenInterstitialCallback,
                                        activity));
                    }
                }
            }
        } else if (adSequence.contains("gs")) {
            String id = AdUnitResolver.interstitialUnitId(adSequence);
            if (AdsConstantClass.googleAdsInitialized == false) {
                adManagerInterstitial = null;
            } else {
                AdManagerFullScreenCallback fullscreenInterstitialCallback =
                        new AdManagerFullScreenCallback(
                                activity
                        );
                if (adManagerLoading == false) {
                    if (adManagerInterstitial == null) {
                        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                        adManagerLoading = true;
                        AdManagerInterstitialAd.load(activity, id, request, new AdManagerLoadCallback(fullscreenInterstitialCallback,activity));
                    }
                }
            }
        } else if (adSequence.equals("f")) {
            String facebookId = "IMG_16_9_LINK#" +
                    "YOUR_PLACEMENT_ID";
            loadFacebookInterstitial(activity,facebookId);
        } else if (adSequence.equals("fs")) {
            loadFacebookInterstitial(activity,
                    AdsConstantClass.facebookInterstitialPlacementId);
        } else if (adSequence.equals("a")) {
            if (AdsConstantClass.appLovinInitialized == false) {
                applovinInterstitial = null;
            } else {
                if (applovinLoading == false) {
                    if (applovinInterstitial == null) {
                        applovinLoading = true;
                        // The object is stored before loading, so the null check blocks new
                        // requests while the load runs. MaxInterstitialListener clears it again on
                        // failure, on hide or on display failure.
                        applovinInterstitial = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", activity);
                        applovinInterstitial.loadAd();
                        applovinInterstitial.setListener(new MaxInterstitialListener(activity));

                    }
                }
            }
        } else if (adSequence.equals("u")) {
            // Unity loads only when unityInitialized is true. No ad object is kept; unityLoading
            // alone guards repeat requests.
            if (AdsConstantClass.unityInitialized) {
                if (unityLoading == false) {
                    IUnityAdsLoadListener unityListener = new UnityLoadListener(activity);
                    unityLoading = true;
                    UnityAds.load("Interstitial_Android", unityListener);
                }
            }
        }
    }
    /**
     * Builds a new listener on each call but attaches it only when a load actually starts, meaning
     * nothing is loading and nothing is cached.
     */
    public static void loadFacebookInterstitial(Activity activity,String placementId) {
        InterstitialAdListener
                facebookListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookInterstitial = null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                facebookInterstitial = null;
                facebookLoading = false;
                // Both fields are reset first so that advance, which can call this method again,
                // is not blocked by its own guards.
                advance(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad stays in facebookInterstitial until it is dismissed, so the null check
                // keeps further loads from replacing it.
                facebookLoading = false;

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        if (facebookLoading == false) {
            if (facebookInterstitial == null) {
                facebookLoading = true;
                facebookInterstitial =
                        new com.facebook.ads.InterstitialAd(activity, placementId);
                com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig =
                        facebookInterstitial
                                .buildLoadAdConfig()
                                .withAdListener(facebookListener)
                                .build();
                facebookInterstitial.loadAd(interstitialLoadAdConfig);
            }
        }
    }
}
