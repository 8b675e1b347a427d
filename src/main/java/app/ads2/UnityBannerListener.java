/*
 * Reports Unity banner results to BannerAds. A load marks unityLoadState as loaded. A load failure
 * resets it to 0 and asks BannerAds to try the fallback network. Clicks and leaving the app are
 * ignored.
 */
package app.ads2;

import android.app.Activity;

import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class UnityBannerListener implements BannerView.IListener {
    public final Activity activity;

    public UnityBannerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        // Clearing the state first lets loadBanner accept a new Unity request later.
        BannerAds.unityLoadState = 0;
        BannerAds.tryNextNetwork(this.activity);
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        BannerAds.unityLoadState = AdsConstantClass.stateLoaded;
    }
}
