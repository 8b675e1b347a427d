/*
 * Starts one native or MREC ad load from the network that adType names. When that load fails, or
 * its SDK isn't ready, switchToNextAdType moves adType to a fallback and tries again. Every
 * listener writes its outcome back into the shared static state fields, so this class and the
 * listener classes coordinate only through these statics. A source is requested only while its
 * state is 0.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdSequenceHelper;

import adunit.AdUnitResolver;

/**
 * Picks one ad source from adType and tracks each source in a state field. A state of 0 means idle
 * or failed, stateLoading means a load is in flight, and stateLoaded means loaded.
 */
public final class AdsLoader {
    /**
     * Only "1" lets switchToNextAdType advance, and it resets the flag to "0" before reloading, so
     * each setting of "1" allows one fallback step.
     */
    public static String fallbackFlag = "0";
    /**
     * "g", "f", "fs" and "a" must match exactly, while any value containing "gs" takes the Ad
     * Manager branch; any other value starts no load.
     */
    public static String adType = "0";

    public static int mrecState, facebookState, nativeState, adManagerState;
    /**
     * Set only by the Audience Network onAdLoaded callback, to the ad that finished loading.
     */
    public static Ad facebookNativeAd;

    static {
        String adAppId = AdsConstantClass.unityGameId;
        mrecState = 0;
        facebookState = 0;
        nativeState = 0;
        adManagerState = 0;
    }

    /**
     * For the chosen source, it either starts an asynchronous load whose listener later updates
     * that source's state, or resets the state and falls back. A repeat call while that source is
     * loading or loaded does nothing.
     */
    public static void loadAdByType(Activity activity) {

        if (adType.equals("g")) {

            if (AdsConstantClass.googleAdsInitialized) {

                if (nativeState == 0) {

                    AdLoader.Builder builder = new AdLoader.Builder(activity, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
                    builder.forNativeAd(new NativeLoadedListener());

                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                    NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                    builder.withNativeAdOptions(adOptions);

                    AdLoader adLoader = builder.withAdListener(new NativeFailListener(activity)).build();

                    // Setting the state before loadAd means a second call that arrives before the
                    // callback sees stateLoading and sends no duplicate request.
                    nativeState = AdsConstantClass.stateLoading;

                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            } else {

                // Without googleAdsInitialized, this source is skipped at once and the next type is tried
                // synchronously.
                nativeState = 0;
                switchToNextAdType(activity);

            }

        } else if (adType.contains("gs")) {

            // The unit id comes from the whole adType value, unlike the fixed id in the "g"
            // branch.
            String adUnitId = AdUnitResolver.nativeUnitId(adType);

            if (AdsConstantClass.googleAdsInitialized) {

                if (adManagerState == 0) {

                    AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                            .forNativeAd(new NativeManagerLoadedListener())
                            .withAdListener(new NativeManagerFailListener(activity))
                            .withNativeAdOptions(new NativeAdOptions.Builder()
                                    .build())
                            .build();

                    adManagerState = AdsConstantClass.stateLoading;

                    adLoader.loadAd(new AdManagerAdRequest.Builder().build());

                }

            } else {

                adManagerState = 0;
                switchToNextAdType(activity);

            }

        } else if (adType.equals("f")) {

            // The Facebook branches have no googleAdsInitialized gate; loadFacebookNative checks SDK
            // initialization instead.
            loadFacebookNative(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");

        } else if (adType.equals("fs")) {

            loadFacebookNative(activity, AdsConstantClass.facebookNativePlacementId);

        } else if (adType.equals("a")) {

            if (AdsConstantClass.appLovinInitialized) {

                // MREC loading depends on appLovinInitialized rather than googleAdsInitialized.
                if (mrecState == 0) {

                    MaxAdView mrecAdView = new MaxAdView("YOUR_APPLOVIN_MREC_AD_UNIT_ID", MaxAdFormat.MREC, activity);

                    mrecAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");

                    // Auto refresh is stopped before the first load, so this view loads only when
                    // loadAd is called.
                    mrecAdView.stopAutoRefresh();

                    mrecAdView.setListener(new MrecListener(mrecAdView, activity));

                    mrecState = AdsConstantClass.stateLoading;

                    mrecAdView.loadAd();
                }

            } else {

                mrecState = 0;
                switchToNextAdType(activity);

            }

        }

    }

    /**
     * The "f" and "fs" branches share this method and differ only in placementId. Both track
     * progress in the single facebookState, so no new load under either placement starts while
     * that state is not 0.
     */
    public static void loadFacebookNative(Activity activity, String placementId) {
        if (AudienceNetworkAds.isInitialized(activity)) {
            if (facebookState == 0) {
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Returning the state to 0 lets a later call retry this source before the
                        // single fallback step is requested.
                        facebookState = 0;
                        switchToNextAdType(activity);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        facebookNativeAd = ad;
                        facebookState = AdsConstantClass.stateLoaded;
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };

                NativeAd nativeAd = new NativeAd(activity, placementId);
                facebookState = AdsConstantClass.stateLoading;


                nativeAd.loadAd(
                        nativeAd
                                .buildLoadAdConfig()
                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                .withAdListener(nativeAdListener)
                                .build()
                );

            }
        } else {
            facebookState = 0;
            switchToNextAdType(activity);
        }
    }

    /**
     * Example: with the flag "1" and adType "a" before AppLovin is initialized, mrecState becomes
     * 0 and this runs. The flag becomes "0", adType becomes nativeFallback("a") and that source
     * loads. If it also fails synchronously, the nested call sees "0" and returns, so recursion
     * stops after one step.
     */
    public static void switchToNextAdType(Activity activity) {
        if (fallbackFlag.equals("1")) {
            fallbackFlag = "0";

            // switch to next available fallback ad type and load it
            adType = AdSequenceHelper.nativeFallback(adType);

            loadAdByType(activity);
        }
    }
}
