/*
 * Receives AppLovin MAX banner callbacks for one view and writes the result into the shared static
 * slot in BannerAds. On a load it stores the view and marks it stateLoaded before showBanner runs;
 * on a failure it clears both and passes control to loadNextProvider.
 */
package app.banner;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.velledor.Ads.AdsOther.AdsConstantClass;

/* Listener for AppLovin MAX banner view events */
public final class AppLovinBannerListener implements MaxAdViewAdListener {
    /**
     * The view this listener was set on; onAdLoaded stores this view, since its MaxAd argument is
     * not a view.
     */
    public final MaxAdView maxAdView;
    public final Activity activity;

    public AppLovinBannerListener(MaxAdView maxAdView, Activity activity) {
        this.maxAdView = maxAdView;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // showBanner attaches only when the view is set and the state is stateLoaded.
        BannerAds.maxLoadState = AdsConstantClass.stateLoaded;
        BannerAds.maxBannerView = maxAdView;
        BannerAds.showBanner(activity);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Resetting to 0 lets a later loadBanner start a fresh MAX request.
        BannerAds.maxLoadState = 0;
        BannerAds.maxBannerView = null;
        BannerAds.loadNextProvider(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
