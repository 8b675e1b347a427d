package adsconfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Yes" of the redirect dialog: opens this app's store page, then closes the dialog.
 */
public final class RedirectClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public RedirectClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        openStorePage(activity, activity.getPackageName());
        dialog.dismiss();
    }

    /**
     * Opens the store app on the package's page, or the web page when no store app is installed.
     */
    public static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
