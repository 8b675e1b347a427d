/*
 * Loads one ad from the network that adType selects and renders it into numbered card slots of the
 * current activity. loadAds starts a request only when that network's state is 0, and marks it
 * loading first. The listener classes then either store the ad, set the state to loaded and call
 * showAds, or clear it and call retryWithNextType. retryWithNextType switches adType once for each
 * time switchFlag is armed and reloads; otherwise it calls showAds, which hides any slot that has
 * no matching loaded ad. All fields are static and are written by those listeners as well as by
 * this class.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import java.util.ArrayList;
import java.util.List;

import adunit.AdUnitResolver;
import app.ads7.AdsConfigManager;
import app.ads7.AdSequenceHelper;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Static ad state for one set of ad slots. Each network has an ad field and a state int. State 0
 * means nothing is requested, AdsConstantClass.stateLoading means a request is in flight, and
 * AdsConstantClass.stateLoaded means an ad is loaded and waiting to be shown.
 */
public final class AdsManager {
    /**
     * Set to "1" to allow one fallback. retryWithNextType resets it to "0" before switching
     * adType, so a second failure ends in showAds instead of another request.
     */
    public static String switchFlag = "0";
    /**
     * Selects the network in loadAds and showAds. "g", "f", "fs" and "a" are compared exactly, and
     * "g" is tested first; any other value containing "gs" takes the second Google branch. Any
     * remaining value loads nothing and only calls showAds.
     */
    public static String adType = "0";
    /**
     * Number of slots showAds fills, looked up as adsLayout1 to adsLayoutN; each slot gets its own
     * view of the same loaded ad.
     */
    public static Integer adSlotCount = 1;

    /**
     * Activity whose views showAds searches for slots; it must be set before any showAds call,
     * including the calls made from load callbacks.
     */
    public static Activity currentActivity = null;

    /**
     * Set by AppLovinAdViewListener only after a successful load, not when loadAds creates the
     * view.
     */
    public static MaxAdView appLovinAdView = null;
    public static int appLovinLoadState = 0;
    public static com.facebook.ads.Ad facebookAd = null;
    public static int facebookLoadState = 0;
    public static NativeAd primaryNativeAd = null;
    public static int primaryNativeState = 0;
    public static NativeAd managerNativeAd = null;
    public static int managerNativeState = 0;
    /**
     * True selects the small layouts, which have no media view, and turns off the AppLovin branch
     * in showAds.
     */
    public static boolean smallLayout = false;

    /**
     * Starts a request for adType's network, or shows what is already there. A state other than 0
     * means a request is in flight or an ad is waiting, so showAds is called instead of requesting
     * again. An uninitialized SDK clears that network's ad and state and goes to the fallback.
     */
    public static void loadAds(Activity activity) {
        if (adType.equals("g")) {
            if (AdsConstantClass.googleAdsInitialized) {
                if (primaryNativeState == 0) {
                    AdLoader.Builder builder = new AdLoader.Builder(activity, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
                    builder.forNativeAd(new NativeAdLoadedListener(activity));

                    // Video creatives start muted.
                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                    NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

                    AdLoader adLoader = builder.withNativeAdOptions(adOptions).withAdListener(new NativeAdFailedListener(activity)).build();

                    // Marked loading before loadAd, so a repeated loadAds call during the request
                    // takes the showAds path instead of starting a second request.
                    primaryNativeState = AdsConstantClass.stateLoading;
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    showAds(activity);
                }
            } else {
                primaryNativeAd = null;
                primaryNativeState = 0;
                retryWithNextType(activity);
            }
        } else if (adType.contains("gs")) {
            // The unit id comes from AdUnitResolver, which is given the full adType string.
            String adId = AdUnitResolver.nativeUnitId(adType);
            if (AdsConstantClass.googleAdsInitialized) {
                if (managerNativeState == 0) {
                    AdLoader adLoader = new AdLoader.Builder(activity, adId).forNativeAd(new ManagerNativeAdLoadedListener(activity))
                            .withAdListener(new ManagerNativeAdFailedListener(activity))
                            .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

                    managerNativeState = AdsConstantClass.stateLoading;
                    adLoader.loadAd(new AdManagerAdRequest.Builder().build());
                } else {
                    showAds(activity);
                }
            } else {
                managerNativeAd = null;
                managerNativeState = 0;
                retryWithNextType(activity);
            }
        } else if (adType.equals("f")) {
            loadFacebookAd(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adType.equals("fs")) {
            loadFacebookAd(activity, AdsConstantClass.facebookNativePlacementId);
        } else if (adType.equals("a")) {
            // AppLovin requests are gated on this flag instead of googleAdsInitialized.
            if (AdsConstantClass.appLovinInitialized) {
                if (appLovinLoadState == 0) {
                    MaxAdView maxAdView = new MaxAdView("YOUR_APPLOVIN_MREC_AD_UNIT_ID", MaxAdFormat.MREC, activity);
                    // Auto refresh is stopped, so the view keeps the ad from this single load
                    // until a new view is requested.
                    maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    maxAdView.stopAutoRefresh();
                    // The listener keeps this view and publishes it to appLovinAdView only when
                    // the load succeeds.
                    maxAdView.setListener(new AppLovinAdViewListener(maxAdView, activity));
                    appLovinLoadState = AdsConstantClass.stateLoading;
                    maxAdView.loadAd();
                } else {
                    showAds(activity);
                }
            } else {
                appLovinAdView = null;
                appLovinLoadState = 0;
                retryWithNextType(activity);
            }
        } else {
            // Unknown types request nothing; showAds then finds no matching ad and hides every
            // slot it reaches.
            showAds(activity);
        }
    }

    /**
     * Shared by the "f" and "fs" types, which differ only in the placement id passed in. The state
     * rules match loadAds: a request is made only when facebookLoadState is 0, and the listener
     * either stores the ad and shows it or clears it and falls back.
     */
    public static void loadFacebookAd(Activity activity, String adId) {
        if (AudienceNetworkAds.isInitialized(activity)) {
            if (facebookLoadState == 0) {
                com.facebook.ads.NativeAd facebookNativeAd = new com.facebook.ads.NativeAd(activity, adId);
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A failed load frees the state so that a later loadAds can request again.
                        facebookAd = null;
                        facebookLoadState = 0;
                        retryWithNextType(activity);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Stored as the generic Ad type; showAds casts it back to the native ad
                        // class.
                        facebookAd = ad;
                        facebookLoadState = AdsConstantClass.stateLoaded;
                        showAds(activity);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                facebookLoadState = AdsConstantClass.stateLoading;
                // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the
                // load.
                facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig()
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .withAdListener(nativeAdListener).build());
            } else {
                showAds(activity);
            }
        } else {
            facebookAd = null;
            facebookLoadState = 0;
            retryWithNextType(activity);
        }
    }

    /**
     * Example: with switchFlag "1" and a failing adType "g", switchFlag becomes "0", adType
     * becomes AdSequenceHelper.nativeFallback("g") and loadAds runs again. If that network also
     * fails, switchFlag is already "0", so showAds runs and hides the slots. Resetting the flag
     * before reloading is what stops a chain of failures from looping.
     */
    public static void retryWithNextType(Activity activity) {
        if (switchFlag.equals("1")) {
            switchFlag = "0";
            adType = AdSequenceHelper.nativeFallback(adType);
            loadAds(activity);
        } else {
            showAds(activity);
        }
    }

    /**
     * Fills an inflated Google NativeAdView from a loaded NativeAd and the config colors and text.
     * Asset views are registered on the NativeAdView before setNativeAd, so the SDK can tie clicks
     * and impressions to them. isSmallLayout must match the inflated layout, since only the large
     * layout has the media view.
     */
    public static void populateNativeAdView(Activity activity, NativeAd nativeAd, NativeAdView adView, boolean isSmallLayout) {
        // A config value of null or "0" means the app resource is used. Any other value goes to
        // Color.parseColor: for example "#FF0000" gives red, and a string it cannot parse makes it
        // throw IllegalArgumentException.
        if (AdsConfigManager.getConfig().backgroundColor != null
                && !AdsConfigManager.getConfig().backgroundColor.equals("0")) {
            adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
        } else {
            adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The small layout has no media view
        if (!isSmallLayout) {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // INVISIBLE keeps the body's space in the layout, unlike the icon below, which is GONE
        // when missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);

            // A config buttonText other than null or "0" replaces the ad's own call to action
            // text.
            if (AdsConfigManager.getConfig().buttonText != null
                    && !AdsConfigManager.getConfig().buttonText.equals("0")) {
                ((Button) adView.getCallToActionView()).setText(AdsConfigManager.getConfig().buttonText);
            } else {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // A missing config or buttonStyle 0 picks the rounded_5 background; any other value
            // picks btn_rounded_20.
            if (AdsConfigManager.getConfig() == null || AdsConfigManager.getConfig().buttonStyle == 0) {
                adView.getCallToActionView().setBackgroundResource(R.drawable.rounded_5);
            } else {
                adView.getCallToActionView().setBackgroundResource(R.drawable.btn_rounded_20);
            }

            // The background just set is wrapped and tinted, then set back on the button so the
            // tint takes effect.
            Drawable background = adView.getCallToActionView().getBackground();
            Drawable wrapped = DrawableCompat.wrap(background);
            if (AdsConfigManager.getConfig().buttonColor != null
                    && !AdsConfigManager.getConfig().buttonColor.equals("0")) {
                DrawableCompat.setTint(wrapped, Color.parseColor(AdsConfigManager.getConfig().buttonColor));
            } else {
                DrawableCompat.setTint(wrapped, activity.getResources().getColor(R.color.adsbuttonColor));
            }

            adView.getCallToActionView().setBackground(wrapped);
        }

        if (nativeAd.getIcon() == null) {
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

        // Binding comes only after every asset view has been set and filled.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Only video content gets lifecycle callbacks, and the callback given just runs the
        // default onVideoEnd.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Renders the loaded ad for adType into each slot, starting from slot 1. The first branch
     * whose ad is non-null, whose state is loaded and whose type matches adType wins, and a slot
     * with no match is hidden. Slots are found in currentActivity, while ivHideImage is looked up
     * in the activity passed in.
     */
    public static void showAds(Activity activity) {
        for (int i = 0; i < adSlotCount; i++) {
            Activity currentActivity = AdsManager.currentActivity;
            // Slot ids are resolved by name at run time: with adSlotCount 2 the loop looks for
            // adsLayout1, then adsLayout2.
            CardView adsLayout = currentActivity.findViewById(
                    currentActivity.getResources().getIdentifier("adsLayout" + (i + 1), "id", currentActivity.getPackageName()));
            // A missing slot ends the whole loop, so later slots and this slot's ivHideImage check
            // are skipped.
            if (adsLayout == null) return;
            // Shown first, then hidden again in the last branch when nothing matches.
            adsLayout.setVisibility(View.VISIBLE);

            if (AdsManager.primaryNativeAd != null
                    && primaryNativeState == AdsConstantClass.stateLoaded
                    && adType.equals("g")) {
                // Each slot inflates its own view, because one view cannot be added to two
                // parents.
                NativeAdView adView = smallLayout ?
                        (NativeAdView) AdsManager.currentActivity.getLayoutInflater().inflate(R.layout.ad_unified_small, null) :
                        (NativeAdView) AdsManager.currentActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAdView(AdsManager.currentActivity, AdsManager.primaryNativeAd, adView, smallLayout);
                adsLayout.removeAllViews();
                adsLayout.addView(adView);

                // The loaded ad is consumed once the last slot has been filled
                if (i + 1 >= adSlotCount) primaryNativeState = 0;
            } else if (managerNativeAd != null
                    && managerNativeState == AdsConstantClass.stateLoaded
                    && adType.contains("gs")) {
                NativeAdView adView = smallLayout ?
                        (NativeAdView) AdsManager.currentActivity.getLayoutInflater().inflate(R.layout.ad_unified_small, null) :
                        (NativeAdView) AdsManager.currentActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAdView(AdsManager.currentActivity, managerNativeAd, adView, smallLayout);
                adsLayout.removeAllViews();
                adsLayout.addView(adView);

                // Example: with adSlotCount 3 the state drops to 0 only at i = 2, so all three
                // slots show the same ad. The ad object stays set, but showAds will not render it
                // again until a new load marks it loaded.
                if (i + 1 >= adSlotCount) managerNativeState = 0;
            } else if (AdsManager.facebookAd != null
                    && facebookLoadState == AdsConstantClass.stateLoaded
                    && (adType.equals("fs") || adType.equals("f"))) {
                Context context = AdsManager.currentActivity;
                NativeAdLayout adView = smallLayout ?
                        (NativeAdLayout) AdsManager.currentActivity.getLayoutInflater().inflate(R.layout.facebook_native_ad_small, null) :
                        (NativeAdLayout) AdsManager.currentActivity.getLayoutInflater().inflate(R.layout.facebook_native_ad, null);

                com.facebook.ads.NativeAd facebookNativeAd = (com.facebook.ads.NativeAd) AdsManager.facebookAd;

                // Detaches the ad from any layout it was registered with in an earlier slot or
                // call, before it is registered with this new layout.
                facebookNativeAd.unregisterView();
                if (AdsConfigManager.getConfig().backgroundColor != null
                        && !AdsConfigManager.getConfig().backgroundColor.equals("0")) {
                    adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
                } else {
                    adView.setBackgroundColor(context.getResources().getColor(R.color.adsbgColor));
                }

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_native_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, facebookNativeAd, adView);
                adChoicesContainer.removeAllViews();
                // The ad choices view goes first in its container, replacing any previous one.
                adChoicesContainer.addView(adOptionsView, 0);

                com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                nativeAdMedia.requestFocus();
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // INVISIBLE keeps the button's space when the ad has no call to action; the text
                // and tint below are still applied.
                nativeAdCallToAction.setVisibility(facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                if (AdsConfigManager.getConfig().buttonText != null
                        && !AdsConfigManager.getConfig().buttonText.equals("0")) {
                    nativeAdCallToAction.setText(AdsConfigManager.getConfig().buttonText);
                } else {
                    nativeAdCallToAction.setText(facebookNativeAd.getAdCallToAction());
                }

                if (AdsConfigManager.getConfig() == null || AdsConfigManager.getConfig().buttonStyle == 0) {
                    nativeAdCallToAction.setBackgroundResource(R.drawable.rounded_5);
                } else {
                    nativeAdCallToAction.setBackgroundResource(R.drawable.btn_rounded_20);
                }

                Drawable background = nativeAdCallToAction.getBackground();
                Drawable wrapped = DrawableCompat.wrap(background);
                if (AdsConfigManager.getConfig().buttonColor != null
                        && !AdsConfigManager.getConfig().buttonColor.equals("0")) {
                    DrawableCompat.setTint(wrapped, Color.parseColor(AdsConfigManager.getConfig().buttonColor));
                } else {
                    DrawableCompat.setTint(wrapped, context.getResources().getColor(R.color.adsbuttonColor));
                }
                nativeAdCallToAction.setBackground(wrapped);

                nativeAdTitle.setText(facebookNativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(facebookNativeAd.getAdBodyText());
                sponsoredLabel.setText(facebookNativeAd.getSponsoredTranslation());

                // Only the title, button and media respond to clicks; the icon is passed
                // separately and is not in this list.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                clickableViews.add(nativeAdMedia);

                facebookNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                adsLayout.removeAllViews();
                adsLayout.addView(adView);

                // Same last slot rule as the Google branches.
                if (i + 1 >= adSlotCount) facebookLoadState = 0;
            } else if (AdsManager.appLovinAdView != null
                    && i == 0
                    && !smallLayout
                    && appLovinLoadState == AdsConstantClass.stateLoaded
                    && adType.equals("a")) {
                // One MaxAdView can fill only slot 1, and only with the large layout; other slots
                // fall to the last branch and are hidden.
                try {
                    // Converts 260 dp to pixels, for example 520 px at density 2.0.
                    int heightPx = AppLovinSdkUtils.dpToPx(activity, 260);
                    // The slot is forced to that fixed height before the view is added.
                    adsLayout.getLayoutParams().height = heightPx;
                    adsLayout.removeAllViews();
                    // The same view may still sit in a slot from an earlier call. Android throws
                    // IllegalStateException when a view that already has a parent is added, so the
                    // view is removed and its old parent hidden first.
                    if (AdsManager.appLovinAdView.getParent() != null) {
                        ((ViewGroup) AdsManager.appLovinAdView.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) AdsManager.appLovinAdView.getParent()).removeView(AdsManager.appLovinAdView);
                    }
                    adsLayout.addView(AdsManager.appLovinAdView);
                } catch (Exception e) {
                    // Any failure in this block is rethrown unchecked.
                    throw new RuntimeException(e);
                }
                // Reset after the first slot whatever adSlotCount is, so the next loadAds builds a
                // new MaxAdView.
                appLovinLoadState = 0;
            } else {
                adsLayout.setVisibility(View.GONE);
            }

            // Looked up in the activity argument, not in currentActivity.
            View ivHideImage = activity.findViewById(activity.getResources()
                    .getIdentifier("ivHideImage", "id", activity.getPackageName()));
            // Hidden only while this slot is visible and at least one ad reference is held; the
            // instanceof test on facebookAd is true exactly when it is non-null.
            if (ivHideImage != null && adsLayout.getVisibility() == View.VISIBLE &&
                    (AdsManager.primaryNativeAd != null ||
                            managerNativeAd != null ||
                            AdsManager.facebookAd instanceof com.facebook.ads.Ad ||
                            (Object) AdsManager.appLovinAdView instanceof MaxNativeAdView)) {
                ivHideImage.setVisibility(View.GONE);
            }
        }
    }
}
