/*
 * On a failed load, clears NativeAdLoader.adManagerNativeAd and adManagerLoadState, then calls
 * NativeAdLoader.retryLoad with the activity passed to the constructor.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class FallbackNativeFailedListener extends AdListener {
    public FallbackNativeFailedListener(Activity mActivity) {
        activity = mActivity;
    }

    public final Activity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NativeAdLoader.adManagerNativeAd = null;
        NativeAdLoader.adManagerLoadState = 0;
        NativeAdLoader.retryLoad(activity);
    }
}
