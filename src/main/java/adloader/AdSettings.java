package adloader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velledor.Ads.AdsActivity.SplashActivity;

/**
 * The splash ad step: loads an app-open ad for the given unit and shows it, then opens the next
 * screen. Every outcome (closed, failed to show, failed to load) opens the next screen once.
 */
public final class AdSettings {

    public static String currentAdId = "0";
    public static String adFlag = "0";

    public static void showAd(final SplashActivity activity, String unitId) {
        AppOpenAd.load(activity, unitId, new AdRequest.Builder().build(), 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        adFlag = "0";
                        activity.openNextScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        adFlag = "0";
                        activity.openNextScreen();
                    }
                });
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adFlag = "0";
                activity.openNextScreen();
            }
        });
    }
}
