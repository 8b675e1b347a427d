/*
 * Load callback for requests from the "gs" branch of InterstitialAds.loadInterstitial. On success
 * it caches the ad, attaches the full-screen callback and clears adManagerLoading. On failure it
 * clears both and asks InterstitialAds.advance to try the next stage of the sequence.
 */
package app.ads3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class AdManagerLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdManagerLoadCallback(AdManagerFullScreenCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialAds.adManagerInterstitial = null;
        String stage = InterstitialAds.stage;
        InterstitialAds.adManagerLoading = false;
        // Both fields are reset before this call because advance can reach loadInterstitial again,
        // whose guards read them.
        InterstitialAds.advance(activity);

    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        InterstitialAds.adManagerInterstitial = ad;
        InterstitialAds.adManagerInterstitial.setFullScreenContentCallback(callback);
        InterstitialAds.adManagerLoading = false;
    }


}
