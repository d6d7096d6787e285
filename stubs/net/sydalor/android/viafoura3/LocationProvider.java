// Stand-in for the unserved comments SDK: its location helper, keeping the last fix the location
// manager reports (read into analytics events).
package net.sydalor.android.viafoura3;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public final class LocationProvider implements LocationListener {
    public static LocationProvider instance;

    public LocationManager locationManager;
    public Location location;

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }
}
