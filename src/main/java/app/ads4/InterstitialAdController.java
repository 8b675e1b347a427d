package app.ads4;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads7.AdSequenceHelper;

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
import com.unity3d.ads.UnityAdsShowOptions;

import adcallback.AdActionCallback;

import adunit.AdUnitResolver;

/**
 * Loads and shows interstitial ads from the network selected by {@link #sequenceKey}.
 *
 * Sequence codes:
 *   g  = AdMob interstitial
 *   gs = Google Ad Manager interstitial (ad unit resolved from the key)
 *   f  = Facebook 16:9 interstitial (test placement)
 *   fs = Facebook 16:9 interstitial (configured placement)
 *   a  = AppLovin interstitial
 *   u  = Unity Ads interstitial
 *
 * When a load fails, {@link #advanceSequence(Activity)} moves on according to {@link #sequenceStep}.
 */
public final class InterstitialAdController {

    // -------------------------------------------------------------------------
    // Sequence state
    // -------------------------------------------------------------------------
    public static String sequenceStep = "0";
    /**
     * sequenceKey selects the network in both loadAd2 and showAd. If it changes while a load is in
     * flight, the loaded ad's show falls through to onAdUnavailable.
     */
    public static String sequenceKey  = "0";

    // -------------------------------------------------------------------------
    // Ad network references
    // -------------------------------------------------------------------------
    public static InterstitialAd admobInterstitial;
    /**
     * Each network keeps an ad reference and a loading flag. While the flag is true, the load
     * callback clears it and calls showAd. The reference is nulled on dismissal or failure, so the
     * next load requests a fresh ad.
     */
    public static boolean admobLoading;

    public static AdManagerInterstitialAd adManagerInterstitial;
    public static boolean adManagerLoading;

    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    public static boolean facebookLoading;

    public static MaxInterstitialAd applovinInterstitial;
    public static boolean applovinLoading;

    /**
     * Unity keeps only a readiness flag; showAd also requires unityListener, which loadAd2 creates
     * before loading.
     */
    public static boolean unityReady;
    public static boolean unityLoading;
    public static UnityShowListener unityListener;

    /** Callback told when an interstitial is dismissed or cannot be shown. */
    public static AdActionCallback adChain;

    // -------------------------------------------------------------------------
    // Load dispatcher
    // -------------------------------------------------------------------------

    /**
     * Dispatches loading to the ad network identified by {@link #sequenceKey}.
     * A disabled or unknown network reports failure; a failed load advances the sequence.
     */
    public static void loadAd2(Activity activity) {
        // When the gating AdsConstantClass flag is false, the cached ad is dropped and onAdUnavailable
        // fires without advancing the sequence.
        if (sequenceKey.equals("g")) {
            if (!AdsConstantClass.googleAdsInitialized) {
                admobInterstitial = null;
                adChain.onAdUnavailable();
                return;
            }
            InterstitialFullScreenCallback fullScreenCallback = new InterstitialFullScreenCallback();
            // Three cases: idle with no ad starts a load, idle with a cached ad shows it, and a
            // load in flight does nothing because its callback will show.
            if (!admobLoading && admobInterstitial == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                admobLoading = true;
                InterstitialAd.load(activity,
                        "YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
                        adRequest,
                        new InterstitialLoadCallback(fullScreenCallback, activity));
            } else if (!admobLoading && admobInterstitial != null) {
                showAd(activity);
            }

        } else if (sequenceKey.contains("gs")) {
            String adUnitId = AdUnitResolver.interstitialUnitId(sequenceKey);
            if (!AdsConstantClass.googleAdsInitialized) {
                adManagerInterstitial = null;
                adChain.onAdUnavailable();
                return;
            }
            AdManagerFullScreenCallback fullScreenCallback = new AdManagerFullScreenCallback();
            if (!adManagerLoading && adManagerInterstitial == null) {
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                adManagerLoading = true;
                AdManagerInterstitialAd.load(activity, adUnitId, adRequest,
                        new AdManagerLoadCallback(fullScreenCallback, activity));
            } else if (!adManagerLoading && adManagerInterstitial != null) {
                showAd(activity);
            }

        } else if (sequenceKey.equals("f")) {
            loadFacebookAd(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");

        } else if (sequenceKey.equals("fs")) {
            loadFacebookAd(activity, AdsConstantClass.facebookInterstitialPlacementId);

        } else if (sequenceKey.equals("a")) {
            if (!AdsConstantClass.appLovinInitialized) {
                applovinInterstitial = null;
                adChain.onAdUnavailable();
                return;
            }
            if (!applovinLoading && applovinInterstitial == null) {
                applovinLoading = true;
                // The instance is assigned before loading, so the reference is non-null during a
                // load. showAd therefore also checks isReady.
                applovinInterstitial = new MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_UNIT_ID", activity);
                applovinInterstitial.loadAd();
                applovinInterstitial.setListener(new ApplovinInterstitialListener(activity));
            } else if (!applovinLoading && applovinInterstitial != null) {
                showAd(activity);
            }

        } else if (sequenceKey.equals("u")) {
            if (!AdsConstantClass.unityInitialized) {
                adChain.onAdUnavailable();
                return;
            }
            // showAd requires both unityReady and unityListener, so the listener is created here
            // before the load starts.
            if (!unityLoading && !unityReady) {
                unityListener = new UnityShowListener();
                UnityLoadCallback loadCallback = new UnityLoadCallback(activity);
                unityLoading = true;
                UnityAds.load("Interstitial_Android", loadCallback);
            } else if (!unityLoading && unityReady) {
                showAd(activity);
            }

        } else {
            // An unrecognised key reports failure immediately and does not advance the sequence.
            adChain.onAdUnavailable();
        }
    }

    // -------------------------------------------------------------------------
    // Facebook interstitial loader (shared for f and fs)
    // -------------------------------------------------------------------------
    public static void loadFacebookAd(Activity activity, String placementId) {
        // A new listener is built on every call but attached only when a new ad is created below.
        InterstitialAdListener facebookListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookInterstitial = null;
                adChain.onAdDismissed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Both fields are reset so a retry or the next sequence step can create a new ad.
                facebookInterstitial = null;
                facebookLoading = false;
                advanceSequence(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The loading flag is cleared before showAd, which checks isAdLoaded rather than
                // the flag.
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

        // The ad is assigned before loading. An idle but unloaded instance goes to showAd and ends
        // in onAdUnavailable.
        if (!facebookLoading && facebookInterstitial == null) {
            facebookLoading = true;
            facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, placementId);
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(facebookListener).build());
        } else if (!facebookLoading && facebookInterstitial != null) {
            showAd(activity);
        }
    }

    // -------------------------------------------------------------------------
    // Show dispatcher
    // -------------------------------------------------------------------------

    /**
     * Shows whichever ad is currently loaded, cancelling the countdown timer first if it is
     * still running. If the lifecycle is not at least STARTED, fires
     * {@link AdActionCallback#onAdUnavailable()}.
     */
    public static void showAd(Activity activity) {
        // Once the timeout has moved on (timerCancelled), a late result is not reported again:
        // a loaded ad stays cached for the next call.
        if (AdsConstantClass.timerCancelled) return;
        // isAtLeast admits STARTED and any later state. Earlier states report onAdUnavailable
        // without showing.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

            if (!AdsConstantClass.timerCancelled) {
                AdsConstantClass.cancelCountdownTimer();
            }

            // Each branch needs both a matching key and a usable ad. Any mismatch reports
            // onAdUnavailable, and show failures never advance the sequence.
            if (sequenceKey.equals("g") && admobInterstitial != null) {
                admobInterstitial.show(activity);

            } else if (sequenceKey.contains("gs") && adManagerInterstitial != null) {
                adManagerInterstitial.show(activity);

            } else if (sequenceKey.equals("f") && facebookInterstitial != null
                    && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();

            } else if (sequenceKey.equals("fs") && facebookInterstitial != null
                    && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();

            } else if (sequenceKey.equals("a") && applovinInterstitial != null
                    && applovinInterstitial.isReady()) {
                applovinInterstitial.showAd();

            } else if (sequenceKey.equals("u") && unityReady && unityListener != null) {
                UnityAds.show(activity, "Interstitial_Android",
                        new UnityAdsShowOptions(), unityListener);
            } else {
                adChain.onAdUnavailable();
            }

        } else {
            adChain.onAdUnavailable();
        }
    }

    // -------------------------------------------------------------------------
    // Sequence advancement
    // -------------------------------------------------------------------------

    /**
     * Advances the sequence after a failed load.
     * <ul>
     *   <li>Step "1" → step "2", the key is updated and loading starts again</li>
     *   <li>Step "2" → step "0", the key is updated and loading starts again</li>
     *   <li>Any other step → call {@link AdActionCallback#onAdUnavailable()}</li>
     * </ul>
     *
     * @param activity Context passed to subsequent load calls
     */
    public static void advanceSequence(Activity activity) {
        if (AdsConstantClass.timerCancelled) return;
        // At most two further attempts follow the first failure. From step 1, the first failure
        // moves to step 2 with toSecondStage, the second to step 0 with toFinalStage, and the
        // third calls onAdUnavailable.
        if (sequenceStep.equals("1")) {
            sequenceStep = "2";
            sequenceKey  = AdSequenceHelper.toSecondStage(sequenceKey);
            loadAd2(activity);
        } else if (sequenceStep.equals("2")) {
            if (sequenceStep.equals("2")) {
                sequenceStep = "0";
                sequenceKey  = AdSequenceHelper.toFinalStage(sequenceKey);
                loadAd2(activity);
            } else {
                adChain.onAdUnavailable();
            }
        } else {
            adChain.onAdUnavailable();
        }
    }
}
