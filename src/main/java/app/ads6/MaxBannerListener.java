/*
 * Handles load events for the MAX MREC view that AdController creates. On success it marks the
 * banner slot loaded, applies the configured background colour, publishes the view to
 * AdController.bannerView and notifies the shared listener. On failure it clears the slot and lets
 * retryWithNextType decide between a fallback and onAdsReset. Display, hide, click, expand,
 * collapse and display-failure events only write debug logs that include the current adType.
 */
package app.ads6;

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

public final class MaxBannerListener implements MaxAdViewAdListener {
    /**
     * The view this listener was attached to. It is handed to AdController only on a successful
     * load.
     */
    public final MaxAdView bannerView;
    /**
     * Used for the colour resources and as the activity for a fallback load.
     */
    public final Activity activity;

    public MaxBannerListener(MaxAdView maxAdView, Activity activity) {
        this.bannerView = maxAdView;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The ready state is set first, so a reload from onNativeAdLoaded returns this view instead of
        // starting a new request.
        AdController.bannerState = AdsConstantClass.stateLoaded;
        // Same background rule as populateNativeAdView: null or "0" takes adsbgColor, otherwise
        // Color.parseColor.
        if (AdsConfigManager.getConfig().backgroundColor == null || AdsConfigManager.getConfig().backgroundColor.equals("0"))
            this.bannerView.setBackgroundColor(this.activity.getResources().getColor(R.color.adsbgColor));
        else
            this.bannerView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
        AdController.bannerView = this.bannerView;
        AdController.adCallback.onNativeAdLoaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // The slot is reset to 0 before retrying, so a fallback that returns to type "a" can start
        // a fresh request.
        AdController.bannerView = null;
        AdController.bannerState = 0;
        AdController.retryWithNextType(this.activity);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        StringBuilder sb = new StringBuilder();
        sb.append("Native : ");
        sb.append(AdController.adType);
        sb.append(" : onAdDisplayed");
        // With adType "a" this logs "Native : a : onAdDisplayed" under tag "e".
        Log.d("e", sb.toString());
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        StringBuilder sb = new StringBuilder();
        sb.append("Native : ");
        sb.append(AdController.adType);
        sb.append(" : onAdHidden");
        Log.d("e", sb.toString());
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        StringBuilder sb = new StringBuilder();
        sb.append("Native : ");
        sb.append(AdController.adType);
        sb.append(" : onAdClicked");
        Log.d("e", sb.toString());
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        StringBuilder sb = new StringBuilder();
        sb.append("Native : ");
        sb.append(AdController.adType);
        sb.append(" : onAdDisplayFailed: ");
        // Only this event appends the MAX error message to the log line.
        sb.append(maxError.getMessage());
        Log.d("e", sb.toString());
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
        StringBuilder sb = new StringBuilder();
        sb.append("Native : ");
        sb.append(AdController.adType);
        sb.append(" : onAdExpanded");
        Log.d("e", sb.toString());
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
        StringBuilder sb = new StringBuilder();
        sb.append("Native : ");
        sb.append(AdController.adType);
        sb.append(" : onAdCollapsed");
        Log.d("e", sb.toString());
    }
}
