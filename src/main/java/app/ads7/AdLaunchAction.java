/*
 * Navigates away from the given activity when an ad ends, like ActivityFinishAction. It also
 * closes the shared loading dialog in AdsConstantClass in all three outcomes. Each callback starts
 * the stored intent if one is set, then finishes the activity if finishActivity is true, then
 * dismisses the loading dialog.
 */
package app.ads7;

import android.app.Activity;
import android.content.Intent;

import com.velledor.Ads.AdsOther.AdsConstantClass;

import adcallback.AdActionCallback;

public final class AdLaunchAction implements AdActionCallback {

    public final Activity activity;
    public final Intent intent;
    public final boolean finishActivity;

    public AdLaunchAction(Activity activity) {
        this.activity = activity;
        this.intent = null;
        this.finishActivity = true;
    }

    @Override
    public final void onAdDismissed() {
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishActivity) {
            activity.finish();
        }
        // The loading dialog is dismissed last, after the navigation steps, in every callback.
        AdsConstantClass.dismissLoadingDialog();
    }

    @Override
    public final void onAdFailedToShow() {
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishActivity) {
            activity.finish();
        }
        AdsConstantClass.dismissLoadingDialog();
    }

    @Override
    public final void onAdUnavailable() {
        // Only the unavailable path cancels the shared countdown timer, and it does so before
        // navigating.
        AdsConstantClass.cancelCountdownTimer();
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishActivity) {
            activity.finish();
        }
        AdsConstantClass.dismissLoadingDialog();
    }
}
