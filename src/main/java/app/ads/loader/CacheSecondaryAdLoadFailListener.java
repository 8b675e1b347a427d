/*
 * Runs when a cached secondary native ad fails to load: it clears NativeAdHelper.adManagerAd, sets
 * adManagerLoadState to 0, then passes the activity to NativeAdHelper.advanceAdType.
 */
package app.ads.loader;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class CacheSecondaryAdLoadFailListener extends AdListener
{
    public final Activity activity;

    public CacheSecondaryAdLoadFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        NativeAdHelper.adManagerAd = null;
        NativeAdHelper.adManagerLoadState = 0;
        NativeAdHelper.advanceAdType(activity);
    }
}
