package app.ads5;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Variant for InterstitialPreloader. After dismissal or show failure it clears the ad, reports to
 * stateHandler, and then preloads the next ad with the stored activity.
 */
public final class ReloadingAdMobFullScreenCallback extends FullScreenContentCallback {

    public final Activity activity;

    public ReloadingAdMobFullScreenCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before the report and the preload call that follow it.
        InterstitialPreloader.admobInterstitial = null;
        InterstitialPreloader.stateHandler.onAdDismissed();
        InterstitialPreloader.preload(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialPreloader.admobInterstitial = null;
        InterstitialPreloader.stateHandler.onAdUnavailable();
        InterstitialPreloader.preload(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
