/*
 * Callback for the "g" branch of AdsLoader; it records success in nativeState but does not keep
 * the delivered ad object.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

/*
 * Marks the AdMob native ad as loaded.
 */
public final class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdsLoader.nativeState = AdsConstantClass.stateLoaded;
    }
}
