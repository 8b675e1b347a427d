/*
 * Stores a loaded native ad in NativeAdLoader.googleNativeAd and marks googleLoadState loaded;
 * unlike the AdsManager listeners, it calls no display method.
 */
package ads2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class FallbackNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader.googleNativeAd = nativeAd;
        NativeAdLoader.googleLoadState = AdsConstantClass.stateLoaded;
    }
}
