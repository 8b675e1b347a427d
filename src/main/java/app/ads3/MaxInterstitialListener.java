/*
 * Listener for the AppLovin interstitial created in InterstitialAds.loadInterstitial. It clears
 * applovinLoading when a load ends, and it clears the cached ad after the ad is hidden, fails to
 * load or fails to display.
 */
package app.ads3;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialListener implements MaxAdListener {

    public final Activity activity;

    public MaxInterstitialListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // The ad object stays cached so it can be displayed.
        InterstitialAds.applovinLoading = false;
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        InterstitialAds.applovinInterstitial = null;
    }

    @Override
    public void onAdClicked(final MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        InterstitialAds.applovinLoading = false;
        InterstitialAds.applovinInterstitial = null;
        // Both fields are reset before this call, so a retry through loadInterstitial passes its
        // guards.
        InterstitialAds.advance(activity);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        InterstitialAds.applovinInterstitial = null;
    }
}
