/*
 * Opens the system developer options screen when the attached view is clicked, using the activity
 * given at construction; the result is requested with code 0.
 */
package app.ads7;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class DevSettingsClickListener implements View.OnClickListener {
    public final Activity activity;

    public DevSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
        activity.startActivityForResult(intent, 0);
    }
}
