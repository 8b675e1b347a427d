/*
 * Receives the callbacks of one MaxAdView created in AdsManager.loadAds. A successful load marks
 * AppLovin loaded, colors the view from the config or the app resource, publishes it as
 * AdsManager.appLovinAdView and calls showAds. A failed load clears both fields and calls
 * retryWithNextType. Display, click, expand, collapse and hide events are only logged.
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

public final class AppLovinAdViewListener implements MaxAdViewAdListener {
    public AppLovinAdViewListener(MaxAdView mAdView, Activity mActivity) {
        adView = mAdView;
        activity = mActivity;
    }

    public final MaxAdView adView;
    public final Activity activity;

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        // Marked loaded before showAds runs, since showAds renders only a loaded state.
        AdsManager.appLovinLoadState = AdsConstantClass.stateLoaded;

        // Same null or "0" rule as the native layouts; any other value is parsed by
        // Color.parseColor.
        if (AdsConfigManager.getConfig().backgroundColor != null
                && !AdsConfigManager.getConfig().backgroundColor.equals("0")) {
            adView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
        } else {
            adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        }
        AdsManager.appLovinAdView = adView;
        AdsManager.showAds(activity);
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        Log.d("e", "Native : a : onAdDisplayFailed: " + maxError.getMessage());
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
        Log.d("e", "Native : a : onAdClicked: ");
    }

    @Override
    public final void onAdExpanded(final MaxAd ad) {
        Log.d("e", "Native : a : onAdExpanded: ");
    }

    @Override
    public final void onAdCollapsed(final MaxAd ad) {
        Log.d("e", "Native : a : onAdCollapsed: ");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, final MaxError error) {
        AdsManager.appLovinAdView = null;
        // Resetting the state to 0 lets a later loadAds build and request a new view.
        AdsManager.appLovinLoadState = 0;
        AdsManager.retryWithNextType(activity);
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
        Log.d("e", "Native : a : onAdDisplayed: ");
    }

    @Override
    public final void onAdHidden(final MaxAd ad) {
        Log.d("e", "Native : a : onAdHidden: ");
    }
}
