/*
 * Loads one banner into the activity's bannerLayout from the network selected by adType: AdMob, Ad
 * Manager, Audience Network, Unity or AppLovin MAX. Each branch checks that its SDK is initialized
 * and its state is idle, marks the state loading, builds the view, attaches a listener and
 * requests an ad. The listener classes write the final state back into the static fields and, on
 * failure, call loadNextAd. loadNextAd picks a fallback adType through AdSequenceHelper and
 * re-enters loadBanner. All state is static, so one set of fields serves the whole process.
 */
package app.ads;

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

    /**
     * Per-network state: 0 means idle, stateLoading means a request is pending, and stateLoaded
     * means loaded. A network only starts a request while its state is 0.
     */
    public static int facebookState = 0, admobState = 0, adManagerState = 0, unityState = 0, applovinState = 0;
    /**
     * adType picks the branch in loadBanner; fallbackFlag "1" permits one switch to a fallback
     * type before it is cleared.
     */
    public static String adType = "0", fallbackFlag = "0";

    /**
     * Only one branch runs per call, and an adType matching none of them loads nothing. Calls made
     * while the chosen network is loading or loaded do nothing, so repeated calls don't stack
     * views.
     */
    public static void loadBanner(Activity activity) {

        // Exact "g" is tested before the contains("gs") check, so any type string containing gs
        // reaches the Ad Manager branch with that full string.
        if (adType.equals("g")) {
            if (AdsConstantClass.googleAdsInitialized) {

                if (admobState == 0) {
                    admobState = AdsConstantClass.stateLoading;
                    AdView bannerView = new AdView(activity);
                    // The container is looked up by resource name at run time; if the layout has
                    // no bannerLayout view, the ad still loads but is attached to no layout.
                    LinearLayout bannerLayout = activity.findViewById(
                            activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    bannerView.setAdSize(AdsConstantClass.getAnchoredBannerAdSize(activity));
                    bannerView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
                    if (bannerLayout != null) bannerLayout.addView(bannerView);

                    AdRequest adRequest = new AdRequest.Builder().build();

                    bannerView.setAdListener(new BannerAdListener(bannerView, activity));
                    bannerView.loadAd(adRequest);

                }
            } else {
                // Without an initialized SDK the network is skipped at once rather than waited
                // for.
                admobState = 0;
                loadNextAd(activity);
            }

        } else if (adType.contains("gs")) {
            // The unit id is resolved from the whole adType string rather than set as a fixed id.
            String adUnit = AdUnitResolver.bannerUnitId(adType);

            if (AdsConstantClass.googleAdsInitialized) {
                if (adManagerState == 0) {
                    adManagerState = AdsConstantClass.stateLoading;
                    AdManagerAdView adManagerView = new AdManagerAdView(activity);
                    LinearLayout bannerLayout = activity.findViewById(
                            activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    adManagerView.setAdSize(AdsConstantClass.getAnchoredBannerAdSize(activity));


                    adManagerView.setAdUnitId(adUnit);
                    if (bannerLayout != null) bannerLayout.addView(adManagerView);

                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    adManagerView.setAdListener(new AdManagerBannerListener(adManagerView, activity));
                    adManagerView.loadAd(adRequest);

                }
            } else {
                adManagerState = 0;
                loadNextAd(activity);
            }
        } else if (adType.equals("f")) {
            String placementId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
            loadFacebookBanner(activity, placementId);

        } else if (adType.equals("fs")) {
            loadFacebookBanner(activity, AdsConstantClass.facebookBannerPlacementId);

        } else if (adType.equals("u")) {

            if (UnityAds.isInitialized()) {
                if (unityState == 0) {
                    unityState = AdsConstantClass.stateLoading;

                    // Unity banners use a fixed 320 by 50 size with placement "Banner", unlike the
                    // anchored size used for the Google banners.
                    BannerView banner = new BannerView(activity, "Banner", new UnityBannerSize(320, 50));
                    banner.setListener(new UnityBannerListener(activity));
                    LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    if (bannerLayout != null) bannerLayout.addView(banner);
                    banner.load();
                }
            } else {
                unityState = 0;
                loadNextAd(activity);
            }

        } else if (adType.equals("a")) {

            if (AppLovinSdk.getInstance(activity).isInitialized()) {
                if (applovinState == 0) {
                    applovinState = AdsConstantClass.stateLoading;

                    MaxAdView adView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity);
                    adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    // Auto refresh is stopped, so this view shows only the ad from the loadAd call
                    // below.
                    adView.stopAutoRefresh();

                    // The width is MATCH_PARENT; the height is 180 pixels.
                    int widthPx = FrameLayout.LayoutParams.MATCH_PARENT;
                    int heightPx = 180;

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPx, heightPx);
                    adView.setLayoutParams(layoutParams);

                    // A missing or "0" config color falls back to the adsbgColor resource. Any
                    // other value goes to Color.parseColor, which throws IllegalArgumentException
                    // on a string it cannot parse.
                    if (AdsConfigManager.getConfig().adBackgroundColor == null || AdsConfigManager.getConfig().adBackgroundColor.equals("0")) {
                        adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
                    } else {
                        adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().adBackgroundColor));
                    }
                    adView.setListener(new ApplovinBannerListener(adView, activity));

                    LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
                    if (bannerLayout != null) bannerLayout.addView(adView);
                    adView.loadAd();
                }
            } else {
                applovinState = 0;
                loadNextAd(activity);
            }
        }
    }

    /**
     * Shared by the "f" and "fs" types, which differ only in placement id. When the SDK isn't
     * ready it defers to loadNextAd, and otherwise it does nothing unless facebookState is idle.
     */
    public static void loadFacebookBanner(Activity activity, String placementId) {

        if (!AudienceNetworkAds.isInitialized(activity)) {
            facebookState = 0;
            loadNextAd(activity);
        } else if (facebookState == 0) {
            facebookState = AdsConstantClass.stateLoading;

            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
            // The anonymous listener captures activity, so a failed load can fall back on the same
            // screen.
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    facebookState = 0;
                    loadNextAd(activity);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    facebookState = AdsConstantClass.stateLoaded;
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
            if (bannerLayout != null) bannerLayout.addView(adView);
            // The listener is passed in the load config built from this view.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }


    /**
     * Acts only when fallbackFlag is "1" and clears it before re-entering loadBanner. A chain of
     * failures, such as a fallback network whose SDK isn't initialized, therefore stops after one
     * extra attempt instead of recursing.
     */
    public static void loadNextAd(Activity activity) {

        if (fallbackFlag.equals("1")) {
            fallbackFlag = "0";
            adType = AdSequenceHelper.bannerFallback(adType);
            loadBanner(activity);
        }
    }


}
