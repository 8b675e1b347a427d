/*
 * Tracks load results for one AppLovin MAX banner in BannerAdManager's static applovinBannerState.
 * A successful load marks it stateLoaded, and a failed load resets it to 0 and calls
 * cycleToNextNetwork. All other MAX callbacks, including display failures, change nothing.
 */
package app.ads8;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class AppLovinBannerListener implements MaxAdViewAdListener {

    /**
     * Kept only to pass to cycleToNextNetwork, which needs it to build the fallback banner.
     */
    public final Activity activity;

    public AppLovinBannerListener(final MaxAdView view, final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull final MaxAd maxAd) {
        BannerAdManager.applovinBannerState = AdsConstantClass.stateLoaded;
    }

    @Override
    public void onAdClicked(@NonNull final MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(@NonNull final String adUnitId, @NonNull final MaxError maxError) {
        // With the state back at 0, loadBanner may request a MAX banner again on a later call.
        BannerAdManager.applovinBannerState = 0;
        BannerAdManager.cycleToNextNetwork(this.activity);
    }

    @Override
    public void onAdDisplayFailed(@NonNull final MaxAd maxAd, @NonNull final MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(@NonNull final MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(@NonNull final MaxAd maxAd) {
    }

    @Override
    public void onAdExpanded(@NonNull final MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(@NonNull final MaxAd maxAd) {
    }
}
