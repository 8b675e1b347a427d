/*
 * Stores a loaded Google native ad in NativeAdLoader.adManagerNativeAd and marks
 * adManagerLoadState loaded; it triggers no display itself.
 */
package ads2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class FallbackNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader.adManagerNativeAd = nativeAd;
        NativeAdLoader.adManagerLoadState = AdsConstantClass.stateLoaded;
    }
}
