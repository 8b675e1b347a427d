/*
 * Handles a failed Google load for the secondary native slot. It clears the ad, resets the state
 * so a later request can start, and calls retryWithNextType.
 */
package app.ads6;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class SecondaryNativeFailListener extends AdListener {
    public final Activity activity;

    public SecondaryNativeFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdController.secondaryNativeAd = null;
        AdController.secondaryNativeState = 0;
        AdController.retryWithNextType(this.activity);
    }
}
