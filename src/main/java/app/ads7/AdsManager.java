/*
 * Routes a screen's requests for interstitial, banner and native ads to per-format loader classes.
 * Each decision draws on the shared config from AdsConfigManager, a network check, and the
 * counters and gates on AdUnitResolver, and results in one of three outcomes: load a fresh ad,
 * show one already cached, or go straight to the caller's follow-up. State is passed by writing
 * static fields on those loader classes (activity, callback, network code, a step marker of "1")
 * just before calling their load or show method, so that assignment order matters. The
 * interstitial and native paths each branch on a config mode: with "1" they use ads preloaded
 * earlier and start the next preload, and otherwise they load on demand.
 */
package app.ads7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsAllFormateClass.AppOpen.AdsAppOpenClass;
import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.List;

import adunit.AdUnitResolver;
import app.ads4.InterstitialAdController;
import app.ads4.InterstitialAds;
import app.ads5.InterstitialAdManager;
import app.ads5.InterstitialPreloader;
import app.ads6.AdController;
import adcallback.AdActionCallback;
import app.callback.AdStateListener;
import app.banner.BannerAds;
import androidx.core.graphics.drawable.DrawableCompat;
import ads2.NativeAdLoader;

/**
 * Holds no state of its own: every counter, callback and ad object it touches is a static field of
 * another class, so calls from different screens share and overwrite the same values.
 */
public final class AdsManager {


    /**
     * The activity and callback are stored in AdController statics before loading, because
     * loadAdByType and the later ad events read them from there. Exactly one of onPrimaryAdLoaded or
     * onAdsReset is called synchronously.
     */
    public static void showAdOrCallback(Activity activity, AdStateListener callback) {

        // Both are written before either callback method runs, so code reached from
        // onPrimaryAdLoaded or onAdsReset that reads AdController sees this call's activity and
        // callback.
        AdController.currentActivity = activity;
        AdController.adCallback = callback;

        boolean loadNewAd = false;

        // A new load needs a connection, a loaded config, interstitialEnabled non-null and
        // non-zero, and a zero slot. Any other case reports onAdsReset.
        if (

                AdsConstantClass.isNetworkConnected(activity)
                        && AdsConfigManager.getConfig() != null
                        && AdsConfigManager.getConfig().interstitialEnabled != null
                        && AdsConfigManager.getConfig().interstitialEnabled != 0
                        && AdUnitResolver.nativeGate() == 0
        ) {
            loadNewAd = true;
        }

        if (loadNewAd) {

            // The chosen network code stays on AdController.adType, and refreshNativeAdInView
            // later compares it against its codes to decide which cached native ad to draw.
            AdController.adType = AdUnitResolver.nextNativeNetwork();
            // Set to "1" on every fresh load, matching the step markers the interstitial and
            // banner paths store before their own loads.
            AdController.retryPending = "1";

            // Invoked through the static field just assigned, so the callback passed in must be
            // non-null; it runs before loadAdByType starts, not after an ad has arrived.
            AdController.adCallback.onPrimaryAdLoaded();

            AdController.loadAdByType(activity);

        } else {

            AdController.adCallback.onAdsReset();
        }
    }


    /**
     * Counts one navigation and, only on every navigationInterval-th call, shows an app-open ad or
     * an interstitial; on all other calls the activity is finished at once. The activity may be
     * null, in which case nothing is finished.
     */
    public static void showInterstitialAd(final Activity activity) {
        // getConfig() is dereferenced without a null check, so the config must be loaded before
        // this is called; a null or zero navigationInterval turns every call into a plain finish.
        if (AdsConfigManager.getConfig().navigationInterval == null || AdsConfigManager.getConfig().navigationInterval == 0) {
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        // Starting from 0 with navigationInterval 3 the counter goes 1, 2, then 3 which wraps to
        // 0, so the third, sixth and ninth calls go on to show an ad.
        AdUnitResolver.navigationCounter = AdUnitResolver.navigationCounter + 1;
        if (AdUnitResolver.navigationCounter >= AdsConfigManager.getConfig().navigationInterval) {
            AdUnitResolver.navigationCounter = 0;
        }

        // Only the call that just wrapped the counter to 0 continues to an ad.
        if (AdUnitResolver.navigationCounter != 0) {
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        // Among calls that reach an ad, appOpenInterval picks every Nth one for an app-open ad
        // instead of an interstitial. With navigationInterval 2 and appOpenInterval 3, and both
        // counters at 0, the app-open ad comes on the sixth navigation. A null or zero value skips
        // app-open entirely.
        if (AdsConfigManager.getConfig().appOpenInterval != null && AdsConfigManager.getConfig().appOpenInterval != 0) {

            AdUnitResolver.appOpenCounter = AdUnitResolver.appOpenCounter + 1;

            if (AdUnitResolver.appOpenCounter >= AdsConfigManager.getConfig().appOpenInterval) {
                AdUnitResolver.appOpenCounter = 0;
            }

            if (AdUnitResolver.appOpenCounter == 0) {

                // Stored on AdsAppOpenClass so its own code can reach the activity and the finish
                // flag, which the lines below read back.
                AdsAppOpenClass.currentActivity = activity;
                AdsAppOpenClass.finishActivityOnDismiss = true;

                // Because currentActivity and the flag were just assigned, this check finishes the
                // given activity whenever it is non-null, and no second app-open ad is started
                // while one is already showing.
                if (AdsAppOpenClass.isAdShowing) {

                    if (
                            AdsAppOpenClass.currentActivity != null &&
                                    AdsAppOpenClass.finishActivityOnDismiss
                    ) {
                        AdsAppOpenClass.currentActivity.finish();
                        AdsAppOpenClass.finishActivityOnDismiss = false;
                    }
                    return;
                }

                boolean isAppOpen = AdsAppOpenClass.appOpenAd != null;

                // With no app-open ad cached, a load is started for a later call and this
                // navigation ends without any ad; it does not fall through to the interstitial
                // path.
                if (!isAppOpen) {
                    AdsAppOpenClass.loadAppOpenAd();

                    if (
                            AdsAppOpenClass.currentActivity != null &&
                                    AdsAppOpenClass.finishActivityOnDismiss
                    ) {
                        AdsAppOpenClass.currentActivity.finish();
                        AdsAppOpenClass.finishActivityOnDismiss = false;
                    }
                    return;
                }

                // The dialog is prepared first and shown only if it exists and is not already
                // visible, and only then is the app-open ad shown.
                AdsAppOpenClass.showProgressDialog();

                if (AdsAppOpenClass.progressDialog != null &&
                        !AdsAppOpenClass.progressDialog.isShowing()) {
                    AdsAppOpenClass.progressDialog.show();
                }
                AdsAppOpenClass.showAppOpenAd();
                return;
            }
        }

        // Mode "1" shows only an interstitial that InterstitialAds has already preloaded; any
        // other value, null included, goes to the on-demand path with a loading dialog and a
        // timer.
        if (AdsConfigManager.getConfig().interstitialMode != null && AdsConfigManager.getConfig().interstitialMode.equals("1")) {
            ActivityFinishAction callback = new ActivityFinishAction(activity);

            // Only show while the app is in the foreground
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // The callback is stored before any show call so that events from whichever ad is
                // shown, and the miss path below, report to this activity's action.
                InterstitialAds.adState = callback;

                // The cached objects are tried in a fixed order, each only when adSequence holds
                // its matching code and the object is present and ready; the first match shows and
                // returns. contains("gs") accepts any code containing that pair, while the other
                // checks need an exact match.
                if (InterstitialAds.adSequence.equals("g") && InterstitialAds.interstitialAd != null) {
                    InterstitialAds.interstitialAd.show(activity);
                    return;
                }
                if (InterstitialAds.adSequence.contains("gs") && InterstitialAds.adManagerAd != null) {
                    InterstitialAds.adManagerAd.show(activity);
                    return;
                }
                if (InterstitialAds.adSequence.equals("f") && InterstitialAds.facebookInterstitialAd != null && InterstitialAds.facebookInterstitialAd.isAdLoaded()) {
                    InterstitialAds.facebookInterstitialAd.show();
                    return;
                }
                if (InterstitialAds.adSequence.equals("fs") && InterstitialAds.facebookInterstitialAd != null && InterstitialAds.facebookInterstitialAd.isAdLoaded()) {
                    InterstitialAds.facebookInterstitialAd.show();
                    return;
                }
                if (InterstitialAds.adSequence.equals("a") && InterstitialAds.maxInterstitialAd != null && InterstitialAds.maxInterstitialAd.isReady()) {
                    InterstitialAds.maxInterstitialAd.showAd();
                    return;
                }
                // This last check has no return of its own; when nothing matched, the action is
                // told no ad is available and a new preload is started for the next navigation.
                if (InterstitialAds.adSequence.equals("u") && InterstitialAds.unityReady && InterstitialAds.unityShowListener != null) {
                    UnityAds.show(activity, "Interstitial_Android", new UnityAdsShowOptions(), InterstitialAds.unityShowListener);
                } else {
                    InterstitialAds.adState.onAdUnavailable();
                    InterstitialAds.startAdSequence(activity);
                }
            } else {
                // In the background no ad is shown, but the action still runs at once and a
                // preload is still started.
                callback.onAdUnavailable();
                InterstitialAds.startAdSequence(activity);
            }
        } else {

            // The on-demand path opens the dialog, then gives the timer the same AdLaunchAction
            // stored in adChain, so the timer and the loader report through one object.
            AdsConstantClass.showLoadingDialog(activity);

            InterstitialAdController.adChain = new AdLaunchAction(activity);
            AdsConstantClass.timerCancelled = false;
            AdsConstantClass.adCountdownTimer = new AdTimeoutTimer(InterstitialAdController.adChain).start();

            // Without a network the action is told at once that no ad is available; the timer
            // started above is not cancelled here.
            if (AdsConstantClass.isNetworkConnected(activity)) {
                // The network code and the step "1" are stored on InterstitialAdController before
                // loadAd2, which receives only the activity.
                InterstitialAdController.sequenceKey = AdUnitResolver.nextInterstitialNetwork();
                InterstitialAdController.sequenceStep = "1";
                InterstitialAdController.loadAd2(activity);
            } else {

                InterstitialAdController.adChain.onAdUnavailable();
            }
        }
    }


    /**
     * Makes the bannerLayout container visible, then either starts a fresh banner load or asks
     * BannerAds to show what it holds. The container is looked up by resource name, so a layout
     * without that id only skips the visibility step. A fresh load needs a connection, a loaded
     * config, a non-null non-zero bannerEnabled and bannerGate() returning 0.
     */
    public static void showBannerAd(Activity activity) {
        LinearLayout adContainer = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }

        boolean loadNewBanner = false;

        if (

                AdsConstantClass.isNetworkConnected(activity) &&
                        AdsConfigManager.getConfig() != null &&
                        AdsConfigManager.getConfig().bannerEnabled != null &&
                        AdsConfigManager.getConfig().bannerEnabled != 0 &&
                        AdUnitResolver.bannerGate() == 0
        ) {
            loadNewBanner = true;
        }

        if (loadNewBanner) {
            // The provider code and the step "1" are stored on BannerAds before loadBanner, which
            // receives only the activity.
            BannerAds.adProvider = AdUnitResolver.nextBannerNetwork();
            BannerAds.pendingRetry = "1";
            BannerAds.loadBanner(activity);
        } else {
            BannerAds.showBanner(activity);
        }
    }


    /**
     * Shows an interstitial, then starts nextIntent and, when finishHost is true, finishes
     * hostActivity. The same follow-up runs whether the ad is dismissed, fails to show or is
     * unavailable. A null nextIntent only skips the start, and a null hostActivity skips both
     * steps.
     */
    public static void showInterstitialThenStart(final Activity hostActivity, final Intent nextIntent, final boolean finishHost) {
        if (AdsConfigManager.getConfig().interstitialMode != null && AdsConfigManager.getConfig().interstitialMode.equals("1")) {
            // Each of the three outcomes starts the next screen before finishing the host, so the
            // start call is made while the host activity is still alive.
            AdActionCallback callback = new AdActionCallback() {
                @Override
                public final void onAdDismissed() {
                    if (hostActivity != null && nextIntent != null) {
                        hostActivity.startActivity(nextIntent);
                    }

                    if (hostActivity != null && finishHost) {
                        hostActivity.finish();
                    }
                }

                @Override
                public final void onAdFailedToShow() {
                    if (hostActivity != null && nextIntent != null) {
                        hostActivity.startActivity(nextIntent);
                    }

                    if (hostActivity != null && finishHost) {
                        hostActivity.finish();
                    }
                }

                @Override
                public final void onAdUnavailable() {
                    if (hostActivity != null && nextIntent != null) {
                        hostActivity.startActivity(nextIntent);
                    }

                    if (hostActivity != null && finishHost) {
                        hostActivity.finish();
                    }
                }
            };

            // Only show while the app is in the foreground
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // The same ordered checks as in showInterstitialAd, made against the objects
                // InterstitialPreloader holds.
                InterstitialPreloader.stateHandler = callback;

                if (InterstitialPreloader.adSequence.equals("g") && InterstitialPreloader.admobInterstitial != null) {
                    InterstitialPreloader.admobInterstitial.show(hostActivity);
                    return;
                }
                if (InterstitialPreloader.adSequence.contains("gs") && InterstitialPreloader.adManagerInterstitial != null) {
                    InterstitialPreloader.adManagerInterstitial.show(hostActivity);
                    return;
                }
                if (InterstitialPreloader.adSequence.equals("f") && InterstitialPreloader.facebookInterstitialAd != null && InterstitialPreloader.facebookInterstitialAd.isAdLoaded()) {
                    InterstitialPreloader.facebookInterstitialAd.show();
                    return;
                }
                if (InterstitialPreloader.adSequence.equals("fs") && InterstitialPreloader.facebookInterstitialAd != null && InterstitialPreloader.facebookInterstitialAd.isAdLoaded()) {
                    InterstitialPreloader.facebookInterstitialAd.show();
                    return;
                }
                if (InterstitialPreloader.adSequence.equals("a") && InterstitialPreloader.maxInterstitialAd != null && InterstitialPreloader.maxInterstitialAd.isReady()) {
                    InterstitialPreloader.maxInterstitialAd.showAd();
                    return;
                }
                if (InterstitialPreloader.adSequence.equals("u") && InterstitialPreloader.unityReady && InterstitialPreloader.unityShowListener != null) {
                    UnityAds.show(hostActivity, "Interstitial_Android", new UnityAdsShowOptions(), InterstitialPreloader.unityShowListener);
                } else {
                    // On a miss, the follow-up runs immediately, so the next screen opens with no
                    // ad, and a preload begins for the next call.
                    InterstitialPreloader.stateHandler.onAdUnavailable();
                    InterstitialPreloader.preload(hostActivity);
                }
            } else {
                // When the app is not in the foreground, the next screen is still started and a
                // preload is still begun.
                callback.onAdUnavailable();
                InterstitialPreloader.preload(hostActivity);
            }
        } else {

            // In on-demand mode every outcome also closes the loading dialog opened here.
            AdsConstantClass.showLoadingDialog(hostActivity);

            InterstitialAdManager.stateHandler = new AdActionCallback() {
                @Override
                public final void onAdDismissed() {
                    if (hostActivity != null && nextIntent != null) {
                        hostActivity.startActivity(nextIntent);
                    }

                    if (hostActivity != null && finishHost) {
                        hostActivity.finish();
                    }
                    AdsConstantClass.dismissLoadingDialog();
                }

                @Override
                public final void onAdFailedToShow() {
                    if (hostActivity != null && nextIntent != null) {
                        hostActivity.startActivity(nextIntent);
                    }

                    if (hostActivity != null && finishHost) {
                        hostActivity.finish();
                    }
                    AdsConstantClass.dismissLoadingDialog();
                }

                @Override
                public final void onAdUnavailable() {
                    // Only this outcome cancels the countdown timer; the dismissed and
                    // failed-to-show outcomes leave it as it is.
                    AdsConstantClass.cancelCountdownTimer();
                    if (hostActivity != null && nextIntent != null) {
                        hostActivity.startActivity(nextIntent);
                    }

                    if (hostActivity != null && finishHost) {
                        hostActivity.finish();
                    }
                    AdsConstantClass.dismissLoadingDialog();
                }
            };
            AdsConstantClass.timerCancelled = false;
            // The timer receives the same handler stored in InterstitialAdManager.stateHandler, so
            // the timer and the loader drive one follow-up.
            AdsConstantClass.adCountdownTimer = new AdTimeoutTimer(InterstitialAdManager.stateHandler).start();

            // The frequency counter advances only with a network and a non-zero
            // interstitialInterval. With interval 2 the counter goes 1, then 2 which wraps to 0,
            // so every second call loads an ad. The other calls go to onAdUnavailable, which still
            // starts nextIntent.
            boolean shouldShowInterstitial = AdsConstantClass.isNetworkConnected(hostActivity) && AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().interstitialInterval != null && AdsConfigManager.getConfig().interstitialInterval != 0;
            if (shouldShowInterstitial) {
                AdUnitResolver.interstitialCounter = AdUnitResolver.interstitialCounter + 1;
                if (AdUnitResolver.interstitialCounter >= AdsConfigManager.getConfig().interstitialInterval) {
                    AdUnitResolver.interstitialCounter = 0;
                }

                shouldShowInterstitial = AdUnitResolver.interstitialCounter == 0;
            }
            if (shouldShowInterstitial) {
                InterstitialAdManager.adNetworkCode = AdUnitResolver.nextInterstitialNetwork();
                InterstitialAdManager.loadPhase = "1";
                InterstitialAdManager.loadAd4(hostActivity);
            } else {
                // Skipped calls go straight to the follow-up, which cancels the timer and closes
                // the dialog opened above.
                InterstitialAdManager.stateHandler.onAdUnavailable();
            }
        }
    }


    /**
     * In mode "1" it fills numbered containers from ads that NativeAdLoader has preloaded and then
     * starts the next preload. Otherwise it passes the slot count and layout size to
     * ads2.AdsManager and either loads there or shows what it holds. The loop returns at the first
     * missing container, and that return also skips the preload call.
     */
    public static void showNativeAds(Activity activity, Integer nativeTextSize, Integer adCount, boolean useSmallLayout) {

        if (AdsConfigManager.getConfig().nativeMode != null && AdsConfigManager.getConfig().nativeMode.equals("1")) {


            for (int i = 0; i < adCount; ++i) {
                Resources res = activity.getResources();
                // Containers are found by resource name: with adCount 3 the loop looks up
                // adsLayout1, adsLayout2 and adsLayout3 in turn.
                CardView adsLinearLayout = activity.findViewById(res.getIdentifier("adsLayout" + (i + 1), "id", activity.getPackageName()));
                if (adsLinearLayout == null) {
                    return;
                }
                adsLinearLayout.setVisibility(View.VISIBLE);

                // Each slot takes the first cached ad that is loaded and matches adMode, in a
                // fixed order, and the same ad object is drawn into every slot.
                boolean noAdShown = true;
                if (NativeAdLoader.googleNativeAd != null && NativeAdLoader.googleLoadState == AdsConstantClass.stateLoaded && NativeAdLoader.adMode.equals("g")) {
                    NativeAdView adView;
                    if (useSmallLayout) {
                        adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                    } else {
                        adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    }
                    NativeAdLoader.populateNativeAdView(activity, NativeAdLoader.googleNativeAd, adView, useSmallLayout);

                    adsLinearLayout.removeAllViews();
                    adsLinearLayout.addView(adView);

                    // The load state is reset only after the last slot, so every slot in this call
                    // can use the same ad; with adCount 2 the reset happens when i is 1.
                    if ((i + 1) >= adCount) {
                        NativeAdLoader.googleLoadState = 0;
                    }
                    noAdShown = false;
                } else if (NativeAdLoader.adManagerNativeAd != null && NativeAdLoader.adManagerLoadState == AdsConstantClass.stateLoaded && NativeAdLoader.adMode.contains("gs")) {
                    NativeAdView adView;
                    if (useSmallLayout) {
                        adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                    } else {
                        adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    }
                    NativeAdLoader.populateNativeAdView(activity, NativeAdLoader.adManagerNativeAd, adView, useSmallLayout);

                    adsLinearLayout.removeAllViews();
                    adsLinearLayout.addView(adView);

                    if ((i + 1) >= adCount) {
                        NativeAdLoader.adManagerLoadState = 0;
                    }
                    noAdShown = false;
                } else if (NativeAdLoader.facebookAd instanceof Ad && NativeAdLoader.facebookLoadState == AdsConstantClass.stateLoaded && (NativeAdLoader.adMode.equals("fs") || NativeAdLoader.adMode.equals("f"))) {
                    com.facebook.ads.NativeAdLayout adView;

                    if (useSmallLayout) {
                        adView = (com.facebook.ads.NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.facebook_native_ad_small, null);
                    } else {
                        adView = (com.facebook.ads.NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.facebook_native_ad, null);
                    }
                    NativeAd nativeAd = (NativeAd) NativeAdLoader.facebookAd;
                    // The Facebook native ad is unregistered from any earlier view before it is
                    // bound to the newly inflated layout.
                    nativeAd.unregisterView();

                    // A null or "0" colour in config means the app's colour resource is used; any
                    // other value must be a string that Color.parseColor accepts.
                    if (AdsConfigManager.getConfig().backgroundColor != null && !AdsConfigManager.getConfig().backgroundColor.equals("0")) {
                        adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
                    } else {
                        adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
                    }

                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_native_container);
                    // The ad-options view is placed at index 0 of its container after the
                    // container is cleared.
                    com.facebook.ads.AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    nativeAdMedia.requestFocus();
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    // Any config text other than null or "0" replaces the ad's own call-to-action
                    // text.
                    if (AdsConfigManager.getConfig().ctaText != null && !AdsConfigManager.getConfig().ctaText.equals("0")) {
                        nativeAdCallToAction.setText(AdsConfigManager.getConfig().ctaText);
                    } else {
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    }
                    // Any non-zero roundedButtons value selects btn_rounded_20, and zero selects
                    // rounded_5.
                    if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().roundedButtons != 0) {
                        nativeAdCallToAction.setBackgroundResource(R.drawable.btn_rounded_20);
                    } else {
                        nativeAdCallToAction.setBackgroundResource(R.drawable.rounded_5);
                    }
                    // The shape is set first and then wrapped and tinted, so the tint applies to
                    // whichever shape was chosen; setBackground puts the wrapped drawable back on
                    // the button.
                    Drawable buttonBackground = DrawableCompat.wrap(nativeAdCallToAction.getBackground());
                    if (AdsConfigManager.getConfig().buttonColor != null && !AdsConfigManager.getConfig().buttonColor.equals("0")) {
                        DrawableCompat.setTint(buttonBackground, Color.parseColor(AdsConfigManager.getConfig().buttonColor));
                    } else {
                        DrawableCompat.setTint(buttonBackground, activity.getResources().getColor(R.color.adsbuttonColor));
                    }
                    nativeAdCallToAction.setBackground(buttonBackground);

                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Only the title, the button and the media view are registered as clickable;
                    // the body and the sponsored label are left out.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdMedia);
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                    adsLinearLayout.removeAllViews();
                    adsLinearLayout.addView(adView);

                    if ((i + 1) >= adCount) {
                        NativeAdLoader.facebookLoadState = 0;
                    }
                    noAdShown = false;
                } else if (NativeAdLoader.bannerView != null &&
                        !useSmallLayout &&
                        NativeAdLoader.bannerLoadState == AdsConstantClass.stateLoaded &&
                        NativeAdLoader.adMode.equals("a")
                ) {
                    // This branch requires the full-size layout and fixes the container at 260 dp.
                    // The view is removed from any earlier parent, which is hidden, before it is
                    // added here, because a view can have only one parent.
                    try {
                        int heightSize = AppLovinSdkUtils.dpToPx(activity, 260);
                        adsLinearLayout.getLayoutParams().height = heightSize;
                        adsLinearLayout.removeAllViews();
                        if (NativeAdLoader.bannerView.getParent() != null) {
                            ((ViewGroup) NativeAdLoader.bannerView.getParent()).setVisibility(View.GONE);
                            ((ViewGroup) NativeAdLoader.bannerView.getParent()).removeView(NativeAdLoader.bannerView);
                        }
                        adsLinearLayout.addView(NativeAdLoader.bannerView);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    // Unlike the other branches, the state is reset on the first slot that uses
                    // this view, so later slots in the same call skip this branch.
                    NativeAdLoader.bannerLoadState = 0;
                    noAdShown = false;
                }

                // A slot with no matching ad is hidden rather than left empty.
                if (noAdShown) {
                    adsLinearLayout.setVisibility(View.GONE);
                }

                // ivHideImage is hidden only while this slot is visible and some native ad object
                // exists; the check tests whether the objects exist, not their load states.
                View hideImageView = activity.findViewById(activity.getResources().getIdentifier("ivHideImage", "id", activity.getPackageName()));
                if (hideImageView != null && adsLinearLayout.getVisibility() == View.VISIBLE) {
                    if (NativeAdLoader.googleNativeAd != null || NativeAdLoader.adManagerNativeAd != null || NativeAdLoader.facebookAd instanceof Ad || NativeAdLoader.bannerView instanceof MaxNativeAdView) {
                        hideImageView.setVisibility(View.GONE);
                    }
                }
            }
            // Runs once after all slots have been filled, not once per slot.
            NativeAdLoader.startPreload(activity);
        } else {
            // These values are stored on ads2.AdsManager before loadAds or showAds, which receive
            // only the activity.
            ads2.AdsManager.currentActivity = activity;
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nativeTextSize, activity.getResources().getDisplayMetrics());
            ads2.AdsManager.adSlotCount = adCount;
            ads2.AdsManager.smallLayout = useSmallLayout;

            // The same gate as showAdOrCallback, except that nativeEnabled takes the place of
            // interstitialEnabled; both use nativeGate() and nextNativeNetwork().
            if (

                    AdsConstantClass.isNetworkConnected(activity) &&
                            AdsConfigManager.getConfig() != null &&
                            AdsConfigManager.getConfig().nativeEnabled != null &&
                            AdsConfigManager.getConfig().nativeEnabled != 0 &&
                            AdUnitResolver.nativeGate() == 0
            ) {
                ads2.AdsManager.adType = AdUnitResolver.nextNativeNetwork();
                ads2.AdsManager.switchFlag = "1";
                ads2.AdsManager.loadAds(activity);

            } else {
                ads2.AdsManager.showAds(activity);
            }
        }
    }


    /**
     * Redraws one container from the ads AdController holds, choosing the branch whose adType code
     * matches. Views are inflated and populated through AdController.currentActivity, which
     * showAdOrCallback sets, so that method must have run first. The activity parameter is used
     * only for the dp conversion. A null container does nothing.
     */
    public static void refreshNativeAdInView(Activity activity, CardView adsLinearLayout) {
        if (adsLinearLayout != null) {
            adsLinearLayout.setVisibility(View.VISIBLE);

            // Both stateLoaded and stateShown are accepted, and a rendered ad is moved to
            // stateShown rather than 0, so the same ad can be drawn again on later refreshes.
            // If no branch matches, the container stays visible with its old contents.
            if (AdController.primaryNativeAd != null && (AdController.primaryNativeState == AdsConstantClass.stateLoaded || AdController.primaryNativeState == AdsConstantClass.stateShown) && AdController.adType.equals("g")) {
                NativeAdView adView;
                // Always the full-size layout, unlike showNativeAds, which can choose the small
                // one.
                adView = (com.google.android.gms.ads.nativead.NativeAdView) AdController.currentActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdController.populateNativeAdView(AdController.currentActivity, AdController.primaryNativeAd, adView);

                adsLinearLayout.removeAllViews();
                adsLinearLayout.addView(adView);

                AdController.primaryNativeState = AdsConstantClass.stateShown;
            } else if (AdController.secondaryNativeAd != null && (AdController.secondaryNativeState == AdsConstantClass.stateLoaded || AdController.secondaryNativeState == AdsConstantClass.stateShown) && AdController.adType.contains("gs")) {
                NativeAdView adView;
                adView = (com.google.android.gms.ads.nativead.NativeAdView) AdController.currentActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdController.populateNativeAdView(AdController.currentActivity, AdController.secondaryNativeAd, adView);

                adsLinearLayout.removeAllViews();
                adsLinearLayout.addView(adView);

                AdController.secondaryNativeState = AdsConstantClass.stateShown;
            } else if (AdController.facebookAd != null && (AdController.facebookState == AdsConstantClass.stateLoaded || AdController.facebookState == AdsConstantClass.stateShown) && (AdController.adType.equals("fs") || AdController.adType.equals("f"))) {
                com.facebook.ads.NativeAdLayout adView;

                adView = (com.facebook.ads.NativeAdLayout) AdController.currentActivity.getLayoutInflater().inflate(R.layout.facebook_native_ad, null);
                Context facebookAdContext = AdController.currentActivity;
                NativeAd nativeAd = (NativeAd) AdController.facebookAd;

                nativeAd.unregisterView();

                // The colour and button rules are the same as in showNativeAds: a null or "0"
                // config value falls back to the app's resources.
                if (AdsConfigManager.getConfig().backgroundColor != null && !AdsConfigManager.getConfig().backgroundColor.equals("0")) {
                    adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
                } else {
                    adView.setBackgroundColor(facebookAdContext.getResources().getColor(R.color.adsbgColor));
                }

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_native_container);
                com.facebook.ads.AdOptionsView adOptionsView = new com.facebook.ads.AdOptionsView(facebookAdContext, nativeAd, adView);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                nativeAdMedia.requestFocus();
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                if (AdsConfigManager.getConfig().ctaText != null && !AdsConfigManager.getConfig().ctaText.equals("0")) {
                    nativeAdCallToAction.setText(AdsConfigManager.getConfig().ctaText);
                } else {
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                }
                if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().roundedButtons != 0) {
                    nativeAdCallToAction.setBackgroundResource(R.drawable.btn_rounded_20);
                } else {
                    nativeAdCallToAction.setBackgroundResource(R.drawable.rounded_5);
                }
                Drawable buttonBackground = DrawableCompat.wrap(nativeAdCallToAction.getBackground());
                if (AdsConfigManager.getConfig().buttonColor != null && !AdsConfigManager.getConfig().buttonColor.equals("0")) {
                    DrawableCompat.setTint(buttonBackground, Color.parseColor(AdsConfigManager.getConfig().buttonColor));
                } else {
                    DrawableCompat.setTint(buttonBackground, facebookAdContext.getResources().getColor(R.color.adsbuttonColor));
                }
                nativeAdCallToAction.setBackground(buttonBackground);

                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                clickableViews.add(nativeAdMedia);
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                adsLinearLayout.removeAllViews();
                adsLinearLayout.addView(adView);

                AdController.facebookState = AdsConstantClass.stateShown;
            } else if (AdController.bannerView != null && (AdController.bannerState == AdsConstantClass.stateLoaded || AdController.bannerState == AdsConstantClass.stateShown) && AdController.adType.equals("a")) {
                try {
                    // The container is fixed at 260 dp, and the view is moved out of any earlier
                    // parent, which is hidden, because it may already be placed from a previous
                    // refresh.
                    int heightSize = AppLovinSdkUtils.dpToPx(activity, 260);
                    adsLinearLayout.getLayoutParams().height = heightSize;
                    adsLinearLayout.removeAllViews();
                    if (AdController.bannerView.getParent() != null) {
                        ((ViewGroup) AdController.bannerView.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) AdController.bannerView.getParent()).removeView(AdController.bannerView);
                    }
                    adsLinearLayout.addView(AdController.bannerView);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Set to stateShown, so the next refresh can move the same view back into a
                // container.
                AdController.bannerState = AdsConstantClass.stateShown;
            }
        }
    }

}
