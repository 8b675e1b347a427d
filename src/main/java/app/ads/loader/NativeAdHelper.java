/*
 * Preloads one native ad at a time from the network named by the code in adType, and fills an
 * AdMob NativeAdView with a loaded ad. startAdChain picks the first network and arms one retry.
 * loadNativeAd dispatches on the code, and failed loads or uninitialized SDKs call advanceAdType,
 * which switches to a fallback network once. Progress and results live in static per-network slots
 * (an ad object plus a load state), which listener classes such as NativeBannerListener also
 * write.
 */
package app.ads.loader;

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
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import adunit.AdUnitResolver;
import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Preloads native ads from the configured networks and populates native ad views.
 */
public final class NativeAdHelper {

    /**
     * Set to "1" when a chain starts, meaning one fallback may still be tried; advanceAdType sets
     * it back to "0".
     */
    public static String pendingRetry = "0";
    /**
     * Network code that loadNativeAd reads: "g", any string containing "gs", "f", "fs" or "a". Any
     * other value, including the initial "0", loads nothing.
     */
    public static String adType = "0";

    // Load states: 0 = idle, otherwise loading or loaded
    public static MaxAdView   bannerView      = null;
    public static int         bannerLoadState = 0;
    public static Ad          facebookAd      = null;
    public static int         facebookLoadState = 0;
    public static NativeAd    admobAd         = null;
    public static int         admobLoadState  = 0;
    public static com.google.android.gms.ads.nativead.NativeAd adManagerAd = null;
    public static int         adManagerLoadState = 0;

    // ── Load ──────────────────────────────────────────────────────────────────

    public static void loadNativeAd(Activity context) {
        // Branches are tested in order, so "g" is matched exactly before the broader
        // contains("gs") test; a code such as "gs2" reaches the second branch.
        if (adType.equals("g")) {
            if (AdsConstantClass.googleAdsInitialized) {
                // A non-zero state means a request is in flight or an ad is already held, so a
                // repeated call doesn't start a duplicate load.
                if (admobLoadState == 0) {
                    AdLoader.Builder builder = new AdLoader.Builder(
                            context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
                    builder.forNativeAd(new NativeAdCacheLoadedListener());
                    // Video creatives in this ad start muted.
                    VideoOptions vo = new VideoOptions.Builder()
                            .setStartMuted(true).build();
                    builder.withNativeAdOptions(
                            new NativeAdOptions.Builder().setVideoOptions(vo).build());
                    AdLoader loader = builder.withAdListener(
                            new CacheAdLoadFailListener(context)).build();
                    // The state is marked as loading before loadAd, so any callback or re-entrant
                    // call already sees a busy slot.
                    admobLoadState = AdsConstantClass.stateLoading;
                    loader.loadAd(new AdRequest.Builder().build());
                }
            } else {
                // When the Google SDK isn't initialized, the slot is cleared and advanceAdType
                // moves synchronously to the fallback network.
                admobLoadState = 0;
                admobAd = null;
                advanceAdType(context);
            }

        } else if (adType.contains("gs")) {
            // The unit ID for secondary Google codes is resolved from the code itself.
            String adUnitID = AdUnitResolver.nativeUnitId(adType);
            if (AdsConstantClass.googleAdsInitialized) {
                if (adManagerLoadState == 0) {
                    AdLoader loader = new AdLoader.Builder(context, adUnitID)
                            .forNativeAd(new CacheSecondaryNativeAdLoadedListener())
                            .withAdListener(new CacheSecondaryAdLoadFailListener(context))
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build();
                    adManagerLoadState = AdsConstantClass.stateLoading;
                    loader.loadAd(new AdManagerAdRequest.Builder().build());
                }
            } else {
                adManagerAd = null;
                adManagerLoadState = 0;
                advanceAdType(context);
            }

        } else if (adType.equals("f")) {
            String placementId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";
            loadFacebookAd(context, placementId);

        } else if (adType.equals("fs")) {
            loadFacebookAd(context, AdsConstantClass.facebookNativePlacementId);

        } else if (adType.equals("a")) {
            if (AdsConstantClass.appLovinInitialized) {
                if (bannerLoadState == 0) {
                    // A medium-rectangle AppLovin view is used in the native slot. Auto-refresh is
                    // stopped so the preloaded view keeps the ad it loaded.
                    MaxAdView view = new MaxAdView("YOUR_APPLOVIN_AD_UNIT_ID", MaxAdFormat.MREC, context);
                    view.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    view.stopAutoRefresh();
                    view.setListener(new NativeBannerListener(view, context));
                    bannerLoadState = AdsConstantClass.stateLoading;
                    view.loadAd();
                }
            } else {
                bannerLoadState = 0;
                bannerView = null;
                advanceAdType(context);
            }
        }
    }

    public static void loadFacebookAd(Activity context, String placementId) {
        if (AudienceNetworkAds.isInitialized(context)) {
            // The "f" and "fs" codes share this one slot, so an ad held or loading from either
            // placement blocks a load for the other.
            if (facebookLoadState == 0) {
                NativeAdBase fbAd = new com.facebook.ads.NativeAd(context, placementId);
                NativeAdListener adListener = new NativeAdListener() {
                    @Override public void onMediaDownloaded(Ad ad) {
                    }
                    // A failed load frees the slot and tries the fallback network, but only if the
                    // chain's retry is still armed.
                    @Override public void onError(Ad ad, AdError error) {
                        facebookAd = null;
                        facebookLoadState = 0;
                        advanceAdType(context);
                    }
                    @Override public void onAdLoaded(Ad ad) {
                        facebookAd = ad;
                        facebookLoadState = AdsConstantClass.stateLoaded;
                    }
                    @Override public void onAdClicked(Ad ad) {
                    }
                    @Override public void onLoggingImpression(Ad ad) {
                    }
                };
                facebookLoadState = AdsConstantClass.stateLoading;
                // MediaCacheFlag.ALL asks for all media assets to be cached along with the ad.
                fbAd.loadAd(
                        fbAd.buildLoadAdConfig()
                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                .withAdListener(adListener)
                                .build());
            }
        } else {
            facebookAd = null;
            facebookLoadState = 0;
            advanceAdType(context);
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    // Falls through to the next ad type in the sequence while a preload chain is active.
    public static void advanceAdType(Activity context) {
        // Only one fallback runs per chain. For example, if "f" fails, the flag drops to "0",
        // adType becomes the fallback and that loads; if the fallback also fails, this check is
        // false and loading stops.
        if (pendingRetry.equals("1")) {
            pendingRetry = "0";
            adType = AdSequenceHelper.nativeFallback(adType);
            loadNativeAd(context);
        }
    }

    public static void startAdChain(Activity context) {
        // A chain starts only when the network is connected, a config is loaded, nativePreload is
        // set and non-zero, and nativeGate returns 0. Otherwise nothing loads and adType keeps its
        // previous value.
        if (AdsConstantClass.isNetworkConnected(context) && AdsConfigManager.getConfig() != null) {
            if (AdsConfigManager.getConfig().nativePreload != null
                    && AdsConfigManager.getConfig().nativePreload != 0
                    && AdUnitResolver.nativeGate() == 0) {
                adType = AdUnitResolver.nextNativeNetwork();
                pendingRetry = "1";
                loadNativeAd(context);
            }
        }
    }

    // ── Populate view ─────────────────────────────────────────────────────────

    public static void populateNativeAdView(Activity context, NativeAd nativeAd, NativeAdView adView) {
        // The config must be non-null here, because it is dereferenced without a check. A colour
        // of null or "0" falls back to the colour resource. Any other text goes through
        // Color.parseColor, which throws IllegalArgumentException if it can't parse it.
        String adsbgColor = AdsConfigManager.getConfig().adsBgColor;
        if (adsbgColor != null && !adsbgColor.equals(null) && !adsbgColor.equals("0")) {
            adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().adsBgColor));
        } else {
            adView.setBackgroundColor(context.getResources().getColor(R.color.adsbgColor));
        }

        // The layout must contain these ids. The casts below also need a TextView headline, body
        // and advertiser, a Button call to action and an ImageView icon.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing text asset is made INVISIBLE, so its space stays and the layout doesn't shift.
        // A missing icon below uses GONE and collapses instead.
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

            // A configured button text replaces the ad's own call to action; null or "0" keeps the
            // ad's text.
            String adsbuttontxt = AdsConfigManager.getConfig().adsButtonText;
            if (adsbuttontxt != null && !adsbuttontxt.equals(null) && !adsbuttontxt.equals("0")) {
                ((Button) adView.getCallToActionView()).setText(AdsConfigManager.getConfig().adsButtonText);
            } else {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // A non-zero buttonRounded picks btn_rounded_20, and zero picks rounded_5.
            if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().buttonRounded.intValue() != 0) {
                adView.getCallToActionView().setBackgroundResource(R.drawable.btn_rounded_20);
            } else {
                adView.getCallToActionView().setBackgroundResource(R.drawable.rounded_5);
            }

            // The shape set just above is wrapped so it can be tinted, then set back as the
            // background. The rounded shape stays and only its colour changes, following the same
            // null or "0" rule.
            Drawable wrappedDrawable = DrawableCompat.wrap(adView.getCallToActionView().getBackground());

            String adsbuttonColor = AdsConfigManager.getConfig().adsButtonColor;
            if (adsbuttonColor != null && !adsbuttonColor.equals(null) && !adsbuttonColor.equals("0")) {
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor(AdsConfigManager.getConfig().adsButtonColor));
            } else {
                DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.adsbuttonColor));
            }

            adView.getCallToActionView().setBackground(wrappedDrawable);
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

        // setNativeAd runs after every asset view is registered and filled, so the ad is bound to
        // the finished view.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        // Video lifecycle callbacks are attached only when the media has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoEndListener());
        }
    }
}
