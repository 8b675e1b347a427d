// Stand-in for the Google Maps SDK (not the real SDK): keeps the settings the app makes and
// states them on a plain coloured placeholder instead of drawing a map.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final String[] TYPE_NAMES = {"None", "Normal", "Satellite", "Terrain", "Hybrid"};
    private static final int[] TYPE_COLORS = {Color.LTGRAY, 0xFFE8F5E9, 0xFF90A4AE, 0xFFD7CCC8, 0xFFB3E5FC};

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final TextView view;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener myLocationListener;
    private String padding = "0, 0, 0, 0";

    GoogleMap(TextView view) {
        this.view = view;
        draw();
    }

    public void setMapType(int type) {
        mapType = type;
        draw();
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        draw();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /** Like the real layer, it needs a location permission to be switched on. */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my-location layer needs a location permission");
        }
        myLocationEnabled = enabled;
        draw();
        reportMyLocation();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding = left + ", " + top + ", " + right + ", " + bottom;
        // Pads the placeholder text view, whereas the real map keeps its controls and camera
        // centre inside the padding.
        view.setPadding(left, top, right, bottom);
        draw();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
        reportMyLocation();
    }

    /** With the layer on, hands the device's last known position to the listener. */
    private void reportMyLocation() {
        if (!myLocationEnabled || myLocationListener == null) {
            return;
        }
        // Reports the last known fix once per call, whereas the real layer keeps calling the
        // listener as the location changes.
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : manager.getProviders(true)) {
            if (location == null) {
                location = manager.getLastKnownLocation(provider);
            }
        }
        if (location != null) {
            myLocationListener.onMyLocationChange(location);
        }
    }

    /**
     * Only recolours and rewrites the text, while the real SDK renders map tiles.
     */
    private void draw() {
        view.setBackgroundColor(TYPE_COLORS[mapType]);
        view.setText("Map placeholder (no map renderer)\nMap type: " + TYPE_NAMES[mapType]
                + "\nTraffic: " + (trafficEnabled ? "on" : "off")
                + "\nMy location: " + (myLocationEnabled ? "on" : "off")
                + "\nPadding: " + padding);
    }
}
