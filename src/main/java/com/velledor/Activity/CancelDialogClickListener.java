/*
 * Cancels the dialog whose button was pressed, for any button, by calling cancel on the given
 * dialog.
 */
package com.velledor.Activity;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
