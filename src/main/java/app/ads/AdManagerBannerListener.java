/*
 * Reports the outcome of one Ad Manager banner request back to BannerAdManager. A successful load
 * is recorded in adManagerState; a failed one releases the view and asks loadNextAd for the next
 * network.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class AdManagerBannerListener extends com.google.android.gms.ads.AdListener {
    public final AdManagerAdView adManagerView;
    public final Activity activity;

    public AdManagerBannerListener(AdManagerAdView bannerView, Activity activity) {
        super();
        this.adManagerView = bannerView;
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
        // Resetting to 0 lets a later loadBanner call for this network start a fresh request.
        BannerAdManager.adManagerState = 0;

        // The listener is detached before destroy so the discarded view delivers no further events
        // here. loadNextAd then moves on only if fallbackFlag is "1".
        adManagerView.setAdListener(null);
        adManagerView.destroy();
        BannerAdManager.loadNextAd(activity);
    }

    @Override
    public void onAdLoaded() {
        BannerAdManager.adManagerState = AdsConstantClass.stateLoaded;
    }

    @Override
    public void onAdOpened() {
    }
}
