package app.ads6;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class SecondaryNativeLoadListener implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is stored and the state marked ready before notifying, so a reload from onNativeAdLoaded
        // reuses this ad.
        AdController.secondaryNativeAd = nativeAd;
        AdController.secondaryNativeState = AdsConstantClass.stateLoaded;
        AdController.adCallback.onNativeAdLoaded();
    }
}
