package app.ads7;

import android.app.Activity;
import android.content.Intent;

import com.velledor.Ads.AdsOther.AdsConstantClass;

import adcallback.AdActionCallback;

/**
 * Same start-then-finish step for every ad outcome, followed by closing the loading dialog so it
 * never outlives the ad flow.
 */
public final class AdLaunchAction implements AdActionCallback {

    public final Activity runAdAndFinish;
    public final Intent runAdAndFinishOnSkip;
    public final boolean runAdAndFinishOnFail;

    /**
     * With no intent and finish set to true, each outcome finishes the activity and dismisses the
     * loading dialog.
     */
    public AdLaunchAction(Activity activity) {
        this.runAdAndFinish = activity;
        this.runAdAndFinishOnSkip = null;
        this.runAdAndFinishOnFail = true;
    }

    @Override
    public final void onAdDismissed() {
        final String appId = AdsConstantClass.adAppId;
        if (runAdAndFinish != null && runAdAndFinishOnSkip != null) {
            runAdAndFinish.startActivity(runAdAndFinishOnSkip);
        }
        if (runAdAndFinish != null && runAdAndFinishOnFail) {
            runAdAndFinish.finish();
        }
        AdsConstantClass.dismissLoadingDialog();
    }

    @Override
    public final void onAdFailedToShow() {
        final String appId = AdsConstantClass.adAppId;
        if (runAdAndFinish != null && runAdAndFinishOnSkip != null) {
            runAdAndFinish.startActivity(runAdAndFinishOnSkip);
        }
        if (runAdAndFinish != null && runAdAndFinishOnFail) {
            runAdAndFinish.finish();
        }
        AdsConstantClass.dismissLoadingDialog();
    }

    /**
     * A failure cancels the countdown first, so the timeout cannot also fire and run this flow a
     * second time.
     */
    @Override
    public final void onAdUnavailable() {
        AdsConstantClass.cancelCountdownTimer();
        if (runAdAndFinish != null && runAdAndFinishOnSkip != null) {
            runAdAndFinish.startActivity(runAdAndFinishOnSkip);
        }
        if (runAdAndFinish != null && runAdAndFinishOnFail) {
            runAdAndFinish.finish();
        }
        AdsConstantClass.dismissLoadingDialog();
    }
}
