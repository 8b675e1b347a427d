/*
 * Load callback for requests from the "g" branch of InterstitialAds.loadInterstitial. Success
 * caches the ad, attaches the full-screen callback and clears admobLoading. Failure clears both
 * and lets InterstitialAds.advance try the next stage of the sequence.
 */
package app.ads3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final FullScreenContentCallback callback;
    public final Activity activity;

    public AdMobLoadCallback(AdMobFullScreenCallback callback,
                      Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String stage = InterstitialAds.stage;
        InterstitialAds.admobInterstitial =
                null;
        InterstitialAds.admobLoading = false;
        // Called last so that loadInterstitial, if advance reaches it, sees admobLoading false and
        // an empty cache.
        InterstitialAds.advance(activity);

    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAds.admobInterstitial =
                ad;
        InterstitialAds.admobInterstitial.setFullScreenContentCallback(callback);
        InterstitialAds.admobLoading = false;
    }


}
