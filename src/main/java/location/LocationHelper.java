package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * The device's current position from the LocationManager: the last known fix of the GPS
 * provider, else of the network provider. Each enabled provider is also asked for one fresh fix,
 * so that a later LocationHelper finds one when none was known yet.
 */
public final class LocationHelper implements LocationListener {
    public final LocationManager manager;
    public boolean canGetLocation;
    public boolean gpsEnabled;
    public Location location;
    public double latitude;
    public double longitude;

    public LocationHelper(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = LocationServiceChecker.isGpsEnabled(context);
        canGetLocation = LocationServiceChecker.isLocationEnabled(context);
        if (!canGetLocation) {
            return;
        }
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
                    if (location == null) {
                        location = manager.getLastKnownLocation(provider);
                    }
                }
            }
        } catch (SecurityException e) {
            canGetLocation = false;
        }
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        location = newLocation;
        latitude = newLocation.getLatitude();
        longitude = newLocation.getLongitude();
        manager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
