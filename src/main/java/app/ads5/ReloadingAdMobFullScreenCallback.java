package app.ads5;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import adcallback.AdActionCallback;

/**
 * Variant for InterstitialAdManager2. After dismissal or show failure it clears the ad, reports to
 * stateHandler, and then calls showAd again with the stored activity.
 */
public final class ReloadingAdMobFullScreenCallback extends FullScreenContentCallback {

    public final Activity activity;

    public ReloadingAdMobFullScreenCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before the report and the showAd call that follow it.
        InterstitialAdManager2.admobInterstitial = null;
        InterstitialAdManager2.stateHandler.onAdDismissed();
        String appId = AdsConstantClass.adAppId;
        InterstitialAdManager2.preload(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAdManager2.admobInterstitial = null;
        InterstitialAdManager2.stateHandler.onAdUnavailable();
        String appId = AdsConstantClass.adAppId;
        InterstitialAdManager2.preload(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdActionCallback handler = InterstitialAdManager2.stateHandler;
        String appId = AdsConstantClass.adAppId;
    }
}
