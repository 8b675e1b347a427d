package app.ads5;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import adcallback.AdActionCallback;

/**
 * Variant for InterstitialAdManager2. On dismissal or show failure it clears the Ad Manager ad,
 * reports to stateHandler, and then calls showAd again with the stored activity.
 */
public final class ReloadingAdManagerFullScreenCallback extends FullScreenContentCallback {

    public final Activity activity;


    public ReloadingAdManagerFullScreenCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before the report and the following showAd call, so neither sees the spent ad.
        InterstitialAdManager2.adManagerInterstitial = null;
        InterstitialAdManager2.stateHandler.onAdDismissed();
        InterstitialAdManager2.preload(activity);
        AdActionCallback handler = InterstitialAdManager2.stateHandler;
        String appId = AdsConstantClass.adAppId;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAdManager2.adManagerInterstitial = null;
        InterstitialAdManager2.stateHandler.onAdUnavailable();
        InterstitialAdManager2.preload(activity);
        AdActionCallback handler = InterstitialAdManager2.stateHandler;
        String appId = AdsConstantClass.adAppId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdActionCallback handler = InterstitialAdManager2.stateHandler;
        String appId = AdsConstantClass.adAppId;
    }
}
