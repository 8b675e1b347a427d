// Stand-in for the Google Mobile Ads SDK (not the real SDK).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        // Requests nothing: answers after one main-looper turn, filled unless MobileAds.noFill is
        // set.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                loadCallback.onAdLoaded(new AdManagerInterstitialAd());
            }
        });
    }
}
