package ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

/*
 * Marks the Ad Manager native ad as loaded.
 */
public final class NativeManagerLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Only the state changes here; the loaded NativeAd itself is not kept.
        AdsLoader.adManagerState = AdsConstantClass.stateLoaded;
    }
}
