/*
 * Shows the device's coordinates together with the geocoded address, city, state and country for
 * them. onCreate first geocodes the default values in latitude and longitude and then asks
 * LocationHelper for a fix. onResume asks again when GPS is on, or offers a dialog to enable it.
 * fetchLocation copies the fix into latitude and longitude and reposts itself through retryHandler
 * while latitude is exactly 0.0. A nonzero latitude goes to resolveAddress, which fills the six
 * text views; the address fields keep their last geocoded values between calls.
 */
package com.velledor.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import app.ads7.AdsManager;
import com.madhuvan.mobile.number.locationtracker.R;
import location.LocationHelper;
import listener.GpsSettingsListener;
import base.BaseActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GPSLocationActivity extends BaseActivity {

    /**
     * Starting coordinates that the first resolveAddress call in onCreate geocodes and displays;
     * fetchLocation overwrites them once a fix arrives.
     */
    public double longitude = 78.9629;
    public double latitude = 20.5937;

    public TextView latitudeView;
    public TextView longitudeView;
    public TextView addressView;
    public TextView cityView;
    public TextView stateView;
    public TextView countryView;

    /**
     * Filled only from a geocoder result whose first address line is non-empty; null until then.
     */
    public String address;
    public String locality;
    public String adminArea;
    public String countryName;

    /** Runs the fix retries; onDestroy removes those still pending. */
    public Handler retryHandler = new Handler();

    //--------------------------------------------------------------------------------------------//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpslocation);
        AdsManager.showNativeAds(this, 120, 1, false);

        latitudeView = findViewById(R.id.tvLatitude);
        longitudeView = findViewById(R.id.tvLongitude);
        addressView = findViewById(R.id.tvAddress);
        cityView = findViewById(R.id.tvCity);
        stateView = findViewById(R.id.tvState);
        countryView = findViewById(R.id.tvCountry);

        addressView.setSelected(true);

        /* Back press */
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Runs before any fix, so the screen opens with the default coordinates and their address.
        // onResume follows onCreate, so on first start fetchLocation is also called from there
        // when GPS is on.
        resolveAddress();
        fetchLocation();


        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(GPSLocationActivity.this);
            }
        });
    }

    //--------------------------------------------------------------------------------------------//

    @Override
    public void onResume() {
        super.onResume();
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS on, every resume requests a fresh fix. With GPS off, each resume shows a prompt
        // that cannot be cancelled; "Yes" passes the click to GpsSettingsListener with this
        // activity and "No" to CancelClickListener.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fetchLocation();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("Your GPS Location is disabled, Please enable it!")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new GpsSettingsListener(GPSLocationActivity.this))
                    .setNegativeButton("No", new CancelClickListener());
            alertDialogBuilder.create().show();
        }
    }

    //--------------------------------------------------------------------------------------------//

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null clears every runnable and message queued on this handler, which ends any
        // running retry chain.
        retryHandler.removeCallbacksAndMessages(null);
    }

    //--------------------------------------------------------------------------------------------//

    // get latitude, longitude and other info from location
    public void fetchLocation() {
        // Each call builds a new LocationHelper and uses it only when canGetLocation and
        // gpsEnabled are both true; otherwise nothing is updated and no retry is scheduled. When
        // helper.location is null, the helper's own latitude and longitude fields are used as they
        // stand. Any exception is printed and also ends the call without a retry.
        try {
            LocationHelper locationHelper = new LocationHelper(GPSLocationActivity.this);
            if (locationHelper.canGetLocation && locationHelper.gpsEnabled) {
                Location location = locationHelper.location;
                if (location != null) {
                    // The fix is written into the helper and then copied out, so after these steps
                    // the activity's coordinates equal the helper's fields.
                    locationHelper.latitude = location.getLatitude();
                }
                latitude = locationHelper.latitude;
                location = locationHelper.location;
                if (location != null) {
                    locationHelper.longitude = location.getLongitude();
                }
                longitude = locationHelper.longitude;
                // A latitude of exactly 0.0 counts as no fix yet and retries after 700 ms, each
                // time with a new LocationHelper, until a nonzero latitude arrives or the screen
                // is destroyed. A real position at latitude 0 is treated the same way.
                if (latitude == 0.0) {
                    retryHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This method will be executed once the timer is over
                            fetchLocation();
                        }
                    }, 700);
                } else {
                    resolveAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------------------------------------------------------------------------------------//

    // resolve latitude, longitude to country details
    public void resolveAddress() {
        // Asks the platform Geocoder for at most one result at the current coordinates. The four
        // address fields are replaced only when that result has a non-empty first address line;
        // otherwise, or on IOException, they keep earlier values. The views are written in every
        // case, so the coordinates show even without an address; for example, latitude 20.5937 is
        // displayed as "20.5937".
        Geocoder geocoder;
        List<Address> addressList;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                if (addressList.get(0).getAddressLine(0) != null && addressList.get(0).getAddressLine(0).length() > 0) {
                    address = addressList.get(0).getAddressLine(0);
                    locality = addressList.get(0).getLocality();
                    adminArea = addressList.get(0).getAdminArea();
                    countryName = addressList.get(0).getCountryName();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        latitudeView.setText("" + latitude);
        longitudeView.setText("" + longitude);
        addressView.setText(address);
        cityView.setText(locality);
        stateView.setText(adminArea);
        countryView.setText(countryName);
    }
}
