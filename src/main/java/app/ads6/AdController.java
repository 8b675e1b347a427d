/*
 * Loads one ad per network into static slots and tells a shared AdStateListener when an ad is
 * ready or when loading gives up. loadAdByType picks the network from adType: Google native on the
 * primary or secondary unit, Facebook Audience Network native, or an AppLovin MAX MREC view. Each
 * path marks its slot as loading before requesting, and the listener classes later store the ad
 * and mark it loaded, or clear the slot and call retryWithNextType. That method switches adType
 * once through AdSequenceHelper when retryPending is "1". populateNativeAdView then binds a loaded
 * Google NativeAd into a NativeAdView. adType, retryPending and adCallback are expected to be set
 * before loadAdByType runs.
 */
package app.ads6;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;
import app.callback.AdStateListener;
import androidx.core.graphics.drawable.DrawableCompat;
import adunit.AdUnitResolver;

/**
 * Shared ad state for a single slot per network. Each state int is 0 when empty, stateLoading
 * while a request is running, and stateLoaded once an ad is ready. At stateShown a new
 * request is allowed again.
 */
public final class AdController {
    public static Activity currentActivity = null;

    /**
     * The default "0" matches no branch of loadAdByType, so loading with it reports onAdsReset at
     * once.
     */
    public static String adType = "0";
    /**
     * "1" arms a single fallback in retryWithNextType, and any other value means the next failure
     * reports onAdsReset.
     */
    public static String retryPending = "0";
    /**
     * Filled by PrimaryNativeLoadListener and set back to null by PrimaryNativeFailListener or
     * when the Google SDK is not initialised.
     */
    public static NativeAd primaryNativeAd = null;
    public static int primaryNativeState = 0;
    public static NativeAd secondaryNativeAd = null;
    public static int secondaryNativeState = 0;
    /**
     * Both Facebook types, "f" and "fs", share this one slot.
     */
    public static com.facebook.ads.Ad facebookAd = null;
    public static int facebookState = 0;
    /**
     * Set by MaxBannerListener only after the MAX view has loaded, so it is null while a request
     * is running.
     */
    public static MaxAdView bannerView = null;
    public static int bannerState = 0;
    /**
     * Called on every outcome: onNativeAdLoaded when a slot is ready, onAdsReset when nothing can
     * be loaded.
     */
    public static AdStateListener adCallback = null;

    /**
     * Dispatches on adType. Exact "g" is checked before the contains("gs") branch, so any other
     * type containing "gs" goes to the secondary loader. Types that match no branch report
     * onAdsReset straight away.
     */
    public static void loadAdByType(final Activity activity) {
        if (adType.equals("g")) {
            if (AdsConstantClass.googleAdsInitialized) {
                // A new request starts only from empty or stateShown. While stateLoading the call
                // returns with no callback, because the pending listener will report the result.
                if (primaryNativeState == 0 || primaryNativeState == AdsConstantClass.stateShown) {
                    AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000");
                    builder.forNativeAd(new PrimaryNativeLoadListener());
                    // Video creatives start muted.
                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                    AdLoader adLoader = builder.withAdListener(new PrimaryNativeFailListener(activity)).build();
                    // Marked loading before loadAd, so a second call during the request neither
                    // starts another request nor reports.
                    primaryNativeState = AdsConstantClass.stateLoading;
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else if (primaryNativeState == AdsConstantClass.stateLoaded) {
                    // An ad already loaded is reported again without a new request, and the caller
                    // reads it from primaryNativeAd.
                    adCallback.onNativeAdLoaded();
                }
            } else {
                // An uninitialised SDK counts as a failed load: the slot is cleared and the armed
                // fallback, if any, is tried.
                primaryNativeAd = null;
                primaryNativeState = 0;
                retryWithNextType(activity);
            }
        } else if (adType.contains("gs")) {
            // The unit id is resolved from the whole adType value, and this happens before the SDK
            // check.
            String unitId = AdUnitResolver.nativeUnitId(adType);
            if (AdsConstantClass.googleAdsInitialized) {
                // The secondary slot has its own ad and state, so it can be loading or loaded
                // independently of the primary slot.
                if (secondaryNativeState == 0 || secondaryNativeState == AdsConstantClass.stateShown) {
                    AdLoader.Builder builder = new AdLoader.Builder(activity, unitId);
                    builder.forNativeAd(new SecondaryNativeLoadListener());
                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                    AdLoader adLoader = builder.withAdListener(new SecondaryNativeFailListener(activity)).build();
                    secondaryNativeState = AdsConstantClass.stateLoading;
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else if (secondaryNativeState == AdsConstantClass.stateLoaded) {
                    adCallback.onNativeAdLoaded();
                }
            } else {
                secondaryNativeAd = null;
                secondaryNativeState = 0;
                retryWithNextType(activity);
            }
        } else if (adType.equals("f")) {
            // This type and "fs" both go through loadFacebookNative, which keys only on
            // facebookState. An ad already loaded for one placement is therefore reported for the
            // other.
            loadFacebookNative(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adType.equals("fs")) {
            loadFacebookNative(activity, AdsConstantClass.facebookNativePlacementId);
        } else if (adType.equals("a")) {
            // The MAX slot is gated on appLovinInitialized, not googleAdsInitialized.
            if (AdsConstantClass.appLovinInitialized) {
                if (bannerState == 0 || bannerState == AdsConstantClass.stateShown) {
                    // stopAutoRefresh keeps the view from reloading by itself, so each new banner
                    // comes through this method. The extra parameter lets the pause take effect at
                    // once.
                    MaxAdView maxAdView = new MaxAdView("YOUR_APPLOVIN_AD_UNIT_ID", MaxAdFormat.MREC, activity);
                    maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    maxAdView.stopAutoRefresh();
                    // On success the listener publishes this view into bannerView, and on failure
                    // it clears the slot and calls retryWithNextType.
                    maxAdView.setListener(new MaxBannerListener(maxAdView, activity));
                    bannerState = AdsConstantClass.stateLoading;
                    maxAdView.loadAd();
                } else if (bannerState == AdsConstantClass.stateLoaded) {
                    adCallback.onNativeAdLoaded();
                }
            } else {
                bannerView = null;
                bannerState = 0;
                retryWithNextType(activity);
            }
        } else {
            // Reached for any unknown type, including the default "0".
            adCallback.onAdsReset();
        }
    }

    /**
     * Follows the same slot rule as the Google paths. placementId is used only when a new request
     * actually starts.
     */
    public static void loadFacebookNative(final Activity activity, String placementId) {
        // Initialisation is checked on each call, and an uninitialised SDK is handled like a load
        // error.
        if (AudienceNetworkAds.isInitialized(activity)) {
            if (facebookState == 0 || facebookState == AdsConstantClass.stateShown) {
                NativeAdBase nativeAd = new com.facebook.ads.NativeAd(activity, placementId);
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Clearing to 0 lets a fallback that lands on a Facebook type start a
                        // fresh request instead of finding the slot busy.
                        facebookAd = null;
                        facebookState = 0;
                        AdController.retryWithNextType(activity);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        facebookAd = ad;
                        facebookState = AdsConstantClass.stateLoaded;
                        // State and ad are set before the listener is told, so a reload from
                        // onNativeAdLoaded reuses this ad.
                        adCallback.onNativeAdLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                // Set before loadAd, as in the Google paths, to block a duplicate request.
                facebookState = AdsConstantClass.stateLoading;
                // MediaCacheFlag.ALL asks the SDK to cache the ad's media as part of the load,
                // before onAdLoaded.
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(nativeAdListener).build());
            } else if (facebookState == AdsConstantClass.stateLoaded) {
                adCallback.onNativeAdLoaded();
            }
        } else {
            facebookAd = null;
            facebookState = 0;
            retryWithNextType(activity);
        }
    }

    /**
     * Allows at most one fallback per armed retry. The flag is cleared before loadAdByType, so a
     * second failure, even a synchronous one, ends in onAdsReset instead of recursing without end.
     */
    public static void retryWithNextType(Activity activity) {
        if (retryPending.equals("1")) {
            retryPending = "0";
            // The next type comes from AdSequenceHelper and goes through the full dispatch again.
            // For example, "g" fails with retryPending "1", adType becomes the fallback and loads,
            // and if that fails too, onAdsReset is sent.
            adType = AdSequenceHelper.nativeFallback(adType);
            loadAdByType(activity);
            return;
        }
        // No retry is armed, so the listener is told that nothing could be loaded.
        adCallback.onAdsReset();
    }

    /**
     * Expects adView's layout to hold ad_headline, ad_body, ad_call_to_action as a Button,
     * ad_app_icon as an ImageView, ad_advertiser and ad_media. Each is found by id and cast.
     */
    public static void populateNativeAdView(Activity activity, NativeAd nativeAd, NativeAdView adView) {
        // A null or "0" config colour falls back to the adsbgColor resource. Any other value goes
        // to Color.parseColor, so it must be a colour string that method accepts, such as
        // "#FFFFFF".
        if (AdsConfigManager.getConfig().backgroundColor == null || AdsConfigManager.getConfig().backgroundColor.equals("0")) {
            adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        } else {
            adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
        }
        // The asset views are registered with the NativeAdView before setNativeAd, so the SDK
        // knows which view holds which asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        // The media view receives the ad's media content, image or video, directly.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's layout space when there is no text.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        // With no call to action the button stays in the layout but is hidden, like the body.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);

            // A config ctaText other than null or "0" replaces the ad's own call-to-action text.
            if (AdsConfigManager.getConfig().ctaText != null && !AdsConfigManager.getConfig().ctaText.equals("0"))
                ((Button) adView.getCallToActionView()).setText(AdsConfigManager.getConfig().ctaText);
            else
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // A nonzero buttonShape selects the 20-radius rounded background, and 0 selects
            // rounded_5.
            if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().buttonShape != 0)
                adView.getCallToActionView().setBackgroundResource(R.drawable.btn_rounded_20);
            else
                adView.getCallToActionView().setBackgroundResource(R.drawable.rounded_5);

            // The background is wrapped after the shape resource is set, so the tint applies to
            // the chosen shape. setBackground then installs the tinted copy.
            Drawable wrappedDrawable = DrawableCompat.wrap(adView.getCallToActionView().getBackground());
            // The button colour uses the same rule as the background: null or "0" takes
            // adsbuttonColor, anything else is parsed.
            if (AdsConfigManager.getConfig().buttonColor != null && !AdsConfigManager.getConfig().buttonColor.equals("0"))
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor(AdsConfigManager.getConfig().buttonColor));
            else
                DrawableCompat.setTint(wrappedDrawable, activity.getResources().getColor(R.color.adsbuttonColor));

            adView.getCallToActionView().setBackground(wrappedDrawable);
        }
        if (nativeAd.getIcon() == null) {
            // GONE frees the space of a missing icon, unlike the other assets.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view has been filled.
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        // Lifecycle callbacks are attached only when the media actually has video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoCallbacks());
        }
    }
}
