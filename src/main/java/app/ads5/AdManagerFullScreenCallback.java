/*
 * Handles full-screen events for the Ad Manager interstitial cached in InterstitialAdManager,
 * dropping that ad when it is dismissed or fails to show and then reporting the outcome to
 * stateHandler.
 */
package app.ads5;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdManagerFullScreenCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared first so the next loadAd4 call requests a fresh ad instead of reusing a spent
        // one.
        InterstitialAdManager.adManagerInterstitial = null;
        InterstitialAdManager.stateHandler.onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAdManager.adManagerInterstitial = null;
        InterstitialAdManager.stateHandler.onAdUnavailable();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
