/*
 * Dialog button handler that cancels the dialog passed to it on any button press.
 */
package com.velledor.Activity;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
