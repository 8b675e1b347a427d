/*
 * Checks for an app update from the splash screen and decides when the splash may go on.
 * requestAppUpdate creates the update manager, registers installStateListener and asks for update
 * info. Success shows a dialog that cannot be cancelled, and failure calls proceedToNextAds at
 * once. currentActivity must be set to a SplashActivity before requestAppUpdate runs, because the
 * listeners cast it.
 */
package app.ads7;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public final class AppUpdateHelper {
    public static AppUpdateManager updateManager;
    public static Activity currentActivity;

    /**
     * Only the DOWNLOADED status moves the splash on; every other install status is ignored.
     */
    public static final InstallStateUpdatedListener installStateListener = state -> {
        // DOWNLOADED means the download has finished. The splash then moves on.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            ((SplashActivity) currentActivity).proceedToNextAds();
            Log.d("InstallDownloded", "InstallStatus sucsses");
        }
    };

    public static void showUpdateDialog() {
        final Dialog dialog = new Dialog(currentActivity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.app_update_dialog);
        // Back press and touches outside cannot close the dialog, so its two buttons are the only
        // ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final TextView updateButton = dialog.findViewById(R.id.TV_Update);
        final TextView cancelButton = dialog.findViewById(R.id.TV_Cancel);
        // Cancel is always offered.
        cancelButton.setVisibility(View.VISIBLE);
        // Update opens the redirect dialog and leaves this dialog showing.
        updateButton.setOnClickListener(v -> AdsConstantClass.showRedirectDialog(currentActivity));
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
            ((SplashActivity) currentActivity).proceedToNextAds();
        });
        dialog.show();
    }

    public static void requestAppUpdate() {
        updateManager = AppUpdateManagerFactory.create(currentActivity);
        updateManager.registerListener(installStateListener);
        Task<AppUpdateInfo> task = updateManager.getAppUpdateInfo();
        task.addOnSuccessListener(info -> showUpdateDialog());
        task.addOnFailureListener(e -> ((SplashActivity) currentActivity).proceedToNextAds());
    }
}
