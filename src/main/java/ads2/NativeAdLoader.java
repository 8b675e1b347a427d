/*
 * Preloads one ad for the network named by adMode and keeps it in static fields for later display.
 * startPreload picks the first network, sets pendingLoad to "1" and calls loadAds, which
 * dispatches on adMode to a Google native, Ad Manager native, Facebook native or AppLovin MREC
 * request. Each request marks its slot as loading before it starts, so repeat calls return early.
 * When a Facebook or MREC load fails, or the chosen SDK is not initialized, the slot is cleared
 * and retryLoad switches adMode to a fallback network. populateNativeAdView binds a loaded Google
 * native ad into a NativeAdView, styled from AdsConfigManager.
 */
package ads2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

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
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;
import adunit.AdUnitResolver;

/**
 * Holds one preloaded ad per network in static fields that every caller shares. A load state of 0
 * means free: nothing is loading and nothing is cached. stateLoading marks a request in flight,
 * and stateLoaded marks an ad that is ready.
 */
public final class NativeAdLoader {
    /**
     * Network code that loadAds dispatches on: exactly "g", any string containing "gs", exactly
     * "f", exactly "fs" or exactly "a"; any other value makes loadAds do nothing.
     */
    public static String adMode = "0";
    /**
     * Kept as a string flag: "1" while a preload begun by startPreload may still fall back, "0"
     * otherwise.
     */
    public static String pendingLoad = "0";
    /**
     * One state per slot; each branch of loadAds and loadFacebookNative returns early while its
     * slot's state is nonzero.
     */
    public static int adManagerLoadState = 0;
    public static int googleLoadState = 0;
    public static int facebookLoadState = 0;
    public static int bannerLoadState = 0;
    /**
     * Each cached result is nulled whenever its slot's state is reset to 0 on failure.
     */
    public static NativeAd adManagerNativeAd = null;
    public static NativeAd googleNativeAd = null;
    public static Ad facebookAd = null;
    public static MaxAdView bannerView = null;

    static {
        String appId = AdsConstantClass.unityGameId;
    }


    /**
     * Returns without starting anything when the slot for adMode is busy, so callers cannot stack
     * requests for the same network.
     */
    public static void loadAds(final Activity activity) {
        // The exact "g" test comes first, so "g" never reaches the contains("gs") branch.
        if (adMode.equals("g")) {
            if (AdsConstantClass.googleAdsInitialized) {
                if (googleLoadState != 0) {
                    return;
                }


                AdLoader.Builder builder = new AdLoader.Builder(activity , "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
                builder.forNativeAd(new FallbackNativeLoadedListener());
                // Video in the loaded native ad starts muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(adOptions);

                AdLoader adLoader = builder.withAdListener(new FallbackAdFailedListener(activity)).build();
                // The state is set before loadAd so that a loadAds call made before any callback
                // arrives stops at the guard above.
                googleLoadState = AdsConstantClass.stateLoading;
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // Without the googleAdsInitialized flag this network is skipped. retryLoad may then move
                // on to the next mode.
                googleLoadState = 0;
                googleNativeAd = null;
                retryLoad(activity);
            }
        } else if (adMode.contains("gs")) {
            // The unit id is resolved from the full mode string, so a mode such as "gs2" still
            // enters this branch and picks its own unit.
            String adUnitId = AdUnitResolver.nativeUnitId(adMode);
            if (AdsConstantClass.googleAdsInitialized) {
                if (adManagerLoadState != 0) {
                    return;
                }
                AdLoader adManagerLoader = new AdLoader.Builder(activity, adUnitId).forNativeAd(new FallbackNativeAdLoadedListener()).withAdListener(new FallbackNativeFailedListener(activity)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
                adManagerLoadState = AdsConstantClass.stateLoading;
                // This branch sends an AdManagerAdRequest, where the "g" branch sends a plain
                // AdRequest.
                adManagerLoader.loadAd(new AdManagerAdRequest.Builder().build());
            } else {
                adManagerNativeAd = null;
                adManagerLoadState = 0;
                retryLoad(activity);
            }
        } else if (adMode.equals("f")) {
            // Both "f" and "fs" share the single Facebook slot and differ only in the placement id
            // passed in.
            loadFacebookNative(activity, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");
        } else if (adMode.equals("fs")) {
            loadFacebookNative(activity, AdsConstantClass.facebookNativePlacementId);
        } else if (adMode.equals("a")) {
            // This branch is gated on appLovinInitialized, unlike the "g" and "gs" branches.
            if (AdsConstantClass.appLovinInitialized) {
                if (bannerLoadState != 0) {
                    return;
                }
                // Auto refresh is stopped right after creation, so the view keeps the creative
                // from its first load instead of refreshing by itself.
                MaxAdView applovinMrec = new MaxAdView("YOUR_MAX_MREC_AD_UNIT_ID", MaxAdFormat.MREC, activity);
                applovinMrec.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                applovinMrec.stopAutoRefresh();
                // The listener is given the view itself so that onAdLoaded can publish it as
                // bannerView.
                applovinMrec.setListener(new BannerPreloadListener(applovinMrec, activity));
                bannerLoadState = AdsConstantClass.stateLoading;
                applovinMrec.loadAd();
            } else {
                bannerView = null;
                bannerLoadState = 0;
                retryLoad(activity);
            }
        } else {
        }
    }

    /**
     * Applies the same free-slot guard and uninitialized-SDK fallback as loadAds, for the Facebook
     * slot.
     */
    public static void loadFacebookNative(final Activity activity, String placementId) {
        if (AudienceNetworkAds.isInitialized(activity)) {
            if (facebookLoadState != 0) {
                return;
            }
            NativeAdBase nativeAd = new com.facebook.ads.NativeAd(activity, placementId);
            NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig = nativeAd.buildLoadAdConfig();
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public final void onAdLoaded(Ad ad) {
                    // The Ad passed to the callback is what gets cached, and facebookAd is typed
                    // as the base Ad.
                    NativeAdLoader.facebookAd = ad;
                    NativeAdLoader.facebookLoadState = AdsConstantClass.stateLoaded;
                }

                @Override
                public final void onError(Ad ad, AdError adError) {
                    NativeAdLoader.facebookAd = null;
                    NativeAdLoader.facebookLoadState = 0;
                    // The activity captured here is the one passed to loadFacebookNative, so the
                    // fallback load runs against it.
                    NativeAdLoader.retryLoad(activity);
                }

                @Override
                public final void onAdClicked(Ad ad) {
                }

                @Override
                public final void onLoggingImpression(Ad ad) {
                }

                @Override
                public final void onMediaDownloaded(Ad ad) {
                }
            };
            facebookLoadState = AdsConstantClass.stateLoading;
            // MediaCacheFlag.ALL asks the SDK to cache the ad's media as part of the load.
            nativeAd.loadAd(buildLoadAdConfig.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(nativeAdListener).build());
            // Returning here keeps the reset below from running after a request has started.
            return;
        }
        // Reached only when the Audience Network SDK reports it is not initialized.
        facebookAd = null;
        facebookLoadState = 0;
        retryLoad(activity);
    }

    // Moves on to the next ad network in the sequence while a preload is pending.
    public static void retryLoad(Activity activity) {
        // For example, with adMode "f" and pendingLoad "1", a load error sets pendingLoad to "0",
        // replaces adMode with AdSequenceHelper.nativeFallback("f") and loads that network; if
        // that load fails too, pendingLoad is already "0" and nothing more happens.
        if (pendingLoad.equals("1")) {
            // Cleared before loadAds because an uninitialized fallback calls retryLoad again
            // synchronously; without this the chain could recurse without end.
            pendingLoad = "0";
            adMode = AdSequenceHelper.nativeFallback(adMode);
            loadAds(activity);
        }
    }

    public static void startPreload(Activity activity) {
        // The null checks on the config and nativePreload come before intValue(), and all five
        // conditions must hold: network connected, config present, nativePreload nonzero and
        // nativeGate() equal to 0.
        if (AdsConstantClass.isNetworkConnected(activity) && AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().nativePreload != null && AdsConfigManager.getConfig().nativePreload.intValue() != 0 && AdUnitResolver.nativeGate() == 0) {
            adMode = AdUnitResolver.nextNativeNetwork();
            pendingLoad = "1";
            loadAds(activity);
        }
    }

    /**
     * The layout must contain ad_headline and ad_body (TextViews), ad_call_to_action (a Button),
     * ad_app_icon (an ImageView) and ad_advertiser (a TextView), plus ad_media when isBigMedia is
     * false.
     */
    public static void populateNativeAdView(Activity activity, NativeAd nativeAd, NativeAdView nativeAdView, boolean isBigMedia) {


        // Same color rule as the banner: null or "0" uses the adsbgColor resource, anything else
        // is parsed as a color string.
        if (AdsConfigManager.getConfig().adBackgroundColor == null || AdsConfigManager.getConfig().adBackgroundColor.equals("0")) {
            nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        } else {
            nativeAdView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().adBackgroundColor));
        }

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));


        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // When isBigMedia is true, no media view is registered or filled here.
        if(!isBigMedia){
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // A missing body, call to action or advertiser uses INVISIBLE, which keeps the view's
        // space; a missing icon uses GONE.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);


            // A configured adButtonText overrides the ad's own call-to-action text unless it is
            // null or "0".
            if (AdsConfigManager.getConfig().adButtonText == null || AdsConfigManager.getConfig().adButtonText.equals("0")) {
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            } else {
                ((Button) nativeAdView.getCallToActionView()).setText(AdsConfigManager.getConfig().adButtonText);
            }

            // A nonzero roundedButton picks the btn_rounded_20 background; zero picks rounded_5.
            if( AdsConfigManager.getConfig()!= null && AdsConfigManager.getConfig().roundedButton.intValue() != 0){
                nativeAdView.getCallToActionView().setBackgroundResource(R.drawable.btn_rounded_20);
            } else {
                nativeAdView.getCallToActionView().setBackgroundResource(R.drawable.rounded_5);
            }

            // The background set just above is wrapped so setTint can color it, then set back onto
            // the button at the end of this block.
            Drawable wrapDrawable = DrawableCompat.wrap(nativeAdView.getCallToActionView().getBackground());


            if (AdsConfigManager.getConfig().adButtonColor == null || AdsConfigManager.getConfig().adButtonColor.equals("0")) {
                DrawableCompat.setTint(wrapDrawable, activity.getResources().getColor(R.color.adsbuttonColor));
            } else {
                DrawableCompat.setTint(wrapDrawable, Color.parseColor(AdsConfigManager.getConfig().adButtonColor));
            }

            nativeAdView.getCallToActionView().setBackground(wrapDrawable);


        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // setNativeAd runs after every asset view is registered and filled, so the SDK links those
        // views to this ad.
        nativeAdView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Video callbacks are attached only when the media has video; onVideoEnd just calls the
        // default implementation.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public final void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }
}
