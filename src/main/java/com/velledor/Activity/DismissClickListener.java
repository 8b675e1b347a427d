/*
 * View click handler that dismisses the Dialog given to its constructor, so any view it is set on
 * closes that dialog.
 */
package com.velledor.Activity;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public DismissClickListener(Dialog dialog){
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
