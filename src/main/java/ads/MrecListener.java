/*
 * Receives AppLovin MREC callbacks for the view that AdsLoader created. A successful load styles
 * the view's background and marks mrecState loaded. A failed load resets mrecState to 0 and asks
 * AdsLoader for a fallback. The remaining callbacks only log.
 */
package ads;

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

public final class MrecListener implements MaxAdViewAdListener {

    public final MaxAdView view;
    public final Activity activity;

    public MrecListener(MaxAdView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // A null or "0" adBackgroundColor uses the adsbgColor resource. Any other value goes to
        // Color.parseColor, which accepts strings such as "#RRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse.
        if (AdsConfigManager.getConfig().adBackgroundColor == null || AdsConfigManager.getConfig().adBackgroundColor.equals("0")) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
        } else {
            view.setBackgroundColor(Color.parseColor(AdsConfigManager.getConfig().adBackgroundColor));
        }

        AdsLoader.mrecState = AdsConstantClass.stateLoaded;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("e", "Native : a : onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("e", "Native : a : onAdHidden: ");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("e", "Native : a : onAdClicked: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Resetting to 0 before the fallback lets a later loadAdByType call retry the MREC.
        AdsLoader.mrecState = 0;
        AdsLoader.switchToNextAdType(activity);

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("e", "Native : a : onAdDisplayFailed: " + error.getMessage());
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.d("e", "Native : a : onAdExpanded: ");
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.d("e", "Native : a : onAdCollapsed: ");
    }
}
