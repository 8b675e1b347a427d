/*
 * Handles a failed Google native load for NativeAdLoader: clears its googleLoadState and
 * googleNativeAd, then calls NativeAdLoader.retryLoad with the activity given at construction.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class FallbackAdFailedListener extends AdListener {
    public FallbackAdFailedListener(Activity mActivity) {
        activity = mActivity;
    }

    public final Activity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NativeAdLoader.googleLoadState = 0;
        NativeAdLoader.googleNativeAd = null;
        NativeAdLoader.retryLoad(activity);
    }
}
