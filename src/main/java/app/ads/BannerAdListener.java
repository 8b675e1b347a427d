/*
 * Handles callbacks for the AdMob banner created in the "g" branch of BannerAdManager.loadBanner.
 * It stores the outcome in admobState and, on a failed load, discards the view and tries the
 * fallback network.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class BannerAdListener extends com.google.android.gms.ads.AdListener {
    public final AdView adView;
    public final Activity activity;

    public BannerAdListener(AdView bannerView, Activity activity) {
        super();
        this.adView = bannerView;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        BannerAdManager.admobState = 0;

        // Clearing the listener first keeps the destroyed view from delivering further events to
        // this object.
        adView.setAdListener(null);
        adView.destroy();
        BannerAdManager.loadNextAd(activity);
    }

    @Override
    public void onAdLoaded() {
        BannerAdManager.admobState = AdsConstantClass.stateLoaded;
    }

    @Override
    public void onAdOpened() {
    }
}
