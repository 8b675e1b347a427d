/*
 * Receives the load callbacks for one AppLovin MAX ad view and writes the result into the banner
 * slot that NativeAdLoader keeps in static fields. On success it colors the view, marks the slot
 * loaded and stores the view; on failure it clears the slot and hands control to
 * NativeAdLoader.retryLoad. The display, click, hide, collapse and expand callbacks only write
 * debug log lines.
 */
package ads2;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdsConfigManager;

public final class BannerPreloadListener  implements MaxAdViewAdListener {

    /**
     * onAdLoaded stores this view, not the MaxAd it receives, in NativeAdLoader.bannerView.
     */
    public final MaxAdView adView;
    public final Activity activity;

    public BannerPreloadListener(MaxAdView adView, Activity activity) {
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Resetting the state to 0 frees the slot, so a later loadAds call is not stopped by its
        // busy check.
        NativeAdLoader.bannerView = null;
        NativeAdLoader.bannerLoadState = 0;
        NativeAdLoader.retryLoad(activity);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        MaxAdView maxAdView = adView;
        // A null or "0" config value selects the adsbgColor resource; any other value goes to
        // Color.parseColor, which throws on a string it cannot parse.
        if (AdsConfigManager.getConfig().adBackgroundColor == null || AdsConfigManager.getConfig().adBackgroundColor.equals("0")) {
            maxAdView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        } else {
            maxAdView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().adBackgroundColor));
        }
        NativeAdLoader.bannerLoadState = AdsConstantClass.stateLoaded;
        NativeAdLoader.bannerView = maxAdView;
    }


    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.d("k", "NativePreload : a : onAdDisplayFailed: " + maxError.getMessage());
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdDisplayed: ");
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdClicked: ");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdHidden: ");
    }


    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdCollapsed: ");
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdExpanded: ");
    }
}
