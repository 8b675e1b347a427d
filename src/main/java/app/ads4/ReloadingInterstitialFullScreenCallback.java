/*
 * Handles show-time events for the AdMob ad in InterstitialAds.interstitialAd. Dismissal and show
 * failure each clear the field, report to adState and call startAdSequence; neither advances the
 * fallback stage. The field must be null again for loadAd3 to request another AdMob ad.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ReloadingInterstitialFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;

    public ReloadingInterstitialFullScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialAds.interstitialAd = null;
        InterstitialAds.adState.onAdDismissed();
        InterstitialAds.startAdSequence(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAds.interstitialAd = null;
        // A show failure is reported as unavailable rather than dismissed, and a new sequence
        // starts from stage "1".
        InterstitialAds.adState.onAdUnavailable();
        InterstitialAds.startAdSequence(activity);
    }
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
