/*
 * Handles a failed load for the "g" type: resets primaryNativeState to 0, clears primaryNativeAd
 * and hands control to AdsManager.retryWithNextType for the optional fallback.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFailedListener extends AdListener {
    public NativeAdFailedListener(Activity mActivity) {
        activity = mActivity;
    }

    public final Activity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsManager.primaryNativeState = 0;
        AdsManager.primaryNativeAd = null;
        AdsManager.retryWithNextType(activity);
    }
}
