/*
 * Listens to the AppLovin MAX interstitial created in InterstitialAdManager.loadAd4, turning a
 * finished load into a showAd attempt, a load failure into a fallback through loadNextNetwork, and
 * hiding or a display failure into stateHandler reports.
 */
package app.ads5;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class AppLovinInterstitialListener implements MaxAdListener {

    public final Activity activity;

    public AppLovinInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The ad object was already stored when the load began, so only the flag is cleared here.
        InterstitialAdManager.appLovinLoading = false;
        InterstitialAdManager.showAd(activity);
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        InterstitialAdManager.appLovinLoading = false;
        InterstitialAdManager.appLovinInterstitial = null;
        InterstitialAdManager.loadNextNetwork(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Dropping the instance makes the next loadAd4 call build a new MaxInterstitialAd.
        InterstitialAdManager.appLovinInterstitial = null;
        InterstitialAdManager.stateHandler.onAdDismissed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        InterstitialAdManager.appLovinInterstitial = null;
        InterstitialAdManager.stateHandler.onAdUnavailable();
    }
}
