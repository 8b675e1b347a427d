/*
 * Handles a failed Ad Manager native load from the "gs" branch. It resets adManagerState to 0, so
 * the source can be retried, and requests one fallback step with the stored activity.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeManagerFailListener extends AdListener {
    public final Activity activity;

    public NativeManagerFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsLoader.adManagerState = 0;
        AdsLoader.switchToNextAdType(activity);

    }
}
