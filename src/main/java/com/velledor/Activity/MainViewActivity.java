/*
 * Hub screen that may show a rate prompt, makes sure the contact list database is in place and
 * opened, and sends each menu tile to its feature screen through
 * AdsManager.showInterstitialThenStart. The rate prompt depends on a static counter in
 * AdsConstantClass, so its value carries across creations of this activity. The traffic tile needs
 * both location permissions and GPS. A missing permission triggers a request whose result arrives
 * in onRequestPermissionsResult, which repeats the GPS check or offers the app settings page.
 * showGpsDialog serves both paths when GPS is off.
 */
package com.velledor.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import java.io.IOException;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;
import app.ads7.DialogCancelListener;
import app.ads7.DialogShowRunnable;
import app.ads7.RateClickListener;
import app.ads7.RatingState;
import base.BaseActivity;
import location.LocationServiceChecker;
import database.ContactListDatabaseHelper;

public class MainViewActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_view);

        AdsManager.showNativeAds(
                this,
                120,
                1,
                false
        );


        RatingState ratingState = new RatingState();
        SharedPreferences prefs = getSharedPreferences("AdsData", MODE_PRIVATE);
        // isRated is kept in the AdsData preferences; once it is true the rate prompt never
        // appears on this screen.
        boolean isRated = prefs.getBoolean("isRated", false);

        // A null or non-positive rateDialogInterval turns the prompt off entirely.
        if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().rateDialogInterval != null && AdsConfigManager.getConfig().rateDialogInterval > 0) {
            if (isRated) {
            } else {

                // The counter counts creations of this screen and wraps at the interval. Example:
                // with interval 3 and the counter at 0, creations give 1, then 2, then 3, which
                // resets to 0 and shows the dialog, so the prompt appears on every third creation.
                AdsConstantClass.interstitialCounter++;
                if (AdsConstantClass.interstitialCounter >= AdsConfigManager.getConfig().rateDialogInterval) {
                    AdsConstantClass.interstitialCounter = 0;
                }


                if (AdsConstantClass.interstitialCounter == 0) {


                    final Dialog dialog = new Dialog(MainViewActivity.this);
                    dialog.setContentView(R.layout.rate_dialog);
                    // Not cancelable, so back or an outside tap cannot close it; only listeners on
                    // its own views act on it.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    if (!dialog.isShowing()) {
                        // The runnable is posted to run 800 ms later on the main looper, while the
                        // view lookups and listeners below run now, before it fires.
                        new Handler(Looper.getMainLooper()).postDelayed(new DialogShowRunnable(dialog), 800);

                    }


                    LinearLayout rateLayout = dialog.findViewById(R.id.LL_Main);
                    TextView noView = dialog.findViewById(R.id.TV_no);

                    noView.setOnClickListener(new DialogCancelListener(dialog));

                    rateLayout.setOnClickListener(new RateClickListener(ratingState, MainViewActivity.this, dialog));
                }
            }
        }

        // The helper and its writable database live in static fields, so this setup runs only
        // while instance is still null.
        if (ContactListDatabaseHelper.instance == null) {
            SQLiteDatabase test = null;
            try {
                // OPEN_READONLY opens the file only to test that it exists and opens; it is
                // closed at once.
                test = SQLiteDatabase
                        .openDatabase(
                                "/data/data/" + (getPackageName()) + "/databases/contactlistdatabase",
                                null, SQLiteDatabase.OPEN_READONLY);
                // Closing leaves test non-null, and that is what marks the file as present for the
                // copy check below; test stays null only when openDatabase threw.
                test.close();
            } catch (SQLiteException ex) {
                System.out.println("contactlistdatabase does not exists");
            }

            // Copy the bundled database when it could not be opened
            if (test == null) {
                try {
                    // A failed copy is only printed; the helper is still created and opened below.
                    ContactListDatabaseHelper.copyDatabase(MainViewActivity.this);
                } catch (IOException io) {
                    System.out.println("contactlistdatabase does not exists ");
                }
            }
            ContactListDatabaseHelper.instance = new ContactListDatabaseHelper(
                    MainViewActivity.this);
            // getWritableDatabase opens the database once here, and the handle is kept in the
            // static field.
            ContactListDatabaseHelper.database = ContactListDatabaseHelper.instance.getWritableDatabase();
        }

        // The toolbar back icon goes through the dispatcher, so it reaches the same exit-dialog
        // callback as the system back.
        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.llNumberLocator).setOnClickListener(v -> AdsManager.showInterstitialThenStart(
                MainViewActivity.this,
                new Intent(MainViewActivity.this, MenuNumberLocatorActivity.class),
                false
        ));

        findViewById(R.id.llMobileTools).setOnClickListener(v -> AdsManager.showInterstitialThenStart(
                MainViewActivity.this,
                new Intent(MainViewActivity.this, MenuDeviceToolsActivity.class),
                false
        ));

        findViewById(R.id.llNearByPlace).setOnClickListener(v -> AdsManager.showInterstitialThenStart(
                MainViewActivity.this,
                new Intent(MainViewActivity.this, NearByPlaceActivity.class),
                false
        ));

        findViewById(R.id.llBankInfo).setOnClickListener(v -> AdsManager.showInterstitialThenStart(
                MainViewActivity.this,
                new Intent(MainViewActivity.this, BankInfoListActivity.class),
                false

        ));

        findViewById(R.id.llSimCardInfo).setOnClickListener(v -> AdsManager.showInterstitialThenStart(
                MainViewActivity.this,
                new Intent(MainViewActivity.this, SIMInfoListActivity.class),
                false
        ));

        findViewById(R.id.llTrafficLocation).setOnClickListener(v -> {
            int fineLocationGranted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocationGranted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
            // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0 only
            // when both are granted. One denial gives -1 and two give -2, and both lead to a
            // request for the two permissions with code 123, which onRequestPermissionsResult
            // matches.
            if (fineLocationGranted + coarseLocationGranted == 0) {
                if (LocationServiceChecker.isGpsEnabled(MainViewActivity.this)) {
                    AdsManager.showInterstitialThenStart(
                            MainViewActivity.this,
                            new Intent(MainViewActivity.this, MenuTrafficFinderActivity.class),
                            false
                    );

                } else {
                    // Skips the GPS dialog when the activity is finishing, since a dialog cannot
                    // be shown on a window that is going away.
                    if(!isFinishing()) showGpsDialog();

                }
            } else ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    123);
        });


        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsConstantClass.showExitDialog(MainViewActivity.this);
            }
        });

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the traffic request code is handled; other codes get the superclass call alone.
        if (requestCode == 123) {
            // Index 0 is fine location, the first permission requested, and 0 means granted. The
            // coarse result is not checked. An interrupted request gives empty arrays and counts
            // as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (LocationServiceChecker.isGpsEnabled(MainViewActivity.this)) {
                    AdsManager.showInterstitialThenStart(
                            MainViewActivity.this,
                            new Intent(MainViewActivity.this, MenuTrafficFinderActivity.class),
                            false

                    );
                } else {
                    if(!isFinishing()) showGpsDialog();

                }
            } else {
                // Denial shows a non-cancelable explanation dialog. requestWindowFeature must come
                // before setContentView, because Android rejects feature requests after content is
                // added.
                final Dialog dialog = new Dialog(MainViewActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setTitle("Permission Needed");
                dialog.setContentView(R.layout.permission_dialog);
                dialog.show();
                TextView okView = dialog.findViewById(R.id.tvOk);
                TextView cancelView = dialog.findViewById(R.id.tvCancel);
                cancelView.setOnClickListener(new DismissClickListener(dialog));
                // OK opens this app's details page in system settings, where permissions can be
                // granted by hand, and finishes this screen; Cancel only dismisses the dialog.
                okView.setOnClickListener(v -> {
                    Intent intent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    finish();
                });
            }
        }
    }

    /**
     * Tells the user GPS is off. The positive button opens the location source settings, and the
     * negative button cancels through CancelClickListener. Setting cancelable false before create
     * keeps back and outside taps from closing the dialog.
     */
    public final void showGpsDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.no_gps))
                .setCancelable(false).setPositiveButton(
                        getResources().getString(R.string.enable_gps),
                        (dialog, id) -> {
                            Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(callGPSSettingIntent);
                        });

        alertDialogBuilder.setNegativeButton(
                getResources().getString(R.string.compass_cancel),
                new CancelClickListener());
        AlertDialog alert = alertDialogBuilder.create();
        alertDialogBuilder.setCancelable(false);
        alert.show();
    }
}
