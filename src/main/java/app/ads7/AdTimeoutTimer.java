package app.ads7;

import android.os.CountDownTimer;

import com.velledor.Ads.AdsOther.AdsConstantClass;

import adcallback.AdActionCallback;

/**
 * Fires once after 15 s. A single interval of 15 s gives no useful ticks.
 */
public final class AdTimeoutTimer extends CountDownTimer {

    public final AdActionCallback callback;

    public AdTimeoutTimer(AdActionCallback callback) {
        super(15000L, 15000L);
        this.callback = callback;
    }


    @Override
    public final void onFinish() {
        // The flag is set before the callback, so code reached through onAdFailedToShow can tell this
        // was a timeout.
        AdsConstantClass.timerCancelled = true;
        callback.onAdFailedToShow();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
