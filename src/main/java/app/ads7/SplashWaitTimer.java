package app.ads7;

import android.os.CountDownTimer;

import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import adcallback.SplashCallback;
import updater.AppUpdateManagerHolder;

/**
 * Waits up to 5 s, checking once per second, for the Google and AppLovin init flags.
 */
public final class SplashWaitTimer extends CountDownTimer {

    public final SplashCallback splashCallback;

    public SplashWaitTimer(AppUpdateManagerHolder callback) {
        super(5000L, 1000L);
        this.splashCallback = callback;
    }

    @Override
    public final void onFinish() {
        ((SplashActivity) AdsConfigManager.getActivity()).continueLaunch();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (AdsConstantClass.bannerLoaded && AdsConstantClass.interstitialLoaded) {
            ((SplashActivity) AdsConfigManager.getActivity()).continueLaunch();
            // Cancelled after the early continue, so onFinish cannot call continueLaunch a second
            // time.
            cancel();
        }
    }
}
