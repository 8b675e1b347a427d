/*
 * Both callbacks clear isLoading and leave requestState at "0", so each request leads to at most
 * one extra retry request.
 */
package adloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velledor.Ads.AdsAllFormateClass.AppOpen.AdsAppOpenClass;

import app.ads7.AdSequenceHelper;

/**
 * Result of AdsAppOpenClass.loadAppOpenAd. A loaded ad is cached for the next foreground. A first
 * failure (requestState "1") tries once more with the network the app-open fail list gives.
 */
public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AdsAppOpenClass.appOpenAd = ad;
        AdsAppOpenClass.isLoading = false;
        AdsAppOpenClass.requestState = "0";
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsAppOpenClass.isLoading = false;
        // requestState "1" marks a first attempt. Resetting it before the retry sends that retry's
        // own failure to the else branch, so there is never a second retry.
        if (AdsAppOpenClass.requestState.equals("1")) {
            AdsAppOpenClass.requestState = "0";
            // Example: with "g:gs" in the app-open fail list and key "g", the key becomes "gs";
            // with no entry for "g" it becomes "0".
            AdsAppOpenClass.adUnitKey = AdSequenceHelper.next(AdSequenceHelper.appOpenFailSequence, AdsAppOpenClass.adUnitKey);
            String unitId = AdsAppOpenClass.resolveAdUnitId(AdsAppOpenClass.adUnitKey);
            // An id of "0" means no retry is sent, and isLoading stays false.
            if (!unitId.equals("0")) {
                AdsAppOpenClass.isLoading = true;
                AppOpenAd.load(AdsAppOpenClass.currentActivity, unitId, new AdRequest.Builder().build(), 1, new AppOpenAdLoadCallback());
            }
        } else {
            AdsAppOpenClass.requestState = "0";
        }
    }
}
