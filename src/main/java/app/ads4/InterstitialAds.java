/*
 * Holds the shared static state for interstitials across the Google, Facebook, AppLovin MAX and
 * Unity ad SDKs, and drives a three-step fallback through them. startAdSequence puts a network
 * code in adSequence and sets adStage to "1". loadAd3 dispatches on that code and starts at most
 * one load per network. Each network's load listener clears its loading flag and either keeps the
 * loaded ad or calls advanceAdStage. When an ad closes or fails to show, its listener clears the
 * ad, reports to adState and calls startAdSequence again, so the cycle repeats while online and
 * allowed by the config.
 */
package app.ads4;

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
import com.unity3d.ads.UnityAds;

import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;
import adunit.AdUnitResolver;
import adcallback.AdActionCallback;

public final class InterstitialAds {
    /**
     * Set by ReloadingAdManagerLoadCallback on success and nulled on load failure, dismissal or
     * show failure; while it is non-null, loadAd3 requests no new Ad Manager ad.
     */
    public static AdManagerInterstitialAd adManagerAd;
    public static InterstitialAd interstitialAd;
    /**
     * Each loading flag is set just before a request and cleared by that network's load listener
     * on both success and failure, so a second concurrent request for the same network is blocked.
     */
    public static boolean adManagerLoading = false;
    public static boolean adMobLoading = false;
    public static boolean facebookLoading = false;
    public static boolean maxLoading = false;
    public static boolean unityLoading = false;
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public static MaxInterstitialAd maxInterstitialAd;
    public static UnityInterstitialShowListener unityShowListener;
    /**
     * Unity keeps no ad object here; unityReady is set by the Unity load listener and cleared when
     * a show completes or fails.
     */
    public static boolean unityReady = false;
    /**
     * Receives onAdDismissed and onAdUnavailable from the show listeners, which call it without a
     * null check, so it must be set before any ad closes.
     */
    public static AdActionCallback adState;

    // After a failed load, moves on to the next step of the network sequence and retries.
    public static void advanceAdStage(Activity activity) {
        // Stages run 1, then 2, then 0. Example: startAdSequence sets "1". The first failure moves
        // to "2" and retries with toSecondStage. The second failure moves to "0" and retries with
        // toFinalStage. A third failure finds "0" and stops, so one sequence tries at most three
        // loads.
        if (adStage.equals("1")) {
            adStage = "2";
            adSequence = AdSequenceHelper.toSecondStage(adSequence);
            loadAd3(activity);
        } else if (adStage.equals("2")) {
            if (adStage.equals("2")) {
                adStage = "0";
                adSequence = AdSequenceHelper.toFinalStage(adSequence);
                loadAd3(activity);
            }
        }
    }

    /**
     * adStage holds "1", "2" or "0", where "0" means no fallback step remains.
     */
    public static String adStage = "0";
    /**
     * Network code that loadAd3 dispatches on; the initial "0" matches no branch, so loadAd3 does
     * nothing until startAdSequence or advanceAdStage sets a real code.
     */
    public static String adSequence = "0";


    /**
     * Codes: "g" AdMob, any code containing "gs" Ad Manager, "f" and "fs" Facebook, "a" AppLovin
     * MAX, "u" Unity. When a network's SDK is not initialized the method returns without calling
     * advanceAdStage, so the sequence stops at that network.
     */
    public static void loadAd3(Activity activity) {
        if (adSequence.equals("g")) {
            if (!AdsConstantClass.googleAdsInitialized) {
                interstitialAd = null;
                return;
            }
            ReloadingInterstitialFullScreenCallback fullScreenCallback = new ReloadingInterstitialFullScreenCallback(activity);
            // If a load is already in flight or an ad is already held, nothing is requested and
            // the stage does not advance.
            if (!adMobLoading && interstitialAd == null) {
                com.google.android.gms.ads.AdRequest request = new AdRequest.Builder().build();
                adMobLoading = true;
                InterstitialAd.load(activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                        request, new ReloadingInterstitialLoadCallback(fullScreenCallback, activity));
            }
        } else if (adSequence.contains("gs")) {
            String adUnitId = AdUnitResolver.interstitialUnitId(adSequence);
            if (!AdsConstantClass.googleAdsInitialized) {
                adManagerAd = null;
                return;
            }

            ReloadingAdManagerFullScreenCallback callback = new ReloadingAdManagerFullScreenCallback(activity);
            if (!adManagerLoading && adManagerAd == null){
                AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                adManagerLoading = true;
                AdManagerInterstitialAd.load(activity, adUnitId, request, new ReloadingAdManagerLoadCallback(callback, activity));
            }
        } else if (adSequence.equals("f")) {
            // The two Facebook codes differ only in placement: "f" passes a fixed placement
            // string, "fs" the id held in AdsConstantClass.
            loadFacebookInterstitial(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adSequence.equals("fs")) {
            loadFacebookInterstitial(activity, AdsConstantClass.facebookInterstitialPlacementId);
        } else if (adSequence.equals("a")) {
            if (!AdsConstantClass.appLovinInitialized) {
                maxInterstitialAd = null;
                return;
            }


            // maxInterstitialAd is assigned before any load result, so non-null means loading or
            // loaded, and maxLoading tells the two apart.
            if (!maxLoading && maxInterstitialAd == null) {
                maxLoading = true;
                maxInterstitialAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", activity);
                maxInterstitialAd.loadAd();
                maxInterstitialAd.setListener(new AppLovinAdListener(activity));
            }
        } else if (adSequence.equals("u")) {
            // Unity is gated on unityInitialized. Only unityLoading guards a new request; unityReady
            // does not.
            if (!AdsConstantClass.unityInitialized) return;

            if (!unityLoading) {
                // A new show listener replaces any earlier one in unityShowListener on every
                // request, while the load listener lives only in this call.
                unityShowListener = new UnityInterstitialShowListener(activity);
                UnityInterstitialLoadListener unityLoadListener = new UnityInterstitialLoadListener(activity);
                unityLoading = true;
                UnityAds.load("Interstitial_Android", unityLoadListener);
                return;
            }
        }

    }

    // Starts a new sequence only when online and the config allows interstitials.
    public static void startAdSequence(Activity activity) {
        if (AdsConstantClass.isNetworkConnected(activity) && AdsConfigManager.getConfig() != null
                && AdsConfigManager.getConfig().interstitialCount
                != null && AdsConfigManager.getConfig().interstitialCount != 0) {
            adSequence = AdUnitResolver.nextInterstitialNetwork();
            adStage = "1";
            loadAd3(activity);
        }
    }

    /**
     * Loads a Facebook interstitial for placement s. The listener mirrors the other networks: load
     * success clears facebookLoading, a load error clears the ad and flag then advances the stage,
     * and dismissal clears the ad, reports onAdDismissed and restarts the sequence. A listener
     * object is built on each call even when the guard below skips the load.
     */
    public static void loadFacebookInterstitial(Activity activity, String s) {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookInterstitialAd = null;
                adState.onAdDismissed();
                startAdSequence(activity);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                facebookInterstitialAd = null;
                facebookLoading = false;
                advanceAdStage(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookLoading = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        if (!facebookLoading && facebookInterstitialAd == null) {
            facebookLoading = true;
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(activity, s);
            facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener).build());
        }
    }
}
