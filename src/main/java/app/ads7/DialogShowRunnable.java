/*
 * Shows the dialog it was built with when run, so the show call can be queued as a task.
 */
package app.ads7;

import android.app.Dialog;

public final class DialogShowRunnable implements Runnable {

    public final Dialog dialog;

    public DialogShowRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.show();
    }
}
