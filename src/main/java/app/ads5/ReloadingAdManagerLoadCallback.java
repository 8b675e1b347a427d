/*
 * Receives the result of an Ad Manager interstitial load for InterstitialPreloader and writes into
 * that class's static fields rather than InterstitialAdManager's. A success caches the ad with a
 * ReloadingAdManagerFullScreenCallback, whose dismissal or show failure triggers the next preload;
 * a failure clears the slot and calls InterstitialPreloader.loadNextNetwork.
 */
package app.ads5;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class ReloadingAdManagerLoadCallback extends AdManagerInterstitialAdLoadCallback {

    /**
     * Declared as the base type, but it always holds a ReloadingAdManagerFullScreenCallback
     * because the only constructor takes that type.
     */
    public final FullScreenContentCallback fullScreenCallback;
    public final Activity activity;
    public ReloadingAdManagerLoadCallback(ReloadingAdManagerFullScreenCallback fullScreenCallback, Activity activity) {
        super();
        this.fullScreenCallback = fullScreenCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialPreloader.adManagerInterstitial = null;
        InterstitialPreloader.adManagerLoading = false;
        InterstitialPreloader.loadNextNetwork(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        InterstitialPreloader.adManagerInterstitial = interstitialAd;
        InterstitialPreloader.adManagerInterstitial.setFullScreenContentCallback(fullScreenCallback);
        // Unlike AdManagerLoadCallback, no showAd follows; the ad only stays stored in
        // InterstitialPreloader.
        InterstitialPreloader.adManagerLoading = false;
    }
}
