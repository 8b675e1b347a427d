/*
 * Receives the result of an AdMob interstitial load for InterstitialPreloader. A success caches
 * the ad there with a ReloadingAdMobFullScreenCallback, which preloads again after the ad is
 * dismissed or fails to show; a failure clears the slot and calls
 * InterstitialPreloader.loadNextNetwork.
 */
package app.ads5;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ReloadingAdMobLoadCallback extends InterstitialAdLoadCallback {

    public final FullScreenContentCallback fullScreenCallback;
    public final Activity activity;

    public ReloadingAdMobLoadCallback(ReloadingAdMobFullScreenCallback fullScreenCallback, Activity activity) {
        super();
        this.fullScreenCallback = fullScreenCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialPreloader.admobInterstitial = null;
        // Both are reset before the fallback, so neither a spent ad nor a busy flag is left behind
        // for the next attempt.
        InterstitialPreloader.admobLoading = false;
        InterstitialPreloader.loadNextNetwork(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialPreloader.admobInterstitial = interstitialAd;
        InterstitialPreloader.admobInterstitial.setFullScreenContentCallback(fullScreenCallback);
        // Unlike AdMobLoadCallback, no showAd follows; the ad only stays stored in
        // InterstitialPreloader.
        InterstitialPreloader.admobLoading = false;
    }
}
