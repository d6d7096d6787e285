package com.ap.service.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.ap.Enums;
import com.ap.utils.App;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for one location fix, then unregisters itself. It broadcasts the finished-searching
 * intent with latitude and longitude on success, and without them on unavailability or timeout.
 * Broadcasts go out only while notify is set, except the timeout report, which is always sent.
 */
final class APLocationListener implements LocationListener {
    private final Context context;
    private final LocationManager locationManager;
    private boolean notify;
    private boolean obtainedFix;
    private final Timer timer;

    /**
     * Each instance starts its own daemon Timer, so a pending timeout never keeps the process
     * alive. The timer is cancelled when a fix arrives; otherwise the timeout task runs 30 s
     * (30 * 1000 ms) later.
     */
    public APLocationListener(Context context, LocationManager locationManager, boolean locationDiscoveryNotify){
        this.context = context;
        this.locationManager = locationManager;
        setNotify(locationDiscoveryNotify);

        // Create a timer task that will auto stop watching for a lock after 30 seconds have elapsed
        timer = new Timer(true);

        //schedule it to fire off in 30 sec
        timer.schedule(new LocationTimeoutTask(), 30 * 1000);
    }


    /** When we get a location update, post out the new information. */
    @Override public void onLocationChanged(Location location) {
        // Remember that a fix was obtained so later status changes do not report unavailability.
        setObtainedFix(true);
        timer.cancel();

        double lat = location.getLatitude();
        double lng = location.getLongitude();
        App.i(APLocationListener.class, "APLocationListener#onLocationChanged - Location lock found for Lat: " + lat + "; Long: " + lng);

        // Updates are removed on the first fix, so at most one location is broadcast per
        // registration.
        stopListening();

        if (notify) {
            Intent intent = new Intent(Enums.AppIntent.LOCATION_FINISHED_SEARCHING_INTENT.toString());
            intent.putExtra(Enums.AppIntent.LOCATION_LATITUDE.toString(), lat);
            intent.putExtra(Enums.AppIntent.LOCATION_LONGITUDE.toString(), lng);
            context.sendBroadcast(intent);
        }
    }

    @Override public void onProviderDisabled(String provider) {}
    @Override public void onProviderEnabled(String provider) {}
    @Override public void onStatusChanged(String provider, int status, Bundle extras)
    {
        App.i(APLocationListener.class, "APLocationListener#onStatusChanged: " + provider + " - " + status);
        // Only the first TEMPORARILY_UNAVAILABLE before any fix counts. After a fix, later status
        // calls neither stop listening again nor report.
        if (
             // temporarily was unable to determine location
             status == LocationProvider.TEMPORARILY_UNAVAILABLE
                // see if we have obtained fix (since sometimes we get multiple calls to this method)
            && !hasObtainedFix()
        ) {
            stopListening();

            if (notify)
                reportUnavailability();
        }
    }

    /** Stop the listener so we do not use resources. */
    private void stopListening() {
        locationManager.removeUpdates(this);
    }

    /** Report that the location cannot be found. */
    private void reportUnavailability()
    {
        Intent i = new Intent(Enums.AppIntent.LOCATION_FINISHED_SEARCHING_INTENT.toString());
        context.sendBroadcast(i);
    }

    /** Our timer to stop checking for location after 30 seconds. */
    private final class LocationTimeoutTask extends TimerTask
    {
        /**
         * Clearing notify first silences any fix that arrives after the timeout. The
         * unavailability broadcast is sent here only when no fix arrived first, since a fix
         * cancels the timer.
         */
        @Override public void run()
        {
            App.i(APLocationListener.class, "LocationTimeoutTask#run - Location checker has timed out.");
            setNotify(false);
            stopListening();
            reportUnavailability();
        }
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setObtainedFix(boolean obtainedFix) {
        this.obtainedFix = obtainedFix;
    }

    public boolean hasObtainedFix() {
        return obtainedFix;
    }
}
