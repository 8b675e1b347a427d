/*
 * Forwards the result of a MAX banner load to BannerAdManager. Success marks applovinState loaded,
 * and failure returns it to idle and hands control to loadNextAd; the remaining callbacks do
 * nothing.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class ApplovinBannerListener implements MaxAdViewAdListener {
    public final Activity activity;

    public ApplovinBannerListener(MaxAdView adView, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        BannerAdManager.applovinState = AdsConstantClass.stateLoaded;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Unlike the Google listeners, this one leaves the failed MaxAdView in the layout and only
        // resets the state before falling back.
        BannerAdManager.applovinState = 0;
        BannerAdManager.loadNextAd(activity);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
