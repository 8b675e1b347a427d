/*
 * Receives the native ad requested by the "gs" branch of AdsManager.loadAds. It stores the ad as
 * managerNativeAd, marks it loaded and calls showAds, whose "gs" branch renders it into the slots.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class ManagerNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public ManagerNativeAdLoadedListener(Activity mActivity) {
        activity = mActivity;
    }

    public final Activity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdsManager.managerNativeAd = nativeAd;
        AdsManager.managerNativeState = AdsConstantClass.stateLoaded;
        AdsManager.showAds(activity);
    }
}
