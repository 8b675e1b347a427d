/*
 * Receives load events for the MREC view that NativeAdManager.showAd builds under key "a". On
 * success it marks the MAX slot loaded, colors the view, stores it in NativeAdManager.maxAdView
 * and calls displayAd with the same card. On failure it empties the slot and calls retryLoad,
 * which may switch networks once. The remaining callbacks only log under tag "e".
 */
package app.ads.loader;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdsConfigManager;

public final class MaxBannerAdListener implements MaxAdViewAdListener
{
    public final MaxAdView maxAdView;
    public final Activity activity;
    public final CardView cardView;

    public MaxBannerAdListener(MaxAdView maxAdView, Activity activity, CardView cardView) {
        this.maxAdView = maxAdView;
        this.activity = activity;
        this.cardView = cardView;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        Log.d("e", "Native : a : onAdClicked: ");
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {

        Log.d("e", "Native : a : onAdCollapsed: ");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("e", "Native : a : onAdDisplayFailed: " + error.getMessage());
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        Log.d("e", "Native : a : onAdDisplayed: ");
    }
    @Override
    public final void onAdExpanded(MaxAd ad) {
        Log.d("e", "Native : a : onAdExpanded: ");
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Log.d("e", "Native : a : onAdHidden: ");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // The slot is emptied so displayAd cannot show a view whose load failed, and the next
        // showAd with key "a" starts a new request.
        NativeAdManager.maxAdView = null;
        NativeAdManager.maxAdStatus = 0;
        NativeAdManager.retryLoad(activity, cardView);
    }
    @Override
    public final void onAdLoaded(MaxAd ad){

        // Status and view are both set before displayAd, because its MAX branch needs a non-null
        // view together with stateLoaded.
        NativeAdManager.maxAdStatus = AdsConstantClass.stateLoaded;

        // A null or "0" config keeps the app's adsbgColor. Any other value goes to
        // Color.parseColor, so it must be a color string such as "#FFFFFF" or parsing throws.
        if (AdsConfigManager.getConfig().backgroundColor == null || AdsConfigManager.getConfig().backgroundColor.equals("0")) {
            maxAdView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        }
        else
        {
            maxAdView.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().backgroundColor));
        }

        NativeAdManager.maxAdView = maxAdView;

        NativeAdManager.displayAd(activity, cardView);
    }
}
