/*
 * Receives Unity banner results for BannerAdManager. It marks unityState loaded on success, or
 * resets it and requests the fallback on failure; clicks and leaving the app are ignored.
 */
package app.ads;

import android.app.Activity;

import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class UnityBannerListener implements BannerView.IListener {
    public final Activity activity;

    public UnityBannerListener(Activity activity) {
        this.activity = activity;
    }

    public void onBannerLoaded(BannerView banner) {
        BannerAdManager.unityState = AdsConstantClass.stateLoaded;
    }

    public void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo) {
        // The failed BannerView stays in the layout; only the state changes.
        BannerAdManager.unityState = 0;
        BannerAdManager.loadNextAd(activity);
    }

    public void onBannerClick(BannerView banner) {
    }

    public void onBannerLeftApplication(BannerView banner) {
    }
}
