/*
 * These tests cover GPSLocationActivity: it shows the device position and geocoded address, offers
 * the location settings when GPS is off, and stops its location retries once destroyed. They also
 * cover the traffic-finder screens, where MenuTrafficFinderActivity records the map type and the
 * traffic and my-location choices and TrafficFinderMainActivity applies them to its GoogleMap.
 * Those choices live in static SharedState fields, which setUp resets. ShadowSharedGeocoder
 * returns one shared list to every Geocoder.
 */
package com.velledor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.activity.SharedState;
import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.GoogleMap;
import com.madhuvan.mobile.number.locationtracker.R;

import com.velledor.Ads.AdsActivity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpsTrafficTest.ShadowSharedGeocoder.class)
public class GpsTrafficTest {
    /** The screen makes a new Geocoder per lookup; this one answers every instance alike. */
    @Implements(Geocoder.class)
    public static class ShadowSharedGeocoder {
        /**
         * The list is static so a test can set it before the activity creates its Geocoder. It
         * defaults to an empty list, meaning no address.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        SplashActivity.instance = null; // loads native-lib, as the launch does, before AdsConstantClass needs it
        app = RuntimeEnvironment.getApplication();
        // SharedState is static and outlives each activity, so traffic and my-location are
        // switched off and the map type is set back to "Normal".
        SharedState.trafficEnabled = false;
        SharedState.myLocationEnabled = false;
        SharedState.mapType = "Normal";
    }

    /**
     * Both location permissions are granted to the application. The rationale test skips this step
     * to reach the path where permission is missing.
     */
    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void gpsScreenShowsTheDevicePosition() {
        grantLocation();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(28.6139);
        location.setLongitude(77.209);
        // The location is fed to the shadow LocationManager before the screen is built, so the
        // screen finds it when it asks.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Janpath, New Delhi");
        address.setLocality("New Delhi");
        address.setAdminArea("Delhi");
        address.setCountryName("India");
        ShadowSharedGeocoder.addresses = Collections.singletonList(address);

        GPSLocationActivity activity = Robolectric.buildActivity(GPSLocationActivity.class).setup().get();

        // Latitude 28.6139 and longitude 77.209 come back as exactly those strings.
        assertEquals("28.6139", ((TextView) activity.findViewById(R.id.tvLatitude)).getText().toString());
        assertEquals("77.209", ((TextView) activity.findViewById(R.id.tvLongitude)).getText().toString());
        assertEquals("Janpath, New Delhi", ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("New Delhi", ((TextView) activity.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("Delhi", ((TextView) activity.findViewById(R.id.tvState)).getText().toString());
        assertEquals("India", ((TextView) activity.findViewById(R.id.tvCountry)).getText().toString());
    }

    @Test
    public void gpsOffOffersTheLocationSettings() {
        grantLocation();
        // With the GPS provider disabled before the screen is built, the screen shows an alert
        // whose positive button opens the location settings.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        GPSLocationActivity activity = Robolectric.buildActivity(GPSLocationActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the button click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void gpsRetriesStopWhenTheScreenIsDestroyed() {
        grantLocation();
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        ActivityController<GPSLocationActivity> screen = Robolectric.buildActivity(GPSLocationActivity.class).setup();
        // Some looper time passes while the screen is up, and then it goes through pause, stop and
        // destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        screen.pause().stop().destroy();
        int listeners = locations.getLocationUpdateListeners().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The listener count taken after destroy must stay the same over the next 7 seconds, so no
        // retry registers another listener once the screen is gone.
        assertEquals(listeners, locations.getLocationUpdateListeners().size());
    }

    @Test
    public void mapFromTheOptionsScreenHoldsTheChoices() {
        grantLocation();
        MenuTrafficFinderActivity options = Robolectric.buildActivity(MenuTrafficFinderActivity.class).setup().get();
        // The test picks Hybrid, ticks traffic and my-location, then opens the map.
        options.findViewById(R.id.tvHybrid).performClick();
        options.findViewById(R.id.cbTraffic).performClick();
        options.findViewById(R.id.cbMyLocation).performClick();
        options.findViewById(R.id.tvShowmap).performClick();

        Intent next = shadowOf(options).getNextStartedActivity();
        assertEquals(TrafficFinderMainActivity.class.getName(), next.getComponent().getClassName());
        // The map screen is built from the intent the options screen started.
        TrafficFinderMainActivity mapScreen = Robolectric.buildActivity(TrafficFinderMainActivity.class, next).setup().get();
        // Idling lets the work posted to the main looper run before map is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(GoogleMap.MAP_TYPE_HYBRID, mapScreen.map.getMapType());
        assertTrue(mapScreen.map.isTrafficEnabled());
        assertTrue(mapScreen.map.isMyLocationEnabled());
    }

    @Test
    public void checkboxesOnASecondVisitSetWhatTheyShow() {
        // After the first visit both SharedState flags are on. On a second screen, clicking both
        // boxes again must leave each box checked and its flag true, so the boxes and the state
        // agree.
        MenuTrafficFinderActivity first = Robolectric.buildActivity(MenuTrafficFinderActivity.class).setup().get();
        first.findViewById(R.id.cbTraffic).performClick();
        first.findViewById(R.id.cbMyLocation).performClick();
        MenuTrafficFinderActivity second = Robolectric.buildActivity(MenuTrafficFinderActivity.class).setup().get();
        second.findViewById(R.id.cbTraffic).performClick();
        second.findViewById(R.id.cbMyLocation).performClick();
        assertTrue(second.trafficCheckBox.isChecked());
        assertTrue(SharedState.trafficEnabled);
        assertTrue(second.myLocationCheckBox.isChecked());
        assertTrue(SharedState.myLocationEnabled);
    }

    @Test
    public void myLocationBoxOnTheReadyMapSwitchesTheLayer() {
        grantLocation();
        TrafficFinderMainActivity mapScreen = Robolectric.buildActivity(TrafficFinderMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With SharedState.myLocationEnabled false, the ready map starts with the my-location
        // layer off.
        assertFalse(mapScreen.map.isMyLocationEnabled());

        SharedState.myLocationEnabled = true;
        // A null view is enough here, because the handler follows SharedState.myLocationEnabled,
        // as the two calls show.
        mapScreen.onMyLocation_CheckBox(null);
        assertTrue(mapScreen.map.isMyLocationEnabled());
        SharedState.myLocationEnabled = false;
        mapScreen.onMyLocation_CheckBox(null);
        assertFalse(mapScreen.map.isMyLocationEnabled());
    }

    @Test
    public void myLocationWithoutPermissionExplainsThenAsks() {
        SharedState.myLocationEnabled = true;
        SharedState.mapType = "Terrain";
        // No permission is granted in this test. With the rationale flag set, the screen shows an
        // explanation dialog tagged "dialog" before it asks for permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        TrafficFinderMainActivity mapScreen = Robolectric.buildActivity(TrafficFinderMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The stored map type "Terrain" becomes MAP_TYPE_TERRAIN, and the layer stays off without
        // permission.
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, mapScreen.map.getMapType());
        assertFalse(mapScreen.map.isMyLocationEnabled());
        DialogFragment rationale = (DialogFragment) mapScreen.getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) rationale.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button of the rationale dialog asks for the permission with request code 1.
        assertEquals(1, shadowOf(mapScreen).getLastRequestedPermission().requestCode);
    }
}
