/*
 * Loads one banner from the network that adProvider selects and places it in the activity's
 * bannerLayout. loadBanner checks that the chosen SDK is initialized. It starts a request when
 * that provider's load state is 0, and otherwise goes straight to showBanner. The listeners report
 * back by writing the view and state fields, then call showBanner on success or loadNextProvider
 * on failure. loadNextProvider switches adProvider once, through AdSequenceHelper, when
 * pendingRetry is "1". All state is static, so every activity shares the same slot.
 */
package app.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.UUID;

import app.ads7.AdsConfigManager;
import app.ads7.AdSequenceHelper;
import adunit.AdUnitResolver;

/**
 * Static state for one shared banner slot. For each provider, a load state of 0 means no request
 * is pending. stateLoading is set when a request starts, and stateLoaded means a loaded view is
 * waiting for showBanner.
 */
public final class BannerAds {
  public static int facebookLoadState = 0;
  /**
   * Selects the branch in loadBanner; a value that matches no branch, such as this default "0",
   * only calls showBanner.
   */
  public static String adProvider = "0";
  /**
   * A value of "1" allows one fallback in loadNextProvider; it is reset to "0" before that
   * fallback load starts.
   */
  public static String pendingRetry = "0";
  /**
   * Held from onAdLoaded until showBanner attaches it; attaching resets only facebookLoadState,
   * not this reference.
   */
  public static AdView facebookBannerView = null;

  /**
   * Each view is paired with its load state below; showBanner needs both a non-null view and
   * stateLoaded.
   */
  public static com.google.android.gms.ads.AdView adMobBannerView = null;
  public static AdManagerAdView adManagerBannerView = null;
  public static MaxAdView maxBannerView = null;
  public static com.unity3d.services.banners.BannerView unityBannerView = null;

  public static int adMobLoadState = 0;
  public static int adManagerLoadState = 0;
  public static int maxLoadState = 0;
  public static int unityLoadState = 0;



  /**
   * Branches on adProvider: "g", then any value containing "gs", then "f", "fs", "u" and "a". For
   * example "gs" fails equals("g") and matches contains("gs"). A nonzero state means a request is
   * in flight or a view is waiting, so no second request is made.
   */
  public static void loadBanner(Activity activity) {
    if (adProvider.equals("g")) {

      if (AdsConstantClass.googleAdsInitialized) {
        if (adMobLoadState == 0) {
          // Marked before loadAd, so a repeated loadBanner call during the request only calls
          // showBanner.
          adMobLoadState = AdsConstantClass.stateLoading;
          com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(activity);
          LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
          mAdView.setAdSize(AdsConstantClass.getAnchoredBannerAdSize(activity));
          mAdView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
          Bundle extras = new Bundle();
          // Asks for a collapsible banner at the bottom, with a fresh random request id for each
          // request.
          extras.putString("collapsible", "bottom");
          extras.putString("collapsible_request_id", UUID.randomUUID().toString());
          AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

          // The listener gets mAdView itself, so onAdLoaded can store the exact view that loaded.
          mAdView.setAdListener(new AdViewListener(mAdView, activity));
          mAdView.loadAd(adRequest);
        } else {
          showBanner(activity);
        }
      } else {
        // With googleAdsInitialized off, the slot is cleared and control passes to the fallback.
        adMobBannerView = null;
        adMobLoadState = 0;
        loadNextProvider(activity);
      }
    } else if (adProvider.contains("gs")) {
      // Resolved before the initialization check, though it is used only when a request starts.
      String adUnitId = AdUnitResolver.bannerUnitId(adProvider);
      if (AdsConstantClass.googleAdsInitialized) {
        if (adManagerLoadState == 0) {
          adManagerLoadState = AdsConstantClass.stateLoading;
          AdManagerAdView mAdView = new AdManagerAdView(activity);
          LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
          // Ad Manager may serve either the anchored adaptive size or the standard 320x50 BANNER
          // size.
          mAdView.setAdSizes(AdsConstantClass.getAnchoredBannerAdSize(activity), AdSize.BANNER);
          mAdView.setAdUnitId(adUnitId);
          Bundle extras = new Bundle();
          extras.putString("collapsible", "bottom");
          extras.putString("collapsible_request_id", UUID.randomUUID().toString());
          AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

          mAdView.setAdListener(new AdManagerViewListener(mAdView, activity));
          mAdView.loadAd(adRequest);
        } else {
          showBanner(activity);
        }
      } else {
        // Same fallback as the AdMob branch: clear the slot, then let loadNextProvider retry or
        // just show what is ready.
        adManagerBannerView = null;
        adManagerLoadState = 0;
        loadNextProvider(activity);
      }
    } else if (adProvider.equals("f")) {
      // Both Facebook branches share loadFacebookBanner and differ only in the placement id they
      // pass.
      String bannerPlacementId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
      loadFacebookBanner(activity, bannerPlacementId);
    } else if (adProvider.equals("fs")) {
      loadFacebookBanner(activity, AdsConstantClass.facebookBannerPlacementId);
    } else if (adProvider.equals("u")) {
      if (UnityAds.isInitialized()) {
        if (unityLoadState == 0) {
          unityLoadState = AdsConstantClass.stateLoading;
          String placementId = "Banner";
          // Fixed 320x50 size; the view is not stored here, because UnityBannerListener stores the
          // one passed to its load callback.
          com.unity3d.services.banners.BannerView bannerView = new com.unity3d.services.banners.BannerView(activity, placementId, new UnityBannerSize(320, 50));
          bannerView.setListener(new UnityBannerListener(activity));
          bannerView.load();

        } else {
          showBanner(activity);
        }
      } else {
        unityLoadState = 0;
        unityBannerView = null;
        loadNextProvider(activity);
      }
    } else if (adProvider.equals("a")) {
      AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(activity);
      // MAX readiness comes from the shared AppLovinSdk instance; when it is not initialized, the
      // MAX slot is cleared and the fallback runs.
      if (appLovinSdk.isInitialized()) {
        if (maxLoadState == 0) {
          maxLoadState = AdsConstantClass.stateLoading;
          String adUnitId = "YOUR_MAX_BANNER_AD_UNIT_ID";
          MaxAdView adView = new com.applovin.mediation.ads.MaxAdView(adUnitId, activity);
          adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
          // With auto refresh stopped, a new MAX ad comes only from another loadAd call.
          adView.stopAutoRefresh();
          // The height of 180 is in pixels, since LayoutParams take pixel sizes; the width fills
          // the parent.
          adView.setLayoutParams(new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT,
              180
          ));
          // A null or "0" setting uses the adsbgColor resource; any other value goes to
          // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
          if (AdsConfigManager.getConfig().adsBackgroundColor == null || AdsConfigManager.getConfig().adsBackgroundColor.equals("0")) {
            adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor)); // set a non-null appropriate color (optional)
          } else {
            adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().adsBackgroundColor)); // set a non-null appropriate color (optional)
          }
          adView.setListener(new AppLovinBannerListener(adView, activity));
          adView.loadAd();
        } else {
          showBanner(activity);
        }
      } else {
        maxLoadState = 0;
        maxBannerView = null;
        loadNextProvider(activity);
      }
    } else {
      // Provider values with no branch make no request and only show a view that is already ready.
      showBanner(activity);
    }
  }

  // Helper function to load Facebook banner
  public static void loadFacebookBanner(Activity activity, String placementId) {

    // Same pattern as the other providers: if initialized and idle, start a request; if
    // initialized and busy, only show; if not initialized, clear the slot and fall back.
    if (AudienceNetworkAds.isInitialized(activity)) {
        if (facebookLoadState == 0) {
          facebookLoadState = AdsConstantClass.stateLoading;
            AdView adView = new AdView(activity, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            // Create a listener for the Facebook banner
            AdListener listener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Cleared before loadNextProvider, so a fallback may start a new Facebook
                    // request.
                    facebookLoadState = 0;
                    facebookBannerView = null;
                    loadNextProvider(activity);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    facebookLoadState = AdsConstantClass.stateLoaded;
                    facebookBannerView = adView;
                    showBanner(activity);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Code to be executed when the user clicks on an ad.
                }
            };
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
        } else {
            showBanner(activity);
        }
    } else {
        facebookBannerView = null;
        facebookLoadState = 0;
        loadNextProvider(activity);
    }
}

  // Helper function to load next ad provider
  public static void loadNextProvider(Activity activity) {
    // pendingRetry acts as a one-shot flag. It is set back to "0" before loadBanner runs, so a
    // second failure ends in showBanner instead of another switch. Trace with "1": loadBanner,
    // failure, loadNextProvider, fallback loadBanner, failure, showBanner.
    if (pendingRetry.equals("1")) {
      pendingRetry = "0";
      // adProvider becomes whatever bannerFallback returns for the current value, and loadBanner
      // then branches on it.
      adProvider = AdSequenceHelper.bannerFallback(adProvider);
      loadBanner(activity);
    } else {
      showBanner(activity);
    }
  }


  /**
   * Attaches at most one ready view, checked in a fixed order: AdMob, Ad Manager, Facebook, Unity,
   * MAX. The layout is shown, and hidden again when none is ready.
   */
  public static void showBanner(Activity activity) {
    // Looked up by resource name in the current activity, so any layout with an id named
    // bannerLayout can hold the banner.
    LinearLayout bannerLayout = activity.findViewById(activity.getResources().getIdentifier("bannerLayout", "id", activity.getPackageName()));
    // Without a bannerLayout in this activity nothing changes, so ready views keep their
    // stateLoaded state for a later call.
    if (bannerLayout == null) {
      return;
    } else if (bannerLayout != null) {
      // Shown first; the last else branch hides the layout again when no provider has a ready
      // view.
      bannerLayout.setVisibility(View.VISIBLE);
      // Checked first, so when AdMob and another provider are both stateLoaded, only AdMob is
      // attached and the other keeps its state for a later call.
      if (adMobBannerView != null && adMobLoadState == AdsConstantClass.stateLoaded) {
        try {
          // Clears any banner already in the slot before the new one is added.
          bannerLayout.removeAllViews();
          // Android rejects addView for a view that still has a parent, so the view is first
          // removed from its old container, which is hidden.
          if (adMobBannerView.getParent() != null) {
            ((ViewGroup) adMobBannerView.getParent()).setVisibility(View.GONE);
            ((ViewGroup) adMobBannerView.getParent()).removeView(adMobBannerView);
          }
          bannerLayout.addView(adMobBannerView);
        } catch (Exception e) {
          // Any failure while moving the view is rethrown unchecked rather than handled.
          throw new RuntimeException(e);
        }
        // Resetting to 0 marks the view as shown and lets the next loadBanner start a new request;
        // adMobBannerView still refers to the attached view.
        adMobLoadState = 0;
      } else if (adManagerBannerView != null && adManagerLoadState == AdsConstantClass.stateLoaded) {
        try {
          bannerLayout.removeAllViews();
          if (adManagerBannerView.getParent() != null) {
            ((ViewGroup) adManagerBannerView.getParent()).setVisibility(View.GONE);
            ((ViewGroup) adManagerBannerView.getParent()).removeView(adManagerBannerView);
          }
          bannerLayout.addView(adManagerBannerView);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
        // Same attach-then-reset steps as the AdMob branch, for the Ad Manager view.
        adManagerLoadState = 0;
      } else if (facebookBannerView != null && facebookLoadState == AdsConstantClass.stateLoaded) {
        try {
          bannerLayout.removeAllViews();
          if (facebookBannerView.getParent() != null) {
            ((ViewGroup) facebookBannerView.getParent()).setVisibility(View.GONE);
            ((ViewGroup) facebookBannerView.getParent()).removeView(facebookBannerView);
          }
          bannerLayout.addView(facebookBannerView);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
        // After this reset, facebookBannerView still holds the shown view, but showBanner will not
        // attach it again until a new load sets stateLoaded.
        facebookLoadState = 0;
      } else if (unityBannerView != null && unityLoadState == AdsConstantClass.stateLoaded) {
        try {
          bannerLayout.removeAllViews();
          if (unityBannerView.getParent() != null) {
            ((ViewGroup) unityBannerView.getParent()).setVisibility(View.GONE);
            ((ViewGroup) unityBannerView.getParent()).removeView(unityBannerView);
          }
          bannerLayout.addView(unityBannerView);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
        unityLoadState = 0;
      } else if (maxBannerView != null && maxLoadState == AdsConstantClass.stateLoaded) {
        try {
          bannerLayout.removeAllViews();
          if (maxBannerView.getParent() != null) {
            ((ViewGroup) maxBannerView.getParent()).setVisibility(View.GONE);
            ((ViewGroup) maxBannerView.getParent()).removeView(maxBannerView);
          }
          bannerLayout.addView(maxBannerView);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
        // MAX is checked last, so its ready view is attached only when no other provider has one
        // waiting.
        maxLoadState = 0;
      } else {
        // Reached when no provider has both a view and stateLoaded; the layout is hidden but its
        // children are not removed.
        bannerLayout.setVisibility(View.GONE);
      }
    }
  }


}
