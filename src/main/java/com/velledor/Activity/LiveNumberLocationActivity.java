/*
 * Looks up the operator and region for a typed phone number by matching its leading digits in the
 * mobileNumberfinder table. A CountryCodePicker bound to numberInput supplies the country.
 * lookupNumber validates the input, stores the number, country and prefix in static SharedState
 * fields, and starts CarrierLookupTask for a 10-character entry. The task shows a progress dialog
 * and queries rows for SharedState.numberPrefix on a background thread into numberInfos and
 * cursor. Back on the main thread it fills the network and region views and reveals the result
 * layout. lookupNumber must set countryName and countryCodeWithPlus before onPostExecute reads
 * them.
 */
package com.velledor.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.SharedState;

import app.ads7.AdsManager;
import com.hbb20.CountryCodePicker;
import com.madhuvan.mobile.number.locationtracker.R;
import database.ContactListDatabaseHelper;
import model.NumberInfo;
import base.BaseActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class LiveNumberLocationActivity extends BaseActivity {

    public EditText numberInput;
    public CountryCodePicker countryPicker;

    public TextView networkNameView;
    public TextView regionNameView;

    /**
     * Created in onPreExecute. onPostExecute schedules its dismissal, and onDestroy cancels it if
     * it is still showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Rebuilt by doInBackground for each lookup and read by onPostExecute.
     */
    public ArrayList<NumberInfo> numberInfos;
    /**
     * Stays open from doInBackground until onPostExecute reads its row count and closes it.
     */
    public Cursor cursor;

    /**
     * Set by lookupNumber from the picker. onPostExecute uses countryName as the fallback region
     * and countryCodeWithPlus to choose the "+1" branch.
     */
    public String countryName;
    public String countryCodeWithPlus;

    //--------------------------------------------------------------------------------------------//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_number);
        AdsManager.showNativeAds(this, 120, 1, false);

        numberInput = findViewById(R.id.etNumber);
        countryPicker = findViewById(R.id.spincountry);
        networkNameView = findViewById(R.id.tvNetworkName);
        regionNameView = findViewById(R.id.tvRegionName);

        // Auto formatting stays off: lookupNumber measures numberInput as typed, and separators
        // (e.g. "98100 12345") would fail its 10-character check and its prefix.
        countryPicker.setNumberAutoFormattingEnabled(false);
        countryPicker.registerCarrierNumberEditText(numberInput);

        /* Back press */
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Records the picker's current name code in SharedState; the null check further down
        // applies that same code, upper-cased, back to the picker.
        SharedState.countryNameCode = countryPicker.getSelectedCountryNameCode();

        numberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only the keyboard's Done action starts the lookup.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    lookupNumber();
                }
                // Returning true for every action consumes all editor actions, not only Done.
                return true;
            }
        });

        // The search button runs the same validation and lookup as the keyboard's Done action.
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookupNumber();
            }
        });

        if (SharedState.countryNameCode != null) {
            this.countryPicker.setCountryForNameCode(SharedState.countryNameCode.toUpperCase());
        }


        // The callback is enabled, so the back arrow and system back both end here and the
        // dispatcher's default finish does not run; leaving the screen depends on
        // AdsManager.showInterstitialAd.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(LiveNumberLocationActivity.this);
            }
        });

    }

    //--------------------------------------------------------------------------------------------//

    /* Get operator and region details from mobile number */
    public final class CarrierLookupTask extends AsyncTask<Void, Void, String> {
        /**
         * Refers to the same instance as LiveNumberLocationActivity.this; the methods below take
         * local copies of that reference instead of using this field.
         */
        public final LiveNumberLocationActivity activity = LiveNumberLocationActivity.this;

        /**
         * Runs on the main thread before doInBackground, so the dialog is up while the query runs.
         * Each lookup stores a new dialog in progressDialog, replacing the reference to any
         * earlier one.
         */
        @SuppressLint("WrongConstant")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            LiveNumberLocationActivity activity = LiveNumberLocationActivity.this;
            activity.progressDialog = new ProgressDialog(activity, R.style.MyAlertDialogStyle);
            activity.progressDialog.setTitle("Please Wait");
            activity.progressDialog.setMessage("Fetching search information");
            activity.progressDialog.show();
        }

        @Override
        public String doInBackground(Void... params) {
            // The key is SharedState.numberPrefix as set by lookupNumber: the first 4 characters under +91, the
            // first 3 otherwise. For example, "9876543210" gives 9876 or 987.
            String numberPrefix = SharedState.numberPrefix;
            // Results go into activity fields rather than the return value, which is null whenever
            // the method returns, and onPostExecute reads them from those fields. The prefix is
            // bound as a query parameter, and only rows whose mobilenumber equals it exactly come
            // back; for example, prefix 9876 does not match a stored 987.
            LiveNumberLocationActivity activity = LiveNumberLocationActivity.this;
            activity.numberInfos = new ArrayList<>();

            activity.cursor = ContactListDatabaseHelper.database.rawQuery("SELECT operatorname, statename,iconval,lat,lang FROM mobileNumberfinder WHERE mobilenumber = ?", new String[]{numberPrefix});
            // On an empty result moveToFirst returns false, the loop is skipped, and numberInfos
            // stays empty.
            if (activity.cursor.moveToFirst()) {
                do {
                    NumberInfo numberInfo = new NumberInfo();
                    numberInfo.operatorName = activity.cursor.getString(activity.cursor.getColumnIndex("operatorname"));
                    numberInfo.stateName = activity.cursor.getString(activity.cursor.getColumnIndex("statename"));
                    Integer.parseInt(activity.cursor.getString(activity.cursor.getColumnIndex("iconval")));
                    activity.numberInfos.add(numberInfo);
                } while (activity.cursor.moveToNext());
            }
            return null;
        }

        @SuppressLint({"WrongConstant", "ShowToast"})
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            LiveNumberLocationActivity activity = LiveNumberLocationActivity.this;
            // Instead of closing at once, the dialog is handed to DismissDialogRunnable on a new
            // main-thread Handler after 1000 ms.
            if (activity.progressDialog.isShowing()) {
                new Handler().postDelayed(new DismissDialogRunnable(this), 1000);
            }

            // Zero rows skip the loop and reach the fallback at the end: operator "Unknown" and
            // the country name as region. The cursor is closed once its count is read.
            int count = activity.cursor.getCount();
            activity.cursor.close();
            if (count != 0) {
                // Every row writes the same two views, so with several rows the screen ends up
                // showing the last row's values. Showing llSearchResult on each pass has the same
                // effect as showing it once.
                for (NumberInfo numberInfo : activity.numberInfos) {
                    // Under "+1" the row's state and operator are shown as stored. For any other
                    // country, the region is the state, or the country name when the state is
                    // empty. The operator becomes "Unknown" when the state matches, ignoring case,
                    // one of the names listed below; any other state keeps its operator. For
                    // example, under "+44" a row with state "Texas" shows region "Texas" and
                    // network "Unknown", while under "+1" the same row shows its stored operator.
                    if (activity.countryCodeWithPlus.equalsIgnoreCase("+1")) {
                        activity.regionNameView.setText(numberInfo.stateName);
                        activity.networkNameView.setText(numberInfo.operatorName);
                    } else {
                        String statename = numberInfo.stateName;
                        if (statename.equals("")) {
                            activity.regionNameView.setText(activity.countryName);
                        } else {
                            activity.regionNameView.setText(numberInfo.stateName);
                        }
                        if (statename.equalsIgnoreCase("NewJersey")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Connecticut")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("DistrictOfColumbia")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Alabama")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Maine")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Washington")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Texas")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("California")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("NonGeographic")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Pennsylvania")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("NewYork")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Ohio")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Minnesota")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Illinois")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Louisiana")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Mississippi")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Ontario")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Georgia")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("BritishColumbia")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Michigan")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Florida")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("FreeportNassau")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Maryland")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Bridgetown")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Indiana")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Alabama")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Wisconsin")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Kentucky")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("StJohns")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Virginia")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Colorado")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Delaware")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("WestVirginia")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Wyoming")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Saskathcewan")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Nebraska")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Kansas")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Missouri")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Iowa")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Massachusetts")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("NorthCarolina")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("CharlotteAmalie")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Utah")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("GeorgeTown")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Alberta")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Oklahoma")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Montana")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Quebec")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Tennessee")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Pembroke")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Arkansas")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Arizona")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("NewMexico")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("NewBrunswick")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("Oregon")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("NewHampshire")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("SouthDakota")) {
                            activity.networkNameView.setText("Unknown");
                        } else if (statename.equalsIgnoreCase("BradesEstate")) {
                            activity.networkNameView.setText("Unknown");
                        } else {
                            activity.networkNameView.setText(numberInfo.operatorName);
                        }
                    }
                    activity.findViewById(R.id.llSearchResult).setVisibility(View.VISIBLE);
                }
                // When rows were found, returning here skips the fallback below.
                return;
            }
            activity.networkNameView.setText("Unknown");
            activity.regionNameView.setText(activity.countryName);
            activity.findViewById(R.id.llSearchResult).setVisibility(View.VISIBLE);
        }
    }

    //--------------------------------------------------------------------------------------------//

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
    }

    //--------------------------------------------------------------------------------------------//

    public void lookupNumber() {

        // The country name and code are read before the empty check, so onPostExecute sees the
        // picker's selection from this call. The raw text goes into SharedState.mobileNumber even
        // when it is empty.
        this.countryName = this.countryPicker.getSelectedCountryName();
        this.countryCodeWithPlus = this.countryPicker.getSelectedCountryCodeWithPlus();
        SharedState.mobileNumber = this.numberInput.getText().toString();
        // Empty input shows this message and nothing else.
        if (SharedState.mobileNumber.length() <= 0) {
            Toast.makeText(getApplicationContext(), "Please enter mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        // The selected country is stored in SharedState only for non-empty input.
        SharedState.countryNameCode = this.countryPicker.getSelectedCountryNameCode();
        SharedState.countryCodeWithPlus = this.countryPicker.getSelectedCountryCodeWithPlus();
        String number = SharedState.mobileNumber;
        // The pattern rejects only input made entirely of letters, so mixed text passes; the
        // length must be 7 to 13 characters. For example, "98765abcde" passes, and with "+91" it
        // gets prefix "9876" and a 10-character length, so the lookup runs. "12345" fails and
        // reaches the final toast.
        boolean valid = !Pattern.matches("[a-zA-Z]+", number) && number.length() > 6 && number.length() <= 13;
        if (valid) {
            String codeWithPlus = SharedState.countryCodeWithPlus;
            // The earlier length check guarantees at least 7 characters, so both substrings stay
            // in range. With no code selected, SharedState.numberPrefix keeps its previous value.
            if (codeWithPlus != null) {
                if (codeWithPlus.equalsIgnoreCase("+91")) {
                    SharedState.numberPrefix = SharedState.mobileNumber.substring(0, 4);
                } else {
                    SharedState.numberPrefix = SharedState.mobileNumber.substring(0, 3);
                }
            }
            // getCurrentFocus can return null and make this call throw; the catch prints the
            // exception and the lookup continues.
            try {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // length() counts the raw text. So 7–9 or 11–13 characters pass the check above but
            // still get the toast below.
            if (this.numberInput.length() == 10) {
                // Starts the query off the main thread. A new task object is created for each
                // lookup because an AsyncTask instance can execute only once.
                new CarrierLookupTask().execute();
                return;
            }
            Toast.makeText(getApplicationContext(), "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached by all-letter input or lengths outside 7 to 13.
        Toast.makeText(getApplicationContext(), "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
    }

}
