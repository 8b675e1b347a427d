/*
 * Receives AppLovin MAX interstitial events and writes the results into the static state of
 * InterstitialAds. A load success only clears maxLoading, so the ad object created in loadAd3
 * stays in maxInterstitialAd until it is shown. A load failure clears both and moves to the next
 * fallback stage. Closing the ad or failing to display it clears the ad, reports to adState and
 * starts a fresh sequence.
 */
package app.ads4;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class AppLovinAdListener implements MaxAdListener {

    public final Activity activity;
    public AppLovinAdListener(Activity activity) {this.activity = activity;}

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        InterstitialAds.maxLoading = false;
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Both the flag and the ad must be cleared before advancing, because loadAd3 only requests
        // a new MAX ad while neither is set.
        InterstitialAds.maxLoading = false;
        InterstitialAds.maxInterstitialAd = null;
        InterstitialAds.advanceAdStage(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        InterstitialAds.maxInterstitialAd = null;
        // adState must already be assigned here, since it is called with no null check.
        InterstitialAds.adState.onAdDismissed();
        InterstitialAds.startAdSequence(activity);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        InterstitialAds.maxInterstitialAd = null;
        InterstitialAds.adState.onAdUnavailable();
        InterstitialAds.startAdSequence(activity);
    }
}
