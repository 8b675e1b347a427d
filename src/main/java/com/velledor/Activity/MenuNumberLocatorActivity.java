/*
 * Shows four tool entries and routes each tap to its screen through
 * AdsManager.showInterstitialThenStart. The location finder entry also needs both location
 * permissions and location services, so its tap may instead ask for permissions or open
 * showGpsDisabledDialog. pendingAction carries that tap across the permission request. This lets
 * onRequestPermissionsResult continue the same path on a grant, or point to the app's settings
 * page on a refusal. Back presses, from the arrow or the system, reach one callback that shows an
 * interstitial ad.
 */
package com.velledor.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.SharedState;

import app.ads7.AdsManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import location.LocationServiceChecker;
import base.BaseActivity;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

public class MenuNumberLocatorActivity extends BaseActivity{

    /**
     * Remembers which tap started the permission request. onRequestPermissionsResult acts on a
     * grant only when this equals "LocationFinder", so with the initial empty string a grant alone
     * opens nothing.
     */
    public String pendingAction = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_number_locator);

        AdsConstantClass.showTrendingAppDialog(MenuNumberLocatorActivity.this);

        AdsManager.showNativeAds(MenuNumberLocatorActivity.this, 120, 1, false);


        // The arrow goes through the dispatcher rather than calling finish, so it reaches the same
        // callback as the system back press.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                getOnBackPressedDispatcher().onBackPressed();
            }
        });



        findViewById(R.id.llNumberLocator).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                AdsManager.showInterstitialThenStart(MenuNumberLocatorActivity.this, new Intent(MenuNumberLocatorActivity.this, LiveNumberLocationActivity.class), false);
            }
        });

        findViewById(R.id.llLocationFinder).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuNumberLocatorActivity context = MenuNumberLocatorActivity.this;
                // Set before the checks so that a permission result arriving later can resume this
                // same path.
                context.pendingAction = "LocationFinder";
                // both location permissions must be granted before continuing
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) + ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only
                    // when both are granted; one denial gives -1 and this request runs, its answer
                    // arriving in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
                } else if (LocationServiceChecker.isLocationEnabled(context)) {
                    AdsManager.showInterstitialThenStart(context, new Intent(context, GPSLocationActivity.class), false);
                } else if (!context.isFinishing()) {
                    // Services are off: offer the location settings, unless the activity is
                    // already finishing and can no longer show a dialog.
                    context.showGpsDisabledDialog();
                }
            }

        });

        findViewById(R.id.llStdCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Set before the launch so the shared codeFinder value already reads "FindSTD"
                // when the next screen starts; the ISD entry sets "FindISD" the same way.
                SharedState.codeFinder = "FindSTD";
                AdsManager.showInterstitialThenStart(MenuNumberLocatorActivity.this, new Intent(MenuNumberLocatorActivity.this, FindSTDCodeActivity.class), false);

            }
        });

        findViewById(R.id.llIsdCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SharedState.codeFinder = "FindISD";
                AdsManager.showInterstitialThenStart(MenuNumberLocatorActivity.this, new Intent(MenuNumberLocatorActivity.this, FindISDCodeActivity.class), false);
            }
        });

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Created enabled, so the dispatcher hands every back press to it instead of finishing the
        // activity by default; leaving the screen then depends on what
        // AdsManager.showInterstitialAd does.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                AdsManager.showInterstitialAd(MenuNumberLocatorActivity.this);
            }
        };
        dispatcher.addCallback(callback);




    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 is the location permission request of the location finder
        if (requestCode == 123) {
            // Only the first entry, fine location, is checked. An interrupted request gives empty
            // arrays and counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resumes the location finder only when the grant came from its tap, repeating the
                // same service check and dialog fallback as the click handler.
                if (this.pendingAction.equals("LocationFinder")) {
                    if (LocationServiceChecker.isLocationEnabled(this)) {
                        AdsManager.showInterstitialThenStart(this, new Intent(this, GPSLocationActivity.class), false);
                    } else if (!isFinishing()) {
                        showGpsDisabledDialog();
                    }
                }

            } else {
                // A refused fine location grant, or an empty result, shows a custom dialog built
                // from permission_dialog instead of retrying the request.
                Dialog dialog = new Dialog(this);
                // FEATURE_NO_TITLE must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back presses and outside touches leave it open; only its two
                // buttons close it.
                dialog.setCancelable(false);
                dialog.setTitle("Permission Needed");
                dialog.setContentView(R.layout.permission_dialog);
                // findViewById on the dialog searches its content view, so the two lookups below
                // depend on setContentView having run.
                dialog.show();
                TextView okView = dialog.findViewById(R.id.tvOk);
                dialog.findViewById(R.id.tvCancel).setOnClickListener(new DismissDialogClickListener(dialog));

                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Opens this app's details page in system settings, where the permission
                        // can be granted, and finishes this menu afterwards.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        MenuNumberLocatorActivity.this.startActivity(intent);
                        MenuNumberLocatorActivity.this.finish();
                    }
                });
            }
        }
    }

    /**
     * Offers to open location settings when location services are off; both callers check
     * isFinishing before calling it.
     */
    public final void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.no_gps)).setCancelable(false).setPositiveButton(getResources().getString(R.string.enable_gps), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                MenuNumberLocatorActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.compass_cancel), new CancelDialogClickListener());
        AlertDialog dialog = builder.create();
        builder.setCancelable(false);
        dialog.show();
    }

}
