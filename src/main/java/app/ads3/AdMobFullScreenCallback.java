/*
 * Full-screen callback for a loaded AdMob interstitial; it empties
 * InterstitialAds.admobInterstitial once the ad is dismissed or fails to show.
 */
package app.ads3;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {

    public AdMobFullScreenCallback(Activity activity) {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Without this reset, the admobInterstitial null check in loadInterstitial would block
        // every later request.
        InterstitialAds.admobInterstitial = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAds.admobInterstitial =
                null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

}
