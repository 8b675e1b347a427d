/*
 * Handles show-time events for the Ad Manager ad in InterstitialAds.adManagerAd. Dismissal and
 * show failure both clear that field, report to adState and call startAdSequence. Clearing the
 * field first matters, because loadAd3 only requests a new Ad Manager ad while it is null.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ReloadingAdManagerFullScreenCallback
        extends FullScreenContentCallback {
    public final Activity activity;
    public ReloadingAdManagerFullScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialAds.adManagerAd = null;
        // Reports the dismissal before restarting, so adState learns the outcome even when
        // startAdSequence finds no network or config and loads nothing.
        InterstitialAds.adState.onAdDismissed();
        InterstitialAds.startAdSequence(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAds.adManagerAd = null;
        // A show failure reports onAdUnavailable and starts a new sequence. It does not fall back to
        // the next stage.
        InterstitialAds.adState.onAdUnavailable();
        InterstitialAds.startAdSequence(activity);
    }
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
