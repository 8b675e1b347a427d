/*
 * Runs one interstitial request across several ad networks, choosing the network from
 * adNetworkCode and showing the ad as soon as it loads. loadAd4 starts or reuses a load for the
 * chosen network; the per-network callbacks clear their loading flag and then call showAd, or on
 * failure loadNextNetwork, which advances loadPhase and the code and calls loadAd4 again. All
 * state is static and shared with those callbacks, with one cached ad and one loading flag per
 * network. Outcomes reach stateHandler as onAdDismissed or onAdUnavailable.
 */
package app.ads5;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import app.ads7.AdSequenceHelper;
import adunit.AdUnitResolver;
import adcallback.AdActionCallback;

public final class InterstitialAdManager {
    public static boolean unityLoading = false, unityLoaded = false;
    /**
     * loadPhase drives loadNextNetwork: "1" allows a second-stage fallback, "2" a final-stage one,
     * and any other value ends in onAdUnavailable. adNetworkCode picks the branch in loadAd4 and
     * showAd.
     */
    public static String loadPhase = "0", adNetworkCode = "0";
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    public static AdManagerInterstitialAd adManagerInterstitial;
    /**
     * A loading flag is set when its load request goes out and cleared by its callback; while it
     * is set, loadAd4 neither starts another load nor shows.
     */
    public static boolean admobLoading = false, adManagerLoading = false;
    public static UnityAdsShowListener unityShowListener;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    public static boolean facebookLoading = false;
    public static MaxInterstitialAd appLovinInterstitial;
    public static boolean appLovinLoading = false;
    /**
     * Called on many branches without a null check, so it must be set before loadAd4 or any
     * callback runs.
     */
    public static AdActionCallback stateHandler;

    // Falls back to the next configured network, or reports failure when none is left
    public static void loadNextNetwork(Activity activity) {
        if (AdsConstantClass.timerCancelled) return;
        // Starting at loadPhase "1", a first failure moves to "2" with toSecondStage(code), a
        // second moves to "0" with toFinalStage(code), and a third reports onAdUnavailable, so at
        // most three networks are tried per request.
        if (loadPhase.equals("1")) {
            loadPhase = "2";
            adNetworkCode = AdSequenceHelper.toSecondStage(adNetworkCode);
            loadAd4(activity);
        } else if (loadPhase.equals("2")) {
            if (loadPhase.equals("2")) {
                loadPhase = "0";
                adNetworkCode = AdSequenceHelper.toFinalStage(adNetworkCode);
                loadAd4(activity);
            } else {
                stateHandler.onAdUnavailable();
            }
        } else stateHandler.onAdUnavailable();
    }

    /**
     * For each network, a missing SDK initialization reports onAdUnavailable at once without any
     * fallback, a free slot starts a load whose callback continues the flow, and an already cached
     * ad is shown directly. If a load is still in flight, the call does nothing and the pending
     * callback finishes the request.
     */
    public static void loadAd4(Activity activity) {
        if (adNetworkCode.equals("g")) { // ADMOB_INTERSTITIAL
            if (!AdsConstantClass.googleAdsInitialized) {
                admobInterstitial = null;
                stateHandler.onAdUnavailable();
            } else {
                AdMobFullScreenCallback fullScreenCallback = new AdMobFullScreenCallback();
                if (!admobLoading && admobInterstitial == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    admobLoading = true;
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdMobLoadCallback(fullScreenCallback, activity));
                } else if (!admobLoading && admobInterstitial != null) showAd(activity);
            }
        } else if (adNetworkCode.contains("gs")) { // Ad Manager interstitial with a resolved ad unit
            // This branch is reached by any code containing "gs", because the test uses contains;
            // the equals test for "g" comes first, and the resolver maps the whole code to the
            // unit id.
            String adId = AdUnitResolver.interstitialUnitId(adNetworkCode);
            if (!AdsConstantClass.googleAdsInitialized) {
                adManagerInterstitial = null;
                stateHandler.onAdUnavailable();
            } else {
                AdManagerFullScreenCallback fullScreenCallback = new AdManagerFullScreenCallback();
                if (!adManagerLoading && adManagerInterstitial == null) {
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    adManagerLoading = true;
                    AdManagerInterstitialAd.load(activity, adId, adRequest, new AdManagerLoadCallback(fullScreenCallback, activity));
                } else if (!adManagerLoading && adManagerInterstitial != null) showAd(activity);
            }
        } else if (adNetworkCode.equals("f")) { // FACEBOOK_IMAGE_INTERSTITIAL_16x9
            // "f" and "fs" differ only in the placement id; both share facebookInterstitial and
            // facebookLoading, so an ad cached under one code is shown under the other.
            String placementId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";
            loadFacebookInterstitial(activity, placementId);
        } else if (adNetworkCode.equals("fs")) { // Facebook interstitial with the configured placement
            String placementId = AdsConstantClass.facebookInterstitialPlacementId;
            loadFacebookInterstitial(activity, placementId);
        } else if (adNetworkCode.equals("a")) { // APPLOVIN_INTERSTITIAL
            if (!AdsConstantClass.appLovinInitialized) {
                appLovinInterstitial = null;
                stateHandler.onAdUnavailable();
            } else {
                if (!appLovinLoading && appLovinInterstitial == null) {
                    appLovinLoading = true;
                    // The instance is stored before loading, so a non-null appLovinInterstitial
                    // means a load was started, not that an ad is ready; showAd therefore also
                    // checks isReady.
                    appLovinInterstitial = new MaxInterstitialAd("YOUR_APPLOVIN_AD_UNIT_ID", activity);
                    appLovinInterstitial.loadAd();
                    appLovinInterstitial.setListener(new AppLovinInterstitialListener(activity));
                } else if (!appLovinLoading && appLovinInterstitial != null) showAd(activity);
            }
        } else if (adNetworkCode.equals("u")) { // UNITY_INTERSTITIAL
            // Unity is gated by unityInitialized, not by its own flag.
            if (!AdsConstantClass.unityInitialized) stateHandler.onAdUnavailable();
            else {
                // Unity keeps no ad object, so this pair of flags takes the place of the null
                // checks used for the other networks.
                if (!unityLoading && !unityLoaded) {
                    // The show listener is created only when a load starts, and showAd needs it to
                    // be non-null.
                    unityShowListener = new UnityAdsShowListener();
                    UnityAdsLoadListener loadListener = new UnityAdsLoadListener(activity);
                    unityLoading = true;
                    UnityAds.load("Interstitial_Android", loadListener);
                } else if (!unityLoading && unityLoaded) showAd(activity);
            }
        } else {
            // Any unrecognised code reports onAdUnavailable without trying loadNextNetwork.
            stateHandler.onAdUnavailable();
        }
    }

    /**
     * Loads or shows an Audience Network interstitial for the given placement, following loadAd4's
     * rule: start a load, show a cached ad, or do nothing while a load is in flight.
     */
    public static void loadFacebookInterstitial(Activity activity, String placementId) {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookInterstitial = null;
                stateHandler.onAdDismissed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                facebookInterstitial = null;
                facebookLoading = false;
                loadNextNetwork(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad object was stored when the load began, so only the flag changes here;
                // showAd still checks isAdLoaded.
                facebookLoading = false;
                showAd(activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        if (!facebookLoading && facebookInterstitial == null) {
            facebookLoading = true;
            facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, placementId);
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else if (!facebookLoading && facebookInterstitial != null) {
            showAd(activity);
        }
    }

    public static void showAd(Activity activity) {
        // Once the timeout has moved on (timerCancelled), a late result is not reported again:
        // a loaded ad stays cached for the next call.
        if (AdsConstantClass.timerCancelled) return;
        // Ads are only shown while the app is at least started
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Nothing is cleared here, so a loaded ad stays cached for a later call.
            stateHandler.onAdUnavailable();
        } else {
            // The countdown is stopped before every branch below, including those that end in
            // onAdUnavailable.
            if (!AdsConstantClass.timerCancelled) AdsConstantClass.cancelCountdownTimer();
            // A matching branch returns after showing, and one whose ad is not ready falls
            // through. Example: code "g" with admobInterstitial null skips every later test, lands
            // in the final else and reports onAdUnavailable.
            if (adNetworkCode.equals("g")) {
                if (admobInterstitial != null) {
                    admobInterstitial.show(activity);
                    return;
                }
            }
            if (adNetworkCode.contains("gs")) {
                if (adManagerInterstitial != null) {
                    adManagerInterstitial.show(activity);
                    return;
                }
            }
            if (adNetworkCode.equals("f")) {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                    return;
                }
            }
            if (adNetworkCode.equals("fs")) {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                    return;
                }
            }
            if (adNetworkCode.equals("a")) {
                if (appLovinInterstitial != null && appLovinInterstitial.isReady()) {
                    appLovinInterstitial.showAd();
                    return;
                }
            }
            // Only the "u" test has its own else; for any other code the outer else reports
            // failure when no earlier branch returned.
            if (adNetworkCode.equals("u")) {
                if (unityLoaded && unityShowListener != null)
                    UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(), unityShowListener);
                else stateHandler.onAdUnavailable();
            } else {
                stateHandler.onAdUnavailable();
            }
        }
    }
}
