/*
 * Receives load callbacks for one Ad Manager banner and writes the result into BannerAdManager's
 * static adManagerBannerState, which loadBanner reads as its gate. A failed load also destroys the
 * view and hands control to BannerAdManager.cycleToNextNetwork.
 */
package app.ads8;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velledor.Ads.AdsOther.AdsConstantClass;


public final class AdManagerBannerListener extends AdListener {

    public final AdManagerAdView adManagerView;

    public final Activity activity;

    public AdManagerBannerListener(final AdManagerAdView adManagerView, final Activity activity) {
        this.adManagerView = adManagerView;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
        // Resetting to 0 lets a later loadBanner call request an Ad Manager banner again.
        BannerAdManager.adManagerBannerState = 0;
        this.adManagerView.setAdListener(null);
        this.adManagerView.destroy();
        BannerAdManager.cycleToNextNetwork(this.activity);
    }

    @Override
    public void onAdLoaded() {
        BannerAdManager.adManagerBannerState = AdsConstantClass.stateLoaded;
    }

    @Override
    public void onAdOpened() {
    }
}
