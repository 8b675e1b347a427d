/*
 * Stores a delivered native ad in NativeAdHelper.adManagerAd and marks adManagerLoadState as
 * stateLoaded, without rendering or calling anything else.
 */
package app.ads.loader;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class CacheSecondaryNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener{
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHelper.adManagerAd = nativeAd;
        NativeAdHelper.adManagerLoadState = AdsConstantClass.stateLoaded;
    }
}
