/*
 * Handles full-screen events for the AdMob interstitial held in InterstitialAdManager: on
 * dismissal or show failure it drops the cached ad, so the next load request fetches a new one,
 * and reports to stateHandler.
 */
package app.ads5;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.stateHandler.onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.stateHandler.onAdUnavailable();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
