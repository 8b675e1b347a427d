/*
 * Handles a failed load for the "gs" types in AdsManager: clears managerNativeAd and resets
 * managerNativeState to 0 so a later request can start, then calls retryWithNextType.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ManagerNativeAdFailedListener extends AdListener {
    public ManagerNativeAdFailedListener(Activity mActivity) {
        activity = mActivity;
    }

    public final Activity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsManager.managerNativeAd = null;
        AdsManager.managerNativeState = 0;
        AdsManager.retryWithNextType(activity);
    }
}
