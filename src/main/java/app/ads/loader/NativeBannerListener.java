/*
 * Receives AppLovin events for the view that NativeAdHelper creates and records the outcome in
 * NativeAdHelper's static banner slot. Display and click events are only logged. A load failure
 * clears the slot and moves the chain to its fallback. A successful load applies the configured
 * background colour and publishes the view as loaded.
 */
package app.ads.loader;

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

public final class NativeBannerListener implements MaxAdViewAdListener {

    public final MaxAdView view;
    public final Activity activity;

    public NativeBannerListener(MaxAdView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdClicked: ");
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdCollapsed: ");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.d("k", "NativePreload : a : onAdDisplayFailed: " + maxError.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdDisplayed: ");
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdExpanded: ");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Log.d("k", "NativePreload : a : onAdHidden: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Setting the state back to 0 lets a later loadNativeAd start a fresh AppLovin request.
        NativeAdHelper.bannerView = null;
        NativeAdHelper.bannerLoadState = 0;
        NativeAdHelper.advanceAdType(activity);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The colour follows the same rule as in NativeAdHelper: null or "0" uses the colour
        // resource, and the config must be non-null.
        String adsbgColor = AdsConfigManager.getConfig().adsBgColor;
        if (adsbgColor != null && !adsbgColor.equals(null) && !adsbgColor.equals("0"))
            view.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().adsBgColor));
        else view.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));

        NativeAdHelper.bannerLoadState = AdsConstantClass.stateLoaded;
        NativeAdHelper.bannerView = view;
    }
}
