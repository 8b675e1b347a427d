/*
 * Reports the result of an Ad Manager banner request back to BannerAds. A load marks
 * adManagerLoadState as loaded. A failure resets the state to 0, detaches this listener, destroys
 * the view and asks BannerAds to fall back to another network. Click, close and open events do
 * nothing.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velledor.Ads.AdsOther.AdsConstantClass;


public final class BannerAdManagerViewListener extends AdListener {
    public final AdManagerAdView adManagerView;
    public final Activity activity;

    public BannerAdManagerViewListener(AdManagerAdView adManagerAdView, Activity activity) {
        this.adManagerView = adManagerAdView;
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
        // Resetting to 0 lets loadBanner send a new Ad Manager request if this network is selected
        // again.
        BannerAds.adManagerLoadState = 0;
        this.adManagerView.setAdListener(null);
        this.adManagerView.destroy();
        BannerAds.tryNextNetwork(this.activity);
    }

    @Override
    public final void onAdLoaded() {
        BannerAds.adManagerLoadState = AdsConstantClass.stateLoaded;
    }

    @Override
    public final void onAdOpened() {
    }
}
