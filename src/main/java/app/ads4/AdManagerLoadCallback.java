/*
 * Receives the result of an Ad Manager interstitial request started by
 * InterstitialAdController.loadAd2 and writes it into the controller's static state. A successful
 * load stores the ad, attaches the full-screen callback passed to the constructor, clears the
 * loading flag and calls showAd. A failed load clears the ad and the flag, then calls
 * advanceSequence.
 */
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class AdManagerLoadCallback extends AdManagerInterstitialAdLoadCallback {

    public final FullScreenContentCallback fullScreenCallback;
    public final Activity activity;
    public AdManagerLoadCallback(AdManagerFullScreenCallback fullScreenCallback, Activity activity) {
        this.fullScreenCallback = fullScreenCallback;
        this.activity = activity;
    }


    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        InterstitialAdController.adManagerInterstitial = ad;
        // The callback is attached before showAd, so a dismissal or a failed show clears this
        // reference and reaches adChain.
        InterstitialAdController.adManagerInterstitial.setFullScreenContentCallback(fullScreenCallback);
        InterstitialAdController.adManagerLoading = false;
        InterstitialAdController.showAd(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Both fields are reset so a later gs load issues a new request. advanceSequence may
        // instead start another network or report onAdUnavailable.
        InterstitialAdController.adManagerInterstitial = null;
        InterstitialAdController.adManagerLoading = false;
        InterstitialAdController.advanceSequence(activity);
    }
}
