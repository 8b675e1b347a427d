/*
 * Receives the native ad from the "g" request in AdsManager.loadAds. The state is set to loaded
 * before showAds runs, since showAds renders a primary ad only when it is loaded.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public NativeAdLoadedListener(Activity mActivity) {
        activity = mActivity;
    }

    public final Activity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdsManager.primaryNativeAd = nativeAd;
        AdsManager.primaryNativeState = AdsConstantClass.stateLoaded;
        AdsManager.showAds(activity);
    }
}
