package app.banner;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.velledor.Ads.AdsOther.AdsConstantClass;

/* Listener for AdMob banner view events */
public final class AdViewListener extends AdListener {
    /**
     * onAdLoaded receives no view argument, so the view being loaded is kept here to hand to
     * BannerAds.
     */
    public final AdView adView;
    public final Activity activity;

    public AdViewListener(AdView adView, Activity activity) {
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // showBanner attaches only when the view is set and the state is stateLoaded, so both
        // must be set before calling it.
        BannerAds.adMobBannerView = adView;
        BannerAds.adMobLoadState = AdsConstantClass.stateLoaded;
        BannerAds.showBanner(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Code to be executed when an ad request fails.
        BannerAds.adMobLoadState = 0;
        // Clearing the view as well as the state keeps showBanner from attaching this view.
        // loadNextProvider then falls back to the next provider.
        BannerAds.adMobBannerView = null;
        BannerAds.loadNextProvider(activity);
    }

    @Override
    public void onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
    }

    @Override
    public void onAdClicked() {
        // Code to be executed when the user clicks on an ad.
    }

    @Override
    public void onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
    }
}
