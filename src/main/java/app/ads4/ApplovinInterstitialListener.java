/*
 * Passes AppLovin MAX interstitial events for one Activity into InterstitialAdController's static
 * fields. A load clears the loading flag and calls showAd. A load failure clears the flag and the
 * ad, then calls advanceSequence. Hiding the ad reports onAdDismissed to adChain, a display
 * failure reports onAdUnavailable, and both drop the ad. Display and click events are ignored.
 */
package app.ads4;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class ApplovinInterstitialListener implements MaxAdListener {

    public final Activity activity;
    public ApplovinInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        InterstitialAdController.applovinLoading = false;
        InterstitialAdController.showAd(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        InterstitialAdController.applovinInterstitial = null;
        InterstitialAdController.adChain.onAdDismissed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        InterstitialAdController.applovinLoading = false;
        // Nulling the ad lets a later loadAd2 with key a build a new MaxInterstitialAd.
        InterstitialAdController.applovinInterstitial = null;
        String msg = error.getMessage();
        InterstitialAdController.advanceSequence(activity);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        InterstitialAdController.applovinInterstitial = null;
        InterstitialAdController.adChain.onAdUnavailable();
    }
}
