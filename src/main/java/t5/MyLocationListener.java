/*
 * Shows a short toast with the latitude and longitude each time the map's my-location layer
 * reports a new position. It keeps nothing beyond the context it needs for the toast.
 */
package t5;

import android.content.Context;
import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;

/**
 * Shows the position the map's my-location layer reports.
 */
public final class MyLocationListener implements GoogleMap.OnMyLocationChangeListener {
    public final Context context;

    public MyLocationListener(Context context) {
        this.context = context;
    }

    @Override
    public void onMyLocationChange(Location location) {
        Toast.makeText(context, "My location: " + location.getLatitude() + ", " + location.getLongitude(),
                Toast.LENGTH_SHORT).show();
    }
}
