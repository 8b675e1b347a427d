package app.ads5;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


/**
 * Variant for InterstitialPreloader. On dismissal or show failure it clears the Ad Manager ad,
 * reports to stateHandler, and then preloads the next ad with the stored activity.
 */
public final class ReloadingAdManagerFullScreenCallback extends FullScreenContentCallback {

    public final Activity activity;


    public ReloadingAdManagerFullScreenCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before the report and the following preload call, so neither sees the spent ad.
        InterstitialPreloader.adManagerInterstitial = null;
        InterstitialPreloader.stateHandler.onAdDismissed();
        InterstitialPreloader.preload(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialPreloader.adManagerInterstitial = null;
        InterstitialPreloader.stateHandler.onAdUnavailable();
        InterstitialPreloader.preload(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
