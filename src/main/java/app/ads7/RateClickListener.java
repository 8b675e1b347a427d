/*
 * Handles a tap on the rate dialog's button. It stores the rated flag, dismisses the dialog, then
 * opens the store page for the activity's own package name.
 */
package app.ads7;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import adsconfig.RedirectClickListener;

/**
 * Rate dialog tap: records the rating, closes the dialog and opens this app's store page.
 */
public final class RateClickListener implements View.OnClickListener {

    public final RatingState ratingState;
    public final Activity activity;
    public final Dialog dialog;

    public RateClickListener(RatingState ratingState, Activity activity, Dialog dialog) {
        this.ratingState = ratingState;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The flag is saved before the activity hands off to the store page, so the rating counts
        // even if the user never returns.
        ratingState.setRated(activity);
        dialog.dismiss();
        RedirectClickListener.openStorePage(activity, activity.getPackageName());
    }
}
