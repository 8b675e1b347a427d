package app.banner;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velledor.Ads.AdsOther.AdsConstantClass;

/* Listener for Ad Manager banner view events */
public final class AdManagerViewListener extends AdListener {
    /**
     * onAdLoaded receives no view argument, so the Ad Manager view being loaded is kept here to
     * store into BannerAds.
     */
    public final AdManagerAdView adManagerView;
    public final Activity activity;

    public AdManagerViewListener(AdManagerAdView adManagerView, Activity activity) {
        this.adManagerView = adManagerView;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // showBanner attaches only when this view is set and the state is stateLoaded, so both
        // are set before it runs.
        BannerAds.adManagerBannerView = adManagerView;
        BannerAds.adManagerLoadState = AdsConstantClass.stateLoaded;
        BannerAds.showBanner(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Code to be executed when an ad request fails.
        BannerAds.adManagerLoadState = 0;
        // Clearing the view with the state keeps showBanner from attaching it. Control then passes
        // to the fallback provider.
        BannerAds.adManagerBannerView = null;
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
