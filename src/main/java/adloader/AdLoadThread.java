package adloader;

import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsOther.AdsConstantClass;

/**
 * Waits, off the main thread, up to 5 s for the Google SDK to finish starting (googleAdsInitialized), then
 * runs the splash ad step on the main thread, or opens the next screen if it never started.
 */
public final class AdLoadThread extends Thread {

    public final SplashActivity activity;
    public final String unitId;

    public AdLoadThread(SplashActivity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    @Override
    public void run() {
        for (int i = 0; i < 50 && !AdsConstantClass.googleAdsInitialized; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        activity.runOnUiThread(() -> {
            if (AdsConstantClass.googleAdsInitialized) {
                AdSettings.adFlag = "1";
                AdSettings.showAd(activity, unitId);
            } else {
                activity.openNextScreen();
            }
        });
    }
}
