/*
 * Handles a failed AdMob native load from the "g" branch. It resets nativeState to 0, so the
 * source can be retried, and requests one fallback step with the stored activity.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeFailListener extends AdListener {
    public final Activity activity;

    public NativeFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsLoader.nativeState = 0;
        AdsLoader.switchToNextAdType(activity);

    }
}
