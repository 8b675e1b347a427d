package app.ads5;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import adcallback.AdActionCallback;

/**
 * Handles the end of a shown AdMob interstitial. Clearing admobInterstitial on dismiss or show
 * failure makes the next loadAd4 request a new ad instead of reusing the spent one.
 */
public final class AdMobFullScreenCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.stateHandler.onAdDismissed();
        String appId = AdsConstantClass.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.stateHandler.onAdUnavailable();
        String appId = AdsConstantClass.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdActionCallback handler = InterstitialAdManager.stateHandler;
        String appId = AdsConstantClass.adAppId;
    }
}
