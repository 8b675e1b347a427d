/*
 * Full-screen callback for a loaded ad-manager interstitial; it empties the shared cache in
 * InterstitialAds once the ad is dismissed or fails to show.
 */
package app.ads3;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdManagerFullScreenCallback extends FullScreenContentCallback {

    public AdManagerFullScreenCallback(Activity activity) {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Clearing the field reopens the null check in loadInterstitial, which otherwise refuses
        // to request another ad.
        InterstitialAds.adManagerInterstitial = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAds.adManagerInterstitial = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

}
