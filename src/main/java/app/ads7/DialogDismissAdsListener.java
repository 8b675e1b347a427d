/*
 * On click, closes the stored dialog first and then calls
 * AdsConstantClass.checkNetworkAndFetchVersion for the activity given at construction.
 */
package app.ads7;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class DialogDismissAdsListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Activity activity;

    public DialogDismissAdsListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) { 
        dialog.dismiss(); 
        AdsConstantClass.checkNetworkAndFetchVersion(activity); 
    }
}
