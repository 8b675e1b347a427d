/*
 * Hosts the layout's SupportMapFragment. onCreate requests the map asynchronously, and onMapReady
 * stores it in map, then applies the SharedState map type, traffic flag and my-location flag.
 * Until that callback runs, map is null, and onMyLocation_CheckBox and onTraffic_CheckBox only
 * show a map-not-ready toast. The handlers ignore their view arguments and reread SharedState, so
 * its fields must be updated before they are called.
 */
package com.velledor.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.SharedState;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.madhuvan.mobile.number.locationtracker.R;

import app.ads7.AdsManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import p6.PermissionRationaleDialog;
import t5.MyLocationListener;

/**
 * Map screen with a map type taken from SharedState.mapType, a traffic layer following
 * SharedState.trafficEnabled and a my-location layer that depends on location permission.
 */
public class TrafficFinderMainActivity extends FragmentActivity
        implements OnMapReadyCallback, AdapterView.OnItemSelectedListener {
    /**
     * Set only in onMapReady. The other methods that use it check it for null first.
     */
    public GoogleMap map;

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_finder_main);
        AdsManager.showNativeAds(this, 120, 1, true);
        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The fullscreen flag is applied only below Android 10 (API 29). On Q and later the window
        // keeps its default flags.
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion < Build.VERSION_CODES.Q) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later to onMapReady on this activity, so nothing that needs the map
        // can run in onCreate.
        mapFragment.getMapAsync(this);
        // Registered without a lifecycle owner. Back then shows an interstitial instead of
        // finishing the activity.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(TrafficFinderMainActivity.this);
            }
        });
    }

    /**
     * The view is unused. The outcome rests on SharedState.myLocationEnabled, which must already
     * hold the new checkbox state when this runs.
     */
    public void onMyLocation_CheckBox(View view) {
        checkLocationPermission();
    }

    /**
     * Until onMapReady has stored the map, this only shows a toast. With location permission the
     * map's my-location layer is set to SharedState.myLocationEnabled. Only when
     * SharedState.myLocationEnabled is true can it lead to a rationale dialog or a permission request.
     */
    public final void checkLocationPermission() {
        if (map == null) {
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (SharedState.myLocationEnabled) {
            int status = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // Only fine location counts here; coarse permission alone does not turn the layer on
            // in this branch.
            if (status == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            } else {
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (shouldShowRationale) {
                    // The dialog receives request code 1, the same code as the direct request
                    // below, with finish set to false.
                    Bundle arguments = new Bundle();
                    arguments.putInt("requestCode", 1);
                    arguments.putBoolean("finish", false);
                    PermissionRationaleDialog dialog = new PermissionRationaleDialog();
                    dialog.setArguments(arguments);
                    dialog.show(getSupportFragmentManager(), "dialog");
                } else {
                    ActivityCompat.requestPermissions(
                            TrafficFinderMainActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1);
                }
            }
        } else {
            // Either fine or coarse permission is enough to turn the layer off. With neither, the
            // layer is left as it is.
            int fineLocationStatus = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocationStatus = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (fineLocationStatus == PackageManager.PERMISSION_GRANTED
                    || coarseLocationStatus == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(false);
            }
        }
    }

    /**
     * The selected position is ignored, so SharedState.mapType must already hold the new label when this runs.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position,
                                     long id) {
        applyMapType();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // applyMapType runs now that map is set, so the SharedState type takes effect before the
        // padding and layers below.
        applyMapType();
        // Padding is in pixels, in left, top, right, bottom order, so this insets the map's
        // controls by 10 pixels at the top and right.
        map.setPadding(0, 10, 10, 0);

        if (map == null) {
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT)
                    .show();
        } else {
            map.setTrafficEnabled(SharedState.trafficEnabled);
        }
        // This can open the rationale dialog or a permission request when
        // SharedState.myLocationEnabled is true and fine location is missing.
        checkLocationPermission();

        int fineLocationPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Fine or coarse permission is enough here, unlike checkLocationPermission, which needs
        // fine location to turn the layer on.
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            map.setMyLocationEnabled(SharedState.myLocationEnabled);
            // The listener is attached only if a location permission was already granted when the
            // map became ready. A grant that arrives later does not attach it here.
            map.setOnMyLocationChangeListener(new MyLocationListener(this));
            // This second mapping of the label covers only normal, hybrid, satellite and terrain.
            // With the none_map label nothing matches, so the MAP_TYPE_NONE set earlier by
            // applyMapType stays.
            if (SharedState.mapType.equals(getString(R.string.normal)))
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            else if (SharedState.mapType.equals(getString(R.string.hybrid)))
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            else if (SharedState.mapType
                    .equals(getString(R.string.satellite)))
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            else if (SharedState.mapType.equals(getString(R.string.terrain)))
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        }
    }

    /**
     * The traffic layer follows SharedState.trafficEnabled, not the state of the view passed in.
     */
    public void onTraffic_CheckBox(View view) {
        if (map == null) {
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT)
                    .show();
        } else {
            map.setTrafficEnabled(SharedState.trafficEnabled);
        }
    }

    /**
     * SharedState.mapType is compared with localized label strings, so an unmatched label leaves the map type
     * unchanged. A null SharedState.mapType throws.
     */
    public final void applyMapType() {
        // A call that returns here before the map exists is made up for by onMapReady, which calls
        // this method once the map arrives.
        if (map == null)
            return;
        String mapType = SharedState.mapType;
        if (mapType.equals(getString(R.string.normal)))
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        else if (mapType.equals(getString(R.string.terrain)))
            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        else if (mapType.equals(getString(R.string.satellite)))
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        else if (mapType.equals(getString(R.string.none_map)))
            map.setMapType(GoogleMap.MAP_TYPE_NONE);
        else if (mapType.equals(getString(R.string.hybrid)))
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
    }
}
