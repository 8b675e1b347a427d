/*
 * Reports AppLovin MAX banner results to BannerAds. A load marks applovinLoadState as loaded. A
 * load failure resets it to 0 and asks BannerAds for a fallback network. Display, click, expand,
 * collapse and hide events do nothing, so a display failure never triggers a fallback.
 */
package app.ads2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final Activity activity;

    public MaxBannerListener(MaxAdView maxAdView, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Reset before the fallback so loadBanner can later request an AppLovin banner again.
        BannerAds.applovinLoadState = 0;
        BannerAds.tryNextNetwork(this.activity);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        BannerAds.applovinLoadState = AdsConstantClass.stateLoaded;
    }
}
