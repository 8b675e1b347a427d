/*
 * Builds an alert that explains why location access is needed. OK requests ACCESS_FINE_LOCATION
 * from the host activity using the requestCode argument, and cancel just closes the alert. The
 * finish argument is read into finishActivity when the dialog is created. onDismiss finishes the
 * host only while that flag is still true, so only a dismissal without OK closes the screen.
 */
package p6;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.madhuvan.mobile.number.locationtracker.R;

/**
 * Tells why the map needs the location permission, then asks for it with the "requestCode"
 * argument. With the "finish" argument set, closing it without asking also closes the screen.
 */
public class PermissionRationaleDialog extends DialogFragment {
    public boolean finishActivity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = requireArguments();
        finishActivity = arguments.getBoolean("finish");
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.location_permission_rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cleared before the request, so the dismissal that follows OK leaves the
                        // activity open. The permission result is delivered to the activity, not
                        // to this fragment.
                        finishActivity = false;
                        ActivityCompat.requestPermissions(requireActivity(),
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                arguments.getInt("requestCode"));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity returns null once the fragment is detached, so finish is only called on an
        // attached host.
        if (finishActivity && getActivity() != null) {
            getActivity().finish();
        }
    }
}
