/*
 * Shows one banner ad in the activity's "bannerLayout" view from whichever network the shared
 * static adType selects: AdMob, Ad Manager, Audience Network, Unity or AppLovin MAX. loadBanner
 * checks that the network's SDK is initialized and that its state is 0, marks it loading, builds
 * and attaches the view, and starts the request, and the listeners later write the result back
 * into these static fields. On a failure or an uninitialized SDK, cycleToNextNetwork swaps adType
 * for a fallback and calls loadBanner again, at most once per setting of rotationFlag.
 */
package app.ads8;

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

public final class BannerAdManager {

    // "1" lets a failed load move on to the next ad network once.
    public static String rotationFlag = "0";
    /**
     * Exactly "g" selects AdMob, any value containing "gs" selects Ad Manager, "f" and "fs" select
     * Audience Network with different placements, "u" selects Unity and "a" selects AppLovin.
     * Because the "gs" test is a contains check made before the later ones, a value like "ags"
     * goes to Ad Manager; the default "0" and unknown values load nothing.
     */
    public static String adType = "0";

    /**
     * Per network, only 0 lets loadBanner start a request. Listeners set stateLoaded on load and
     * 0 on failure.
     */
    public static int fbBannerState = 0;
    public static int admobBannerState = 0;
    public static int adManagerBannerState = 0;
    public static int unityBannerState = 0;
    public static int applovinBannerState = 0;

    static {
        final String appId = AdsConstantClass.unityGameId;
    }

    /**
     * Makes no request when the chosen network's state is not 0, so repeated calls while a banner
     * is loading or loaded add no second view.
     */
    public static void loadBanner(final Activity activity) {
        if (adType.equals("g")) {
            if (AdsConstantClass.googleAdsInitialized) {
                if (admobBannerState == 0) {
                    // Set before loadAd so a re-entrant loadBanner skips this branch while the
                    // request runs, provided stateLoading is not 0.
                    admobBannerState = AdsConstantClass.stateLoading;
                    final AdView adView = new AdView(activity);
                    // The container is looked up by resource name at runtime; when the activity's
                    // layout has no "bannerLayout", the ad still loads but is never attached.
                    final LinearLayout bannerLayout = activity.findViewById(activity.getResources()
                            .getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    adView.setAdSize(AdsConstantClass.getAnchoredBannerAdSize(activity));
                    adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
                    if (bannerLayout != null) bannerLayout.addView(adView);
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new AdmobBannerListener(adView, activity));
                    adView.loadAd(adRequest);
                }
            } else {
                // An SDK that is not ready counts as a failure: the state is cleared and the
                // fallback chain is tried.
                admobBannerState = 0;
                cycleToNextNetwork(activity);
            }
        } else if (adType.contains("gs")) {
            // The unit id comes from AdUnitResolver and is computed from adType even when the SDK
            // is not initialized and it goes unused.
            final String adUnitId = AdUnitResolver.bannerUnitId(adType);
            if (AdsConstantClass.googleAdsInitialized) {
                if (adManagerBannerState == 0) {
                    adManagerBannerState = AdsConstantClass.stateLoading;
                    AdManagerAdView adManagerView = new AdManagerAdView(activity);
                    final LinearLayout bannerLayout = activity.findViewById(activity.getResources()
                            .getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    adManagerView.setAdSize(AdsConstantClass.getAnchoredBannerAdSize(activity));
                    adManagerView.setAdUnitId(adUnitId);
                    if (bannerLayout != null) bannerLayout.addView(adManagerView);
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    adManagerView.setAdListener(new AdManagerBannerListener(adManagerView, activity));
                    adManagerView.loadAd(adRequest);
                }
            } else {
                adManagerBannerState = 0;
                cycleToNextNetwork(activity);
            }
        } else if (adType.equals("f")) {
            loadFacebookBanner(activity, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        } else if (adType.equals("fs")) {
            loadFacebookBanner(activity, AdsConstantClass.facebookBannerPlacementId);
        } else if (adType.equals("u")) {
            if (UnityAds.isInitialized()) {
                if (unityBannerState == 0) {
                    unityBannerState = AdsConstantClass.stateLoading;
                    // Unity placement "Banner" at a fixed 320 by 50 size, unlike the anchored
                    // adaptive size used for the Google networks.
                    BannerView bannerView = new BannerView(activity, "Banner",
                            new UnityBannerSize(320, 50));
                    bannerView.setListener(new UnityBannerListener(activity));
                    LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    if (bannerLayout != null) bannerLayout.addView(bannerView);
                    bannerView.load();
                }
            }
            else {
                unityBannerState = 0;
                cycleToNextNetwork(activity);
            }
        } else if (adType.equals("a")) {
            if (AppLovinSdk.getInstance(activity).isInitialized()) {
                if (applovinBannerState == 0) {
                    applovinBannerState = AdsConstantClass.stateLoading;
                    MaxAdView maxAdView = new MaxAdView("YOUR_MAX_AD_UNIT_ID", activity);
                    // Auto-refresh is stopped before the first load; the extra parameter asks MAX
                    // to apply that pause immediately.
                    maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    maxAdView.stopAutoRefresh();
                    // MATCH_PARENT width. 180 is a height in pixels.
                    maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 180));
                    // A missing or "0" config color falls back to the adsbgColor resource; any
                    // other value goes through Color.parseColor, so it must be a form that method
                    // accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
                    if (AdsConfigManager.getConfig().adsBackgroundColor == null || AdsConfigManager.getConfig().adsBackgroundColor.equals("0")) {
                        maxAdView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
                    } else {
                        maxAdView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().adsBackgroundColor));
                    }
                    maxAdView.setListener(new AppLovinBannerListener(maxAdView, activity));
                    LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    if (bannerLayout != null) bannerLayout.addView(maxAdView);
                    maxAdView.loadAd();
                }
            }
            else {
                applovinBannerState = 0;
                cycleToNextNetwork(activity);
            }
        }
    }

    /**
     * Shared by adType "f" and "fs", which differ only in placement id; both use the single
     * fbBannerState gate, so a loaded "f" banner also blocks an "fs" request.
     */
    public static void loadFacebookBanner(final Activity activity, final String placementId) {
        if (AudienceNetworkAds.isInitialized(activity)) {
            if (fbBannerState == 0) {
                fbBannerState = AdsConstantClass.stateLoading;
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
                // This anonymous listener does the same job as the listener classes of the other
                // networks, writing fbBannerState and falling back on error.
                final AdListener adListener = new AdListener() {
                    @Override
                    public void onError(final Ad ad, final AdError adError) {
                        fbBannerState = 0;
                        cycleToNextNetwork(activity);
                    }

                    @Override
                    public void onAdLoaded(final Ad ad) {
                        fbBannerState = AdsConstantClass.stateLoaded;
                    }

                    @Override
                    public void onAdClicked(final Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(final Ad ad) {
                    }
                };
                LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                if (bannerLayout != null) bannerLayout.addView(adView);
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
            }
        } else {
            fbBannerState = 0;
            cycleToNextNetwork(activity);
        }
    }

    /**
     * Acts only while rotationFlag is "1" and clears it before reloading, so a chain of failures
     * moves at most one network. Example: adType "g", flag "1", AdMob fails: flag becomes "0",
     * adType becomes bannerFallback("g"), and loadBanner runs; if that network also fails, this
     * method returns with no change.
     */
    public static void cycleToNextNetwork(final Activity activity) {
        if (rotationFlag.equals("1")) {
            rotationFlag = "0";
            adType = AdSequenceHelper.bannerFallback(adType);
            loadBanner(activity);
        }
    }
}
