/*
 * Reports the result of an AdMob banner request back to BannerAds. A load marks admobLoadState as
 * loaded. A failure resets it to 0, detaches this listener, destroys the view and asks BannerAds
 * for a fallback network. Other events are ignored.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.velledor.Ads.AdsOther.AdsConstantClass;


public final class BannerAdViewListener extends AdListener {
    public final AdView adView;
    public final Activity activity;

    public BannerAdViewListener(AdView adView, Activity activity) {
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A state of 0 reopens the gate in loadBanner, so a later call can request an AdMob banner
        // again.
        BannerAds.admobLoadState = 0;
        this.adView.setAdListener(null);
        this.adView.destroy();
        BannerAds.tryNextNetwork(this.activity);
    }

    @Override
    public final void onAdLoaded() {
        BannerAds.admobLoadState = AdsConstantClass.stateLoaded;
    }

    @Override
    public final void onAdOpened() {
    }
}
