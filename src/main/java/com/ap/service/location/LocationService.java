/*
 * Finds the device's location and resolves postal codes or coordinates into model locations
 * through the content API. getCurrentLocation returns a last-known fix that is under 30 minutes
 * old; otherwise it starts a background thread with its own Looper that registers an
 * APLocationListener and returns null, leaving the listener to handle the later update. That
 * listener is kept in a static field so unregisterForLocationUpdates can remove it and clear it.
 * queryPostal and queryLatitudeLongitude each build a signed GET URL and share getLocation, which
 * picks the response parser by a query-type constant.
 */
package com.ap.service.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.ap.model.Edition;
import com.ap.service.AuthenticationService;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.WebService;

import java.io.InputStream;

import org.apache.http.HttpResponse;

public class LocationService {

	/**
	 * Query-type keys passed to getLocation to choose which LocationParser method reads the
	 * response body.
	 */
	private static final int POSTAL_QUERY = 0;
	private static final int LAT_LONG_QUERY = 1;
	
	/**
	 * Most recently registered listener, shared between the update thread and
	 * unregisterForLocationUpdates; null before any registration and after unregistering.
	 */
	private static APLocationListener locationListener = null;

	private static final Logger logger = new Logger(LocationService.class);

	/**
	 * Returns null when no enabled provider matches the criteria, and also when no fresh fix
	 * exists, in which case updates are requested asynchronously and the notify flag is handed to
	 * the listener.
	 */
	public static Location getCurrentLocation(final Context context, final boolean notify) {
		final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
		criteria.setCostAllowed(false);
	    // Passing true limits the choice to providers that are currently enabled.
	    final String providerName = locationManager.getBestProvider(criteria, true);

	    if (providerName == null) {
	    	return null;
	    } else {
	    	Location location = locationManager.getLastKnownLocation(providerName);
	    	if (location != null) {
	    		Log.i("LocationService#getCurrentLocation", "Last known location is not null.");
	    		// 1800000 ms is 30 minutes; for example, a fix taken 20 minutes ago passes and is
	    		// returned, while one taken 40 minutes ago falls through to requesting updates.
	    		if (location.getTime() > System.currentTimeMillis() - 1800000) {
	    			Log.i("LocationService#getCurrentLocation", "Last known location was obtained less than 30 min ago; Use this location.");
	    			return location;
	    		}
	    	}
	    	
	    	(new Thread(new Runnable() {
	    		@Override
	    		public void run() {
	    			Log.i("LocationService#getCurrentLocation", "Register for location updates.");
	    			APLocationListener locaionListener = new APLocationListener(context, locationManager, notify);
	    			setLocationListener(locaionListener);
	    			// The new thread has no Looper, so one is prepared before
	    			// requestLocationUpdates, which delivers callbacks on the calling thread's
	    			// Looper; loop() then blocks this thread while it dispatches them.
	    			Looper.prepare();
	    			// A minimum time and distance of 0 request every update the provider produces.
	    			locationManager.requestLocationUpdates(providerName, 0, 0, locaionListener);
	    			Looper.loop();
	    		}
	    	})).start();
	    }
	    
	    // Reached after the update thread has started, so the caller gets null and must rely on
	    // the listener.
	    return null;
	}
	
	/**
	 * Does nothing when no listener is stored.
	 */
	public static void unregisterForLocationUpdates(Context context) {
		APLocationListener listener = getLocationListener();
		if (listener != null) {
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			locationManager.removeUpdates(listener);
			setLocationListener(null);
		}
	}
	
	public static com.ap.model.Location queryPostal(Context context, String postalCode) {
		logger.d(new StringBuilder().append("postalCode: ").append(postalCode).toString());
		String url = new StringBuilder().append(WebService.getContentApiBaseUrl(context)).append("/querypostal").toString();
		// The base URL is signed first, and the postal_code parameter is appended to the signed
		// URL afterwards.
		url = AuthenticationService.signGetRequest(context, url);
		url = WebService.addParameterToUrl(url, "postal_code", postalCode);
		return getLocation(context, url, POSTAL_QUERY);
	}
	
	public static com.ap.model.Location queryLatitudeLongitude(Context context, double latitude, double longitude) {
		String url = new StringBuilder().append(WebService.getContentApiBaseUrl(context)).append("/queryloc").toString();
		url = AuthenticationService.signGetRequest(context, url);
		url = WebService.addParameterToUrl(url, "lat", String.valueOf(latitude));
		url = WebService.addParameterToUrl(url, "long", String.valueOf(longitude));
		return getLocation(context, url, LAT_LONG_QUERY);
	}
	
	/**
	 * Returns null when the request throws, yields no response, is not successful, fails to parse,
	 * or when the key matches neither query type; on a failed response the body is logged, and the
	 * stream is closed in every case.
	 */
	private static com.ap.model.Location getLocation(Context context, String url, int queryTypeKey) {
		logger.d("url: " + url);
		HttpResponse response = null;
		InputStream inputStream = null;
		com.ap.model.Location location = null;
		try {
			response = WebService.sendGetRequest(context, url, false);
		} catch (Exception e) {
			Log.e("LocationService#getLocation", "couldn't get location!!!");
		}
		if (response != null) {
			Log.i("LocationService#getLocation", "Location Download Status: " + response.getStatusLine().getStatusCode());
			try {
				inputStream = response.getEntity().getContent(); 
				if (WebService.isSuccessfulResponse(url, response)) {
					if (queryTypeKey == POSTAL_QUERY) {
						location = LocationParser.parsePostalLocation(inputStream);
					} else if (queryTypeKey == LAT_LONG_QUERY) {
						location = LocationParser.parseLatLongLocation(inputStream);
					}
				} else {
					logger.e(new StringBuilder().append("Failed downloading location: ").append(IOUtility.toString(inputStream)).toString());
				}
			} catch (Exception e) {
				logger.e(new StringBuilder().append("Error parsing location response: ").append(e.getMessage()).toString());
			} finally {
				IOUtility.safeClose(inputStream);
			}
		}
		return location;
	}
	
    public static boolean isUsLocale(Edition locale) {
    	// True for any edition whose key contains "US" anywhere in it; a null edition gives false.
    	return locale != null && locale.getKey().contains("US");
	}

	private static void setLocationListener(APLocationListener locationListener) {
		LocationService.locationListener = locationListener;
	}

	private static APLocationListener getLocationListener() {
		return locationListener;
	}
}
