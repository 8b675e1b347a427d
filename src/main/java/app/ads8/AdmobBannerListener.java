/*
 * Receives load callbacks for one AdMob banner view and stores the result in BannerAdManager's
 * static admobBannerState. On failure it resets that state to 0, detaches itself, destroys the
 * view and lets cycleToNextNetwork try another network.
 */
package app.ads8;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.velledor.Ads.AdsOther.AdsConstantClass;


public final class AdmobBannerListener extends AdListener {

    public final AdView adView;

    public final Activity activity;

    public AdmobBannerListener(final AdView adView, final Activity activity) {
        this.adView = adView;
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
        BannerAdManager.admobBannerState = 0;
        this.adView.setAdListener(null);
        this.adView.destroy();
        BannerAdManager.cycleToNextNetwork(this.activity);
    }

    @Override
    public void onAdLoaded() {
        // Any state other than 0 keeps loadBanner from creating another AdMob view.
        BannerAdManager.admobBannerState = AdsConstantClass.stateLoaded;
    }

    @Override
    public void onAdOpened() {
    }
}
