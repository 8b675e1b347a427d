package app.ads4;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.velledor.Ads.AdsOther.AdsConstantClass;
import adcallback.AdActionCallback;

/**
 * MAX listener. Load failures fall back through advanceAdStage, while hide and display failure
 * start a fresh sequence through startAdSequence.
 */
public final class AppLovinAdListener implements MaxAdListener {

    public final Activity activity;
    public AppLovinAdListener(Activity activity) {this.activity = activity;}

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        String tag = AdsConstantClass.adAppId;
        InterstitialAds.maxLoading = false;
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        String tag = AdsConstantClass.adAppId;
        // The flag and the slot are both cleared first, because loadAd3 only creates a new
        // MaxInterstitialAd when maxLoading is false and the slot is null.
        InterstitialAds.maxLoading = false;
        InterstitialAds.maxInterstitialAd = null;
        maxError.getMessage();
        InterstitialAds.advanceAdStage(activity);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        String tag = AdsConstantClass.adAppId;
        AdActionCallback callback = InterstitialAds.adState;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Clearing the slot before restarting lets the next "a" sequence build a new
        // MaxInterstitialAd.
        InterstitialAds.maxInterstitialAd = null;
        InterstitialAds.adState.onAdDismissed();
        String tag = AdsConstantClass.adAppId;
        InterstitialAds.startAdSequence(activity);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        String tag = AdsConstantClass.adAppId;
        AdActionCallback callback = InterstitialAds.adState;
    }
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        String tag = AdsConstantClass.adAppId;
        InterstitialAds.maxInterstitialAd = null;
        InterstitialAds.adState.onAdUnavailable();
        InterstitialAds.startAdSequence(activity);
    }
}
