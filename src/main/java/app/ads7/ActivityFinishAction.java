/*
 * Ends the activity it was built with once an ad is done with. The three callbacks (dismissed,
 * failed to show, unavailable) run the same two steps: start the stored intent if one is set, then
 * finish the activity if finishActivity is true.
 */
package app.ads7;

import android.app.Activity;
import android.content.Intent;

import adcallback.AdActionCallback;

public final class ActivityFinishAction implements AdActionCallback {

    public final Activity activity;
    public final Intent intent;
    public final boolean finishActivity;

    public ActivityFinishAction(Activity activity) {
        this.activity = activity;
        this.intent = null;
        this.finishActivity = true;
    }

    @Override
    public final void onAdDismissed() {
        // The intent is started before finish(), so the next screen launches from an activity that
        // is still alive. A null activity skips both steps.
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishActivity) {
            activity.finish();
        }
    }

    @Override
    public final void onAdFailedToShow() {
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishActivity) {
            activity.finish();
        }
    }

    @Override
    public final void onAdUnavailable() {
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
        if (activity != null && finishActivity) {
            activity.finish();
        }
    }
}
