/*
 * Stores a delivered native ad in NativeAdHelper.admobAd and marks admobLoadState as stateLoaded,
 * without rendering anything or calling back into the helper.
 */
package app.ads.loader;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class NativeAdCacheLoadedListener implements NativeAd.OnNativeAdLoadedListener{
    public NativeAdCacheLoadedListener() {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHelper.admobAd = nativeAd;
        NativeAdHelper.admobLoadState = AdsConstantClass.stateLoaded;
    }
}
