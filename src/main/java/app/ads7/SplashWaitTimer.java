/*
 * Waits up to five seconds, checking once a second, for the Google and AppLovin init flags, then
 * calls SplashActivity.continueLaunch through AdsConfigManager's activity.
 */
package app.ads7;

import android.os.CountDownTimer;

import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class SplashWaitTimer extends CountDownTimer {

    public SplashWaitTimer() {
        super(5000L, 1000L);
    }

    @Override
    public final void onFinish() {
        ((SplashActivity) AdsConfigManager.getActivity()).continueLaunch();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (AdsConstantClass.googleAdsInitialized && AdsConstantClass.appLovinInitialized) {
            ((SplashActivity) AdsConfigManager.getActivity()).continueLaunch();
            // Cancelling stops onFinish, so continueLaunch runs only once even when the early exit
            // fires.
            cancel();
        }
    }
}
