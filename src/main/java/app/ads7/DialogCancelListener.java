/*
 * Click listener that dismisses the dialog it was built with and does nothing else.
 */
package app.ads7;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener { public final Dialog dialog; public DialogCancelListener(Dialog dialog) { this.dialog = dialog; } @Override public final void onClick(View view) { dialog.dismiss(); } }
