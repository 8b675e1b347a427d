/*
 * Runnable that dismisses the progress dialog of the activity held by a CarrierLookupTask, doing
 * nothing when that activity is finishing or its dialog field is null.
 */
package com.velledor.Activity;

import android.app.Dialog;

public final class DismissDialogRunnable implements Runnable {

    public final LiveNumberLocationActivity.CarrierLookupTask holder;

    public DismissDialogRunnable(LiveNumberLocationActivity.CarrierLookupTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (!holder.activity.isFinishing()) {
            Dialog dialog = holder.activity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
