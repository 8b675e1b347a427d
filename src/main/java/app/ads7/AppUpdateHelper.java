package app.ads7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.google.android.play.core.install.InstallState;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import updater.AppUpdateContextWrapper;
import updater.AppUpdateManagerBuilder;
import updater.AppUpdateManagerHolder;
import updater.UpdateManager;
import updatelistener.InstallStateListener;
import updatetask.InstallExecutor;
import updatetask.InstallFailureListener;
import updatetask.InstallSuccessListener;
import updatetask.InstallTask;
import updatetask.InstallTaskFactory;

/**
 * Every path here casts currentActivity to SplashActivity. It must be set to one before any method
 * runs.
 */
public final class AppUpdateHelper {
    public static UpdateManager updateManager;
    public static Activity currentActivity;

    public static final InstallStateListener installStateListener = state -> {
        // Play Core install status 11 means the download has finished. The splash then moves on.
        if (((InstallState) state).installStatus() == 11) {
            ((SplashActivity) currentActivity).proceedToNextAds();
            Log.d("InstallDownloded", "InstallStatus sucsses");
        }
    };

    public static void showUpdateDialog() {
        final Dialog dialog;
        (dialog = new Dialog(currentActivity)).getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.app_update_dialog);
        // The dialog cannot be cancelled or closed by tapping outside, so the user must tap Update
        // or Cancel.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final TextView textView = (TextView) dialog.findViewById(R.id.TV_Update);
        final TextView textView2 = (TextView) dialog.findViewById(R.id.TV_Cancel);
        // 0 is View.VISIBLE, so Cancel is always offered.
        textView2.setVisibility(0);
        textView.setOnClickListener(v -> AdsConstantClass.showRedirectDialog(currentActivity));
        // Dismiss before moving on, so the dialog is not left attached to a finishing activity.
        textView2.setOnClickListener(v -> {
            dialog.dismiss();
            ((SplashActivity) currentActivity).proceedToNextAds();
        });
        dialog.show();
    }

    public static void requestAppUpdate() {
        Context context = currentActivity;
        AppUpdateManagerBuilder builder;
        // Lazily create the shared update component once
        synchronized (AppUpdateManagerHolder.class) {
            if (AppUpdateManagerHolder.instance == null) {
                // The application context is preferred, so the shared holder does not keep the
                // activity alive. The activity is used only if that context is null.
                Context applicationContext = context.getApplicationContext();
                AppUpdateContextWrapper wrapper = new AppUpdateContextWrapper(applicationContext != null ? applicationContext
                        : context, 0);
                AppUpdateManagerHolder.instance = new AppUpdateManagerBuilder(wrapper);
            }
            builder = AppUpdateManagerHolder.instance;
        }
        (updateManager = (UpdateManager) builder.managerProvider.get()).initialize();
        InstallTask task = updateManager.requestUpdateInfo();
        InstallExecutor executor = InstallTaskFactory.mainThreadExecutor;
        // Each listener is flushed right after it is added. If the task has already completed, the
        // listener still runs.
        task.listenerQueue.add(new InstallSuccessListener(executor, info -> showUpdateDialog()));
        task.flushIfComplete();
        // If the info request fails, the splash flow continues without asking about updates.
        task.listenerQueue.add(new InstallFailureListener(executor,
                e -> ((SplashActivity) currentActivity).proceedToNextAds()));
        task.flushIfComplete();
    }
}
