/*
 * Runs when a cached native ad fails to load: it empties NativeAdHelper's admob slot, sets
 * admobLoadState to 0, then passes the activity to NativeAdHelper.advanceAdType.
 */
package app.ads.loader;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class CacheAdLoadFailListener extends AdListener {
    public final Activity activity;

    public CacheAdLoadFailListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        NativeAdHelper.admobLoadState = 0;
        NativeAdHelper.admobAd = null;
        NativeAdHelper.advanceAdType(activity);
    }
}
