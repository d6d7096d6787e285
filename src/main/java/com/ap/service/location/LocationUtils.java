package com.ap.service.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.ap.model.Edition;
import com.ap.service.AuthenticationUtils;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.utils.App;
import com.ap.utils.GlobalThreadPool;

import java.io.InputStream;

import org.apache.http.HttpResponse;

/**
 * Device location lookup and the web queries that turn coordinates or a postal code into a
 * location.
 */
public class LocationUtils {
    private static final Logger logger = new Logger(LocationUtils.class);

    // location query constants
    private static final int POSTAL_QUERY = 0;
    private static final int LAT_LONG_QUERY = 1;

    // Keeps track of the listener to turn off when unregistering for location updates
    private static APLocationListener locationListener;


    /**
     * Gets the current location of the device.
     *
     * @param context
     * @return null if the location is not currently available, if it is found
     * then it is returned.
     */
    public static Location getCurrentLocation(final Context context, final boolean notify)
    {
        // Acquire a reference to the system Location Manager
        final LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria locationCriteria = new Criteria();
        locationCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
        locationCriteria.setPowerRequirement(Criteria.POWER_MEDIUM);
        locationCriteria.setCostAllowed(false);

        // determine the provider
        final String providerName = locationManager.getBestProvider(locationCriteria, true);
        Location lastLoc = null;


        if (providerName != null)
        {
            lastLoc = locationManager.getLastKnownLocation(providerName);
            if (lastLoc != null)
            {
                App.i(LocationUtils.class, "LocationService#getCurrentLocation - Last known location is not null.");
                //If last known location occurred less than 30 minutes ago
                if (lastLoc.getTime() > System.currentTimeMillis() - 30 * 60 * 1000)
                {
                    // the last known location was obtained less than 30 min ago.
                    App.i(LocationUtils.class, "LocationService#getCurrentLocation - Last known location was obtained less than 30 min ago; Use this location.");
                    return lastLoc;
                }
            }

            // requestLocationUpdates needs a Looper on the calling thread for its callbacks. This
            // pool thread therefore prepares one and then blocks in loop() indefinitely, because
            // nothing here quits it.
            GlobalThreadPool.run(new Runnable() {
                @Override
                public void run()
                {
                    App.i(LocationUtils.class, "LocationService#getCurrentLocation - Register for location updates.");
                    final APLocationListener locaionListener = new APLocationListener(context, locationManager, notify);

                    // Store reference to the listener to unregister later when location is found.
                    setLocationListener(locaionListener);

                    // setting up the threading
                    Looper.prepare();
                    locationManager.requestLocationUpdates(providerName, 0,  0, locaionListener);
                    Looper.loop();
                }
            });
            // A stale last known location is not returned; updates are awaited instead.
            lastLoc = null;
        }
        return lastLoc;
    }

    /**
     * Does nothing if no listener is stored. Otherwise it removes updates and clears the reference
     * so that a second call is a no-op.
     */
    public static void unregisterForLocationUpdates(Context context)
    {
        APLocationListener listener = getLocationListener();
        if (listener != null){
            LocationManager locationManager =
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(listener);
            setLocationListener(null);
        }
    }

    /**
     * Gets the location associated with the specified postal code.
     *
     * @param context
     * @param postalCode  location by postal code
     * @return The response holding the location that was found, or null if no location was found
     */
    public static LocationResponse queryPostal(Context context, String postalCode)
    {
        logger.d("postalCode: " + postalCode);

        String url = WebService.getContentApiBaseUrl(context) + "/querypostal";
        url = AuthenticationUtils.signGetRequest(context, url);
        // The postal code is added after signing and URL-encoded, whereas the lat/long values are
        // added unencoded.
        url = WebService.addParameterToUrlEncoded(url, "postal_code", postalCode);

        return getLocation(context, url, POSTAL_QUERY);
    }

    /**
     * Gets the location associated with the specified latitude and longitude.
     *
     * @param context
     * @param latitude
     * @param longitude
     * @return The response holding the location that was found, or null if no location was found
     */
    public static LocationResponse queryLatitudeLongitude(Context context, double latitude, double longitude)
    {
        String url = WebService.getContentApiBaseUrl(context) + "/queryloc";
        url = AuthenticationUtils.signGetRequest(context, url);
        url = WebService.addParameterToUrl(url, "lat", String.valueOf(latitude));
        url = WebService.addParameterToUrl(url, "long", String.valueOf(longitude));

        return getLocation(context, url, LAT_LONG_QUERY);
    }

    /**
     * Result mapping: an exception while sending or parsing gives Error. A null response, a
     * non-success status, or a parse that found nothing all give NoUs with a null location. A
     * parsed location gives OK.
     */
    private static LocationResponse getLocation(Context context, String url, int queryType) {
        logger.d("url: " + url);

        // Leave this catch for the connectivity exception
        HttpResponse response = null;
        try {
            response = WebService.sendGetRequest(context, url, false);
        } catch (Exception e) {
            App.e(LocationUtils.class, "LocationService#getLocation - couldn't get location!!!", e);
            return new LocationResponse(null, LocationResponse.Response.Error);
        }

        com.ap.model.Location result = null;
        if (response != null) {
            App.i(LocationUtils.class, "LocationService#getLocation - Location Download Status: "
                    + response.getStatusLine().getStatusCode());

            // Grab the response stream
            InputStream limitedStream = null;

            try {

                limitedStream = response.getEntity().getContent();

                // A non-success body is read only for logging, so the query type is irrelevant
                // here.
                if (WebService.isSuccessfulResponse(url, response)) {
                    if (queryType == POSTAL_QUERY)
                        result = LocationParser.parsePostalLocation(limitedStream);
                    else if (queryType == LAT_LONG_QUERY)
                        result = LocationParser.parseLatLongLocation(limitedStream);
                } else {
                    String errorMessage = IOUtility.toString(limitedStream);
                    logger.e("Failed downloading location: " + errorMessage);
                }
            }
            catch (Exception e){
                App.e(LocationUtils.class, e);
                return new LocationResponse(null, LocationResponse.Response.Error);
            }

            finally
            {
                // The stream is closed on every path, including the early return from the catch.
                IOUtility.safeClose(limitedStream);
            }
        }

        LocationResponse.Response response_code = (result == null) ? LocationResponse.Response.NoUs : LocationResponse.Response.OK;

        return new LocationResponse(result, response_code);
    }


    public static class LocationResponse
    {
        public enum Response {
            OK, Error, NoUs
        }

        private com.ap.model.Location location;
        private Response response;

        public LocationResponse(com.ap.model.Location location, Response response){
            this.location = location;
            this.response = response;
        }

        public com.ap.model.Location getLocation() {
            return location;
        }

        public Response getResponse() {
            return response;
        }
    }

    public static boolean isUsLocale(Edition locale)
    {
        // A substring match, so any key containing "US" anywhere counts. A null edition yields
        // false.
        return (locale != null && locale.getKey().contains("US"));
    }

    private static void setLocationListener(APLocationListener locationListener) {
        LocationUtils.locationListener = locationListener;
    }

    private static APLocationListener getLocationListener() {
        return locationListener;
    }
}
