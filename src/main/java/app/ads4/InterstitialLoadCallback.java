/*
 * Receives the result of an AdMob interstitial request started by InterstitialAdController.loadAd2
 * with key g. A successful load stores the ad, attaches the full-screen callback passed to the
 * constructor, clears the loading flag and calls showAd. A failed load clears the ad and the flag,
 * then calls advanceSequence.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final FullScreenContentCallback fullScreenCallback;
    public final Activity activity;

    public InterstitialLoadCallback(InterstitialFullScreenCallback fullScreenCallback, Activity activity) {
        this.fullScreenCallback = fullScreenCallback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAdController.admobInterstitial = ad;
        // Attaching the callback before showAd means a dismissal or a failed show clears
        // admobInterstitial and reaches adChain.
        InterstitialAdController.admobInterstitial.setFullScreenContentCallback(fullScreenCallback);
        InterstitialAdController.admobLoading = false;
        InterstitialAdController.showAd(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Both fields are reset so a later loadAd2 with key g issues a new request.
        // advanceSequence may instead start another network or report onAdUnavailable.
        InterstitialAdController.admobInterstitial = null;
        InterstitialAdController.admobLoading = false;
        InterstitialAdController.advanceSequence(activity);
    }
}
