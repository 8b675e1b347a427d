/*
 * Receives the result of the AdMob interstitial load that InterstitialAdManager.loadAd4 starts;
 * success caches the ad with its full-screen callback and calls showAd, failure moves on through
 * loadNextNetwork.
 */
package app.ads5;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdMobLoadCallback extends InterstitialAdLoadCallback {

    public final FullScreenContentCallback fullScreenCallback;
    public final Activity activity;

    public AdMobLoadCallback(AdMobFullScreenCallback fullScreenCallback, Activity activity) {
        super();
        this.fullScreenCallback = fullScreenCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Reset so a fallback that lands on AdMob again can start a new load.
        InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.admobLoading = false;
        InterstitialAdManager.loadNextNetwork(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdManager.admobInterstitial = interstitialAd;
        InterstitialAdManager.admobInterstitial.setFullScreenContentCallback(fullScreenCallback);
        // Clearing the flag lets a later loadAd4 call take its show-cached-ad branch instead of
        // doing nothing.
        InterstitialAdManager.admobLoading = false;
        InterstitialAdManager.showAd(activity);
    }
}
