/*
 * Receives the result of the Ad Manager load started in loadAd3 and records it in InterstitialAds,
 * holding the show callback that was built alongside it.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class ReloadingAdManagerLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final FullScreenContentCallback mFullScreenContentCallback;
    public final Activity activity;
    public ReloadingAdManagerLoadCallback(ReloadingAdManagerFullScreenCallback fullScreenCallback, Activity activity) {
        mFullScreenContentCallback = fullScreenCallback;
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The ad and loading flag are both cleared before advancing, so the loadAd3 call made by
        // advanceAdStage is not blocked by this network's guard if the next stage uses Ad Manager
        // again.
        InterstitialAds.adManagerAd = null;
        InterstitialAds.adManagerLoading = false;
        InterstitialAds.advanceAdStage(activity);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        InterstitialAds.adManagerAd = ad;
        // The show callback is attached as soon as the ad arrives, so later dismissal or show
        // failure reaches ReloadingAdManagerFullScreenCallback; the ad stays in adManagerAd until
        // then.
        InterstitialAds.adManagerAd.setFullScreenContentCallback(mFullScreenContentCallback);
        InterstitialAds.adManagerLoading = false;
    }
}
