/*
 * Receives the result of an Ad Manager interstitial load started by InterstitialAdManager.loadAd4.
 * A success stores the ad, attaches its full-screen callback and tries showAd, while a failure
 * clears the shared state and passes control to loadNextNetwork.
 */
package app.ads5;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class AdManagerLoadCallback extends AdManagerInterstitialAdLoadCallback {

    public final FullScreenContentCallback fullScreenCallback;
    public final Activity activity;

    public AdManagerLoadCallback(AdManagerFullScreenCallback fullScreenCallback, Activity activity) {
        super();
        this.fullScreenCallback = fullScreenCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Both fields are reset before falling back, so if the next network code also reaches the
        // Ad Manager branch, loadAd4's guard lets a new load start.
        InterstitialAdManager.adManagerInterstitial = null;
        InterstitialAdManager.adManagerLoading = false;
        InterstitialAdManager.loadNextNetwork(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        InterstitialAdManager.adManagerInterstitial = interstitialAd;
        InterstitialAdManager.adManagerInterstitial.setFullScreenContentCallback(fullScreenCallback);
        InterstitialAdManager.adManagerLoading = false;
        InterstitialAdManager.showAd(activity);
    }
}
