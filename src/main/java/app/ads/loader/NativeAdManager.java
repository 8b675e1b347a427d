/*
 * Picks an ad network from adKey, loads one native ad (or one MAX MREC view) and renders it into a
 * CardView. showAd starts an asynchronous request only when that network's slot is idle; otherwise
 * it calls displayAd straight away. The listener classes finish each request. On success they
 * store the ad, mark it loaded and call displayAd. On failure they empty the slot and call
 * retryLoad, which can switch adKey once through AdSequenceHelper.nativeFallback. All state is
 * static and shared, so the static activity field must be set before displayAd can inflate a
 * Google or Facebook layout.
 */
package app.ads.loader;

import android.app.Activity;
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
import androidx.core.graphics.drawable.DrawableCompat;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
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

import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;
import adunit.AdUnitResolver;

/**
 * Static, process-wide ad state with one slot per network. Each status is 0 when idle,
 * stateLoading while a request is in flight and stateLoaded once loaded. adKey picks the
 * network: "g", any key containing "gs", "f", "fs" or "a".
 */
public final class NativeAdManager {

    /**
     * Only the exact string "1" enables a fallback in retryLoad. retryLoad sets it back to "0"
     * before switching, so each time it is set to "1" allows a single change of adKey.
     */
    public static String fallbackFlag = "0";
    /**
     * The default "0" matches no branch in showAd, so calling showAd with it only reaches
     * displayAd, which hides the card.
     */
    public static String adKey = "0";
    /**
     * displayAd inflates the Google and Facebook layouts and reads their resources from this
     * field, not from its activity argument. It must therefore be non-null before such an ad can
     * render.
     */
    public static Activity activity;
    /**
     * The number of render passes in displayAd. Each pass replaces the card's content, and the
     * shown slot's status returns to 0 only on the last pass.
     */
    public static Integer adCount = 1;
    /**
     * When true, displayAd uses the small layouts, populateNativeAdView skips the media view, and
     * the MAX branch never renders.
     */
    public static boolean compactMode = false;

    // ── Ad state ──────────────────────────────────────────────────────────────

    /** Admob primary native ad pending/loaded. null = nothing fetched yet. */
    public static NativeAd primaryNativeAd       = null;
    /** loaded | loading | idle (0) */
    public static int      primaryAdStatus       = 0;

    /** AdManager secondary native ad pending/loaded. */
    public static NativeAd secondaryNativeAd     = null;
    public static int      secondaryAdStatus     = 0;

    /** Facebook native ad pending/loaded. */
    public static Ad   facebookAd       = null;
    public static int  facebookAdStatus = 0;

    /** AppLovin MAX MREC view pending/loaded. */
    public static MaxAdView maxAdView   = null;
    public static int       maxAdStatus = 0;

    // ── Public entry point ────────────────────────────────────────────────────

    /**
     * Decide what to display based on adKey, loading first if needed.
     *
     *
     * @param activity  Current activity.
     * @param cardView  Container to inflate the ad into.
     */
    public static void showAd(Activity activity, CardView cardView) {

        // The branches are tested in order, so "g" is caught by its exact match before the
        // contains("gs") test. Any other key holding "gs", such as "gs1", takes the Ad Manager
        // path.
        if (adKey.equals("g")) {
            // Native
            if (!AdsConstantClass.googleAdsInitialized) {
                // With the Google SDK not initialized, no request is made. The slot is emptied,
                // and retryLoad either moves to the fallback key or falls through to displayAd.
                primaryNativeAd = null;
                primaryAdStatus = 0;
                retryLoad(activity, cardView);
                return;
            }
            // Status 0 is the only state that starts a request. While loading, displayAd hides the
            // card until ActivityNativeAdListener calls displayAd again with the ad.
            if (primaryAdStatus == 0) {
                AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000");
                // On success this listener stores the ad, marks it loaded and renders it into this
                // same card.
                builder.forNativeAd(new ActivityNativeAdListener(activity, cardView));
                // Video creatives start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();
                builder.withNativeAdOptions( new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build());
                // Load failures go to PrimaryAdLoadFailListener, which empties the slot and calls
                // retryLoad.
                AdLoader adLoader = builder.withAdListener(
                        new PrimaryAdLoadFailListener(activity, cardView)).build();
                // The status is set to loading before loadAd. A second showAd for "g" while the
                // request is pending therefore reaches displayAd instead of starting another
                // request.
                primaryAdStatus = AdsConstantClass.stateLoading;
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // Already loaded or loading
                displayAd(activity, cardView);
            }

        } else if (adKey.contains("gs")) {
            // The Ad Manager unit id comes from AdUnitResolver, which is given the whole key
            // rather than a fixed id.
            String adManagerId = AdUnitResolver.nativeUnitId(adKey);
            // Native
            if (!AdsConstantClass.googleAdsInitialized) {
                secondaryNativeAd = null;
                secondaryAdStatus = 0;
                retryLoad(activity, cardView);
                return;
            }

            if (secondaryAdStatus == 0) {
                // This mirrors the "g" path, but the listeners write the secondary slot and the
                // request is an AdManagerAdRequest.
                AdLoader adLoader = new AdLoader.Builder(activity, adManagerId)
                        .forNativeAd(new SecondaryNativeAdLoadedListener(activity, cardView))
                        .withAdListener(new SecondaryAdLoadFailListener(activity, cardView))
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();
                // The slot is marked loading before the request, for the same reason as the
                // primary slot.
                secondaryAdStatus = AdsConstantClass.stateLoading;
                adLoader.loadAd(new AdManagerAdRequest.Builder().build());
            } else {
                displayAd(activity, cardView);
            }

        } else if (adKey.equals("f")) {
            // "f" and "fs" share loadFacebookAd and the single facebook slot; they differ only in
            // the placement id they pass.
            loadFacebookAd(activity, cardView, "IMG_16_9_LINK#YOUR_PLACEMENT_ID");

        } else if (adKey.equals("fs")) {
            loadFacebookAd(activity, cardView, AdsConstantClass.facebookNativePlacementId);

        } else if (adKey.equals("a")) {
            // AppLovin MAX
            if (!AdsConstantClass.appLovinInitialized) {
                // With AppLovin not initialized, the MAX slot is emptied and retryLoad decides
                // what happens next.
                maxAdView = null;
                maxAdStatus = 0;
                retryLoad(activity, cardView);
                return;
            }
            if (maxAdStatus == 0) {

                // This local view shadows the static maxAdView. The static slot is filled only in
                // MaxBannerAdListener.onAdLoaded, so displayAd cannot show the view before it has
                // loaded.
                MaxAdView maxAdView = new MaxAdView("YOUR_AD_UNIT_ID", MaxAdFormat.MREC, activity);
                maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                maxAdView.stopAutoRefresh();
                // The listener receives this exact view plus the activity and card, so it can
                // store and render the view on load or call retryLoad on failure.
                maxAdView.setListener(new MaxBannerAdListener(maxAdView,activity, cardView));
                // The slot is marked loading before loadAd, as in the Google paths, so repeat
                // calls during the request only reach displayAd.
                maxAdStatus = AdsConstantClass.stateLoading;
                maxAdView.loadAd();
            } else {
                displayAd(activity, cardView);
            }

        } else {
            // Any other key makes no request; displayAd then finds no matching slot and hides the
            // card.
            displayAd(activity, cardView);
        }
    }

    /**
     * Loads a Facebook native ad for the given placement, or displays the current one.
     */

    public static void loadFacebookAd(Activity activity, CardView cardView, String placementId)
    {
        // An uninitialized Audience Network SDK is handled like a failed load: the else branch
        // empties the slot and calls retryLoad.
        if (AudienceNetworkAds.isInitialized(activity))
        {
            // Only an idle slot starts a request; a loading or loaded slot goes straight to
            // displayAd.
            if (facebookAdStatus == 0)
            {

                com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(activity, placementId);
                NativeAdListener nativeAdListener = new NativeAdListener()
                {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // An error leaves the slot idle and empty, so a later showAd can request
                        // again. retryLoad may also switch networks once.
                        facebookAd = null;
                        facebookAdStatus = 0;
                        retryLoad(activity, cardView);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad is kept as the base Ad type; displayAd casts it back to the
                        // Facebook NativeAd before binding it.
                        facebookAd = ad;
                        facebookAdStatus = AdsConstantClass.stateLoaded;

                        displayAd(activity, cardView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                // The slot is marked loading before loadAd, so calls made during the request reach
                // displayAd instead of loading twice.
                facebookAdStatus = AdsConstantClass.stateLoading;
                // The config asks the SDK to cache all media with the ad and sends its results to
                // the listener above.
                NativeAdBase.NativeLoadAdConfig loadAdConfig =
                        fbNativeAd.buildLoadAdConfig()
                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                .withAdListener(nativeAdListener)
                                .build();
                fbNativeAd.loadAd(loadAdConfig);
            }
            else
            {
                displayAd(activity, cardView);
            }
        }
        else
        {
            facebookAd = null;
            facebookAdStatus = 0;
            retryLoad(activity, cardView);
        }
    }
    /**
     * Advances to the next ad key and reruns showAd only while fallbackFlag is "1". Resetting it first
     * means a second failure ends in displayAd, so this recursion goes at most one hop deep.
     */
    public static void retryLoad(Activity activity, CardView cardView)
    {
        if (fallbackFlag.equals("1"))
        {
            fallbackFlag = "0";
            // If nativeFallback returns a key that no branch of showAd matches, the rerun goes
            // straight to displayAd and the card is hidden.
            adKey = AdSequenceHelper.nativeFallback(adKey);
            showAd(activity, cardView);
        }
        else
        {
            // Without a fallback, the card shows whatever slot is loaded for the current key, or
            // is hidden if there is none.
            displayAd(activity, cardView);
        }
    }


    /**
     * Binds a Google native ad to an inflated NativeAdView in several steps. It colors the view,
     * registers the ad_* asset views and fills them from the ad. It then hides assets the ad lacks
     * and finally hands the ad to the view. smallType leaves the media view unregistered and
     * unfilled.
     */
    public static void populateNativeAdView(Activity activity, NativeAd nativeAd, NativeAdView adView, boolean smallType)
    {

        // A null or "0" background config keeps adsbgColor. Any other value must be a color string
        // Color.parseColor accepts, such as "#FFFFFF".
        if (AdsConfigManager.getConfig().backgroundColor == null || AdsConfigManager.getConfig().backgroundColor.equals("0")) {
            adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        }
        else
        {
            adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
        }



        // Set the media view.
        if (!smallType)
        {
            // Small layouts get no media view, so setting media content below is skipped for them
            // too.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (!smallType)
        {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // Missing optional assets are hidden.
        if (nativeAd.getBody() == null) {
            // A missing body or advertiser becomes INVISIBLE and keeps its space, while a missing
            // icon becomes GONE and frees its space.
            adView.getBodyView().setVisibility(View.INVISIBLE);

        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            // Config text that is null or "0" keeps the ad's own call-to-action text. Any other
            // value replaces it for every ad.
            if (AdsConfigManager.getConfig().callToActionText == null || AdsConfigManager.getConfig().callToActionText.equals("0")) {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            else {
                ((Button) adView.getCallToActionView()).setText(AdsConfigManager.getConfig().callToActionText);
            }




            // A nonzero buttonShape picks btn_rounded_20 and zero picks rounded_5. The tint below
            // applies to whichever was chosen.
            if(AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().buttonShape != 0)
            {
                adView.getCallToActionView().setBackgroundResource(R.drawable.btn_rounded_20);
            }
            else
            {
                adView.getCallToActionView().setBackgroundResource(R.drawable.rounded_5);
            }
            // The new background is wrapped so it can be tinted, and the wrapped drawable is set
            // back as the background afterwards.
            Drawable bgShape = DrawableCompat.wrap(adView.getCallToActionView().getBackground()) ;

            // The same null-or-"0" rule as the background applies: default adsbuttonColor,
            // otherwise a parsed color string.
            if (AdsConfigManager.getConfig().buttonColor == null || AdsConfigManager.getConfig().buttonColor.equals("0")) {
                DrawableCompat.setTint(bgShape, activity.getResources().getColor(R.color.adsbuttonColor));
            }
            else {
                DrawableCompat.setTint(bgShape, Color.parseColor(AdsConfigManager.getConfig().buttonColor));
            }


            adView.getCallToActionView().setBackground(bgShape);
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This is called only after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd);

        // The video controller is read from the ad's media content whether or not a media view was
        // bound.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent())
        {
            // Attach lifecycle callbacks to the video controller.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                // The callback only defers to the base class, so attaching it adds no behavior of
                // its own.
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
    /**
     * Renders into cardView the first slot that is non-null, loaded and matches adKey, tested in
     * the order primary, secondary, Facebook, MAX. A rendered slot's status drops to 0 but its ad
     * object is kept, so the next showAd requests a fresh ad.
     */
    public static void displayAd(Activity activity, CardView cardView)
    {
        // A null card returns before any status changes, so a loaded ad stays loaded for a later
        // call.
        if (cardView == null) {
            return;
        }
        // The card is made visible up front; the final else hides it again when nothing matches.
        cardView.setVisibility(View.VISIBLE);
        // Each pass removes the card's children before adding, so only the last pass's view
        // remains. With adCount 1 there is one pass, and the status resets within it.
        for (int i = 0; i < adCount; ++i)
        {
            // Because of the key check, a loaded primary ad is not shown once adKey has moved to
            // another network; it stays loaded in its slot.
            if (primaryNativeAd != null && primaryAdStatus == AdsConstantClass.stateLoaded && adKey.equals("g")) {
                NativeAdView adView;
                if (compactMode)
                {
                    // The layout is inflated from the static activity with no parent and attached
                    // to the card by addView below.
                    adView = (NativeAdView) NativeAdManager.activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                }
                else {
                    adView = (NativeAdView) NativeAdManager.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                }

                populateNativeAdView(NativeAdManager.activity, primaryNativeAd, adView, compactMode);
                cardView.removeAllViews();
                cardView.addView(adView);
                // This is true only on the last pass. For example, with adCount 2 the status stays
                // loaded on pass 0, so pass 1 can render, and then it resets.
                if (i + 1 >= adCount) {
                    primaryAdStatus = 0;
                }
            } else if (secondaryNativeAd != null && secondaryAdStatus == AdsConstantClass.stateLoaded && adKey.contains("gs")) {
                // Same flow as the primary branch, using the secondary slot and keys containing
                // "gs".
                NativeAdView adView;
                if (compactMode) {
                    adView = (NativeAdView) NativeAdManager.activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                } else {
                    adView = (NativeAdView) NativeAdManager.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                }
                populateNativeAdView(NativeAdManager.activity, secondaryNativeAd, adView, compactMode);
                cardView.removeAllViews();
                cardView.addView(adView);
                if (i + 1 >= adCount) {
                    secondaryAdStatus = 0;
                }
            } else if (facebookAd != null && facebookAdStatus == AdsConstantClass.stateLoaded && (adKey.equals("fs") || adKey.equals("f"))) {
                NativeAdLayout nativeAdLayout;

                if (compactMode)
                {
                    nativeAdLayout = (NativeAdLayout) NativeAdManager.activity.getLayoutInflater().inflate(R.layout.facebook_native_ad_small, null);

                } else {
                    nativeAdLayout = (NativeAdLayout) NativeAdManager.activity.getLayoutInflater().inflate(R.layout.facebook_native_ad, null);
                }

                // facebookAd holds the Facebook NativeAd stored by loadFacebookAd. Any earlier
                // view registration is dropped before the ad is bound to this new layout.
                com.facebook.ads.NativeAd currentNativeAd = (com.facebook.ads.NativeAd) facebookAd;
                currentNativeAd.unregisterView();

                if (AdsConfigManager.getConfig().backgroundColor == null || AdsConfigManager.getConfig().backgroundColor.equals("0"))
                {
                    nativeAdLayout.setBackgroundColor(NativeAdManager.activity.getResources().getColor(R.color.adsbgColor));
                }
                else
                {
                    nativeAdLayout.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
                }


                LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_native_container);
                // The ad-options view is built for this ad and layout and inserted first in
                // ad_native_container, which is cleared beforehand so copies never stack.
                AdOptionsView adOptionsView = new AdOptionsView(NativeAdManager.activity, currentNativeAd, nativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                com.facebook.ads.MediaView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
                nativeAdMedia.requestFocus();

                TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
                AppCompatButton nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                // A missing call to action hides the button but keeps its space; its text, shape
                // and tint are still applied below.
                nativeAdCallToAction.setVisibility(currentNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // The call-to-action text, shape and tint follow the same config rules as in
                // populateNativeAdView.
                if (AdsConfigManager.getConfig().callToActionText == null || AdsConfigManager.getConfig().callToActionText.equals("0")) {
                    nativeAdCallToAction.setText(currentNativeAd.getAdCallToAction());
                }
                else {
                    nativeAdCallToAction.setText(AdsConfigManager.getConfig().callToActionText);
                }

                if(AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().buttonShape != 0)
                {
                    nativeAdCallToAction.setBackgroundResource(R.drawable.btn_rounded_20);
                }
                else
                {
                    nativeAdCallToAction.setBackgroundResource(R.drawable.rounded_5);
                }

                Drawable fbBgShape = DrawableCompat.wrap(nativeAdCallToAction.getBackground()) ;

                if (AdsConfigManager.getConfig().buttonColor == null || AdsConfigManager.getConfig().buttonColor.equals("0")) {
                    DrawableCompat.setTint(fbBgShape, NativeAdManager.activity.getResources().getColor(R.color.adsbuttonColor));
                }
                else {
                    DrawableCompat.setTint(fbBgShape, Color.parseColor(AdsConfigManager.getConfig().buttonColor));
                }

                nativeAdCallToAction.setBackground(fbBgShape);

                // The title view shows the advertiser name rather than a headline.
                nativeAdTitle.setText(currentNativeAd.getAdvertiserName());
                nativeAdBody.setText(currentNativeAd.getAdBodyText());
                sponsoredLabel.setText(currentNativeAd.getSponsoredTranslation());
                // Views that react to clicks.
                ArrayList<View> clickableViews = new ArrayList<>();
                // Only the title, button and media react to clicks; the body, icon and sponsored
                // label are not registered as clickable.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                clickableViews.add(nativeAdMedia);
                // Setting up interaction
                currentNativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia,
                        nativeAdIcon, clickableViews);

                // The card's content is replaced only after the ad is registered with the layout.
                cardView.removeAllViews();
                cardView.addView(nativeAdLayout);

                // As in the Google branches, the status resets only on the last pass.
                if ((i + 1) >= adCount) {
                    facebookAdStatus = 0;
                }
            }
            else if (maxAdView != null && i==0 && !compactMode &&
                    maxAdStatus == AdsConstantClass.stateLoaded && adKey.equals("a"))
            {

                try {
                    int heightPx;
                    // The card height becomes 260 dp in pixels for the screen density, for example
                    // 780 px at a density of 3.
                    heightPx =  AppLovinSdkUtils.dpToPx(activity, 260);
                    cardView.getLayoutParams().height = heightPx;
                    cardView.removeAllViews();
                    // A view can have only one parent, so the MAX view is detached from an earlier
                    // one (which is also hidden) before being added here; otherwise addView would
                    // throw.
                    if (maxAdView.getParent() != null) {
                        ((ViewGroup) maxAdView.getParent()).setVisibility(View.GONE);
                        ((ViewGroup) maxAdView.getParent()).removeView(maxAdView);
                    }
                    cardView.addView(maxAdView);

                } catch (Exception e) {
                    // Any exception is rethrown unchecked, so it propagates to whoever called
                    // displayAd.
                    throw new RuntimeException(e);
                }

                // The branch requires i == 0 and resets the status at once, so one call shows the
                // MAX view at most once.
                maxAdStatus = 0;
            }
            else
            {
                // Reached whenever nothing matching is loaded, including while a request for the
                // current key is still in flight.
                cardView.setVisibility(View.GONE);
            }
        }
    }
}
