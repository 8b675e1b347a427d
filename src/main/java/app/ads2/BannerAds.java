/*
 * Loads one banner from the network named by adNetwork and adds it to the activity's
 * "bannerLayout" view, found by name. Each branch runs the same steps. If the SDK is not
 * initialized, the branch resets that network's state and falls back. If the state is nonzero, it
 * returns without a request. Otherwise it marks the state as loading, builds and attaches the
 * view, sets a listener and starts the load. The listener classes report results by writing the
 * static load states and calling tryNextNetwork. All state is static, so it is shared by every
 * activity that calls in.
 */
package app.ads2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;
import adunit.AdUnitResolver;

public final class BannerAds {
    /**
     * Network code that loadBanner dispatches on: "g", "f", "fs", "u" and "a" must match exactly,
     * and any code containing "gs" goes to Ad Manager. Any other value makes loadBanner do
     * nothing.
     */
    public static String adNetwork = "0";
    /**
     * Per-network load state. 0 means idle, so a request may start. loadBanner sets stateLoading
     * when it sends a request; listeners set stateLoaded on load and 0 on failure.
     */
    public static int admobLoadState = 0;
    public static int adManagerLoadState = 0;
    public static int facebookLoadState = 0;
    public static int unityLoadState = 0;
    public static int applovinLoadState = 0;
    /**
     * Only the value "1" lets tryNextNetwork switch networks. It is reset to "0" on use, so one
     * arming allows a single fallback.
     */
    public static String fallbackPending = "0";

    static {
        String unused = AdsConstantClass.unityGameId;
    }

    /**
     * A nonzero state, loading or loaded, makes a repeat call return at once, so banners don't
     * stack in the layout.
     */
    public static void loadBanner(Activity activity) {
        if (adNetwork.equals("g")) {
            if (AdsConstantClass.googleAdsInitialized) {
                if (admobLoadState == 0) {
                    admobLoadState = AdsConstantClass.stateLoading;
                    AdView adView = new AdView(activity);
                    // If the activity has no view with this name, the banner still loads but is
                    // never added to the screen.
                    LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    adView.setAdSize(AdsConstantClass.getInlineBannerAdSize(activity));
                    adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
                    if (bannerLayout != null) bannerLayout.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new BannerAdViewListener(adView, activity));
                    adView.loadAd(adRequest);
                    return;
                }
                return;
            }
            // An uninitialized SDK counts as a failure: the state goes back to 0 so a later call
            // can retry, then a fallback is tried.
            admobLoadState = 0;
            tryNextNetwork(activity);
        } else if (adNetwork.contains("gs")) {
            String adUnitId = AdUnitResolver.bannerUnitId(adNetwork);
            if (AdsConstantClass.googleAdsInitialized) {
                if (adManagerLoadState == 0) {
                    adManagerLoadState = AdsConstantClass.stateLoading;
                    AdManagerAdView adManagerAdView = new AdManagerAdView(activity);
                    LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    adManagerAdView.setAdSize(AdsConstantClass.getInlineBannerAdSize(activity));
                    adManagerAdView.setAdUnitId(adUnitId);
                    if (bannerLayout != null) bannerLayout.addView(adManagerAdView);
                    AdManagerAdRequest adManagerRequest = new AdManagerAdRequest.Builder().build();
                    adManagerAdView.setAdListener(new BannerAdManagerViewListener(adManagerAdView, activity));
                    adManagerAdView.loadAd(adManagerRequest);
                    return;
                }
                return;
            }
            adManagerLoadState = 0;
            tryNextNetwork(activity);
        } else if (adNetwork.equals("f")) {
            // "f" and "fs" differ only in placement id. Both share facebookLoadState, so one
            // blocks the other while it is loading or loaded.
            loadFacebookBanner(activity, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        } else if (adNetwork.equals("fs")) {
            loadFacebookBanner(activity, AdsConstantClass.facebookBannerPlacementId);
        } else if (adNetwork.equals("u")) {
            if (UnityAds.isInitialized()) {
                if (unityLoadState == 0) {
                    unityLoadState = AdsConstantClass.stateLoading;
                    // Unity banners use the fixed placement "Banner" at 320x50.
                    BannerView bannerView = new BannerView(activity, "Banner", new UnityBannerSize(320, 50));
                    bannerView.setListener(new UnityBannerListener(activity));
                    LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    if (bannerLayout != null) bannerLayout.addView(bannerView);
                    bannerView.load();
                    return;
                }
                return;
            }
            unityLoadState = 0;
            tryNextNetwork(activity);
        } else if (adNetwork.equals("a")) {
            if (AppLovinSdk.getInstance(activity).isInitialized()) {
                if (applovinLoadState == 0) {
                    applovinLoadState = AdsConstantClass.stateLoading;
                    MaxAdView maxAdView = new MaxAdView("YOUR_MAX_BANNER_UNIT_ID", activity);
                    maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    maxAdView.stopAutoRefresh();
                    // MATCH_PARENT for the width. The height of 180 is in pixels, not dp.
                    maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 180));
                    // The configured color is used unless it is null or "0". A string
                    // Color.parseColor cannot read throws IllegalArgumentException here.
                    if (AdsConfigManager.getConfig().adsBgColor != null && !AdsConfigManager.getConfig().adsBgColor.equals("0")) {
                        maxAdView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().adsBgColor));
                    } else {
                        maxAdView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
                    }
                    maxAdView.setListener(new MaxBannerListener(maxAdView, activity));
                    LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    if (bannerLayout != null) bannerLayout.addView(maxAdView);
                    maxAdView.loadAd();
                    return;
                }
                return;
            }
            applovinLoadState = 0;
            tryNextNetwork(activity);
        }
    }

    /**
     * Runs the same gate as loadBanner for the Facebook SDK. Its listener is inline and, on error,
     * resets the state and falls back.
     */
    public static void loadFacebookBanner(final Activity activity, String placementId) {
        if (AudienceNetworkAds.isInitialized(activity)) {
            if (facebookLoadState == 0) {
                facebookLoadState = AdsConstantClass.stateLoading;
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
                AdListener adListener = new AdListener() {
                    @Override
                    public final void onAdClicked(Ad ad) {
                    }

                    @Override
                    public final void onAdLoaded(Ad ad) {
                        BannerAds.facebookLoadState = AdsConstantClass.stateLoaded;
                    }

                    @Override
                    public final void onError(Ad ad, AdError adError) {
                        BannerAds.facebookLoadState = 0;
                        BannerAds.tryNextNetwork(activity);
                    }

                    @Override
                    public final void onLoggingImpression(Ad ad) {
                    }
                };
                LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                if (bannerLayout != null) bannerLayout.addView(adView);
                // The listener is passed through the load config rather than set on the view.
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
                return;
            }
            return;
        }
        facebookLoadState = 0;
        tryNextNetwork(activity);
    }

    // Moves to the next network in the sequence once, then retries loading.
    public static void tryNextNetwork(Activity activity) {
        if (fallbackPending.equals("1")) {
            // The flag is cleared before loadBanner runs. If the fallback fails too, even
            // synchronously because its SDK is not ready, the nested call sees "0" and stops.
            // Example: "g" with flag "1" and Google not initialized leads to one switch and one
            // retry, then stops.
            fallbackPending = "0";
            // The new code persists, so later loadBanner calls use the fallback network directly.
            adNetwork = AdSequenceHelper.bannerFallback(adNetwork);
            loadBanner(activity);
        }
    }
}
