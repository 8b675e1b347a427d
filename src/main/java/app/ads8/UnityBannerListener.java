/*
 * Receives Unity banner callbacks and mirrors them into BannerAdManager's static unityBannerState:
 * stateLoaded on load, and 0 on failure followed by cycleToNextNetwork. Clicks and leaving the app
 * are ignored.
 */
package app.ads8;

import android.app.Activity;

import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class UnityBannerListener implements BannerView.IListener {

    public final Activity activity;

    public UnityBannerListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(final BannerView bannerView) {
        BannerAdManager.unityBannerState = AdsConstantClass.stateLoaded;
    }

    @Override
    public void onBannerClick(final BannerView bannerView) {
    }

    @Override
    public void onBannerFailedToLoad(final BannerView bannerView,
                                     final BannerErrorInfo bannerErrorInfo) {
        // Reset before the fallback call so a later loadBanner with adType "u" can start a new
        // Unity request.
        BannerAdManager.unityBannerState = 0;
        BannerAdManager.cycleToNextNetwork(this.activity);
    }

    @Override
    public void onBannerLeftApplication(final BannerView bannerView) {
    }
}
