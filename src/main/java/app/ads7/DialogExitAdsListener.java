/*
 * Dismisses the dialog, then hands the stored activity to
 * AdsConstantClass.checkNetworkAndFetchVersion; both references are fixed when the listener is
 * built.
 */
package app.ads7;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class DialogExitAdsListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Activity activity;

    public DialogExitAdsListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) { 
        dialog.dismiss(); 
        AdsConstantClass.checkNetworkAndFetchVersion(activity); 
    }
}
