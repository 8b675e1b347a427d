/*
 * Receives the result of the AdMob load started in loadAd3 and records it in InterstitialAds,
 * holding the show callback built alongside it.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ReloadingInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback mFullScreenContentCallback;
    public final Activity activity;

    public ReloadingInterstitialLoadCallback(ReloadingInterstitialFullScreenCallback fullScreenCallback, Activity activity) {
        mFullScreenContentCallback = fullScreenCallback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the ad and flag before advanceAdStage keeps this network's guard in loadAd3
        // from blocking the next stage's request.
        InterstitialAds.interstitialAd = null;
        InterstitialAds.adMobLoading = false;
        InterstitialAds.advanceAdStage(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAds.interstitialAd = ad;
        // Attaching the callback here means every loaded AdMob ad reports its dismissal or show
        // failure to ReloadingInterstitialFullScreenCallback, which restarts the sequence.
        InterstitialAds.interstitialAd.setFullScreenContentCallback(mFullScreenContentCallback);
        InterstitialAds.adMobLoading = false;
    }
}
