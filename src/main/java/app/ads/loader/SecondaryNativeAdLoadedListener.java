package app.ads.loader;

import android.app.Activity;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class SecondaryNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final CardView cardView;

    public SecondaryNativeAdLoadedListener(Activity activity, CardView cardView) {
        this.activity = activity;
        this.cardView = cardView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Both ad and status must be set before displayAd, which renders the secondary ad only
        // when it is non-null and its status equals stateLoaded.
        NativeAdManager.secondaryNativeAd = nativeAd;
        NativeAdManager.secondaryAdStatus = AdsConstantClass.stateLoaded;
        NativeAdManager.displayAd(this.activity, this.cardView);
    }
}
