/*
 * Dialog button handler that opens the system location settings screen from the held activity. The
 * dialog and the index of the pressed button are ignored.
 */
package listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Positive button of the GPS-off dialog: opens the system location settings.
 */
public final class GpsSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public GpsSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
