/*
 * Downloads the local weather for the current location and loads weather and wind icon bitmaps
 * from the app's assets. downloadLocalWeather works in one pass. It picks a postal code (falling
 * back to a resource default), escapes it, and adds location and metric parameters to a base URL
 * that a system property can override. It then sends a GET, checks the response and parses it,
 * copies the radar media URL into the result, stores it under the escaped postal code, and fires
 * the widget update intent. Every failure along the way is logged and returns null. The icon
 * methods build a path under WEATHER_ICONS_DIRECTORY and return null when the asset cannot be
 * opened.
 */
package com.ap.service.weather;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import com.ap.model.Location;
import com.ap.model.weather.LocalWeather;
import com.ap.model.weather.WeatherTransport;
import com.ap.receiver.WidgetProvider;
import com.ap.service.WebService;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.WeatherStore;
import com.ap.service.store.helpers.LocationHistoryHelper;
import com.ap.utils.App;
import com.ap.utils.FileUtilities;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mnn.Android.R;

import org.apache.http.HttpResponse;

public class WeatherService {
    /**
     * Path relative to the asset root; for example, icon number 7 resolves to
     * "weather_icons/7.png".
     */
    public static final String WEATHER_ICONS_DIRECTORY = "weather_icons/";

    public static final LocalWeather downloadLocalWeather(final Context context) {
        App.i(WeatherService.class, "WeatherService#downloadLocalWeather - Downloading local weather.");

        // Load current location
        final LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(context);
        Location location = locationHistoryHelper.loadCurrentLocation();
        // With no stored location, a fresh Location carrying only the default postal code from
        // resources is used; nothing else on it is set.
        if (location == null) {
            App.w(WeatherService.class, "WeatherService#downloadLocalWeather - No location specified; Use default postal/zip code.");
            location = new Location();
            location.setPostalCode(context.getString(R.string.default_zip_postal));
        }

        // Escape postal code
        String postalCode = location.getPostalCode();
        try {
            // If encoding fails, the raw postal code carries on unescaped and is still sent.
            postalCode = URLEncoder.encode(postalCode, "ASCII");
        } catch (UnsupportedEncodingException ex) {
            // This can be ignored
            App.e(WeatherService.class, ex);
        }
        // URLEncoder writes a space as '+', and this loop rewrites each '+' as "%20". For example,
        // "SW1A 1AA" becomes "SW1A+1AA" and then "SW1A%201AA". A literal '+' in the input was
        // already encoded as "%2B", so only spaces are affected.
        StringBuilder postalCodeFixed = new StringBuilder();
        for (int index = 0; index < postalCode.length(); index++) {
            char cvalue = postalCode.charAt(index);
            if (cvalue == '+') {
                postalCodeFixed.append("%20");
            } else postalCodeFixed.append(postalCode.charAt(index));
        }
        postalCode = postalCodeFixed.toString();
        App.d(WeatherService.class, "WeatherService#downloadLocalWeather - postalCode is: " + postalCode);

        // Obtain weather unit preference
        final UserProfileStore userProfileStore = new UserProfileStore(context);
        // The unit preference is sent as its string form in the metric query parameter.
        final String metric = String.valueOf(userProfileStore.getWeatherUnitPreference());

        // Build url
        String url = System.getProperty("ap.weather.url", context.getString(R.string.accu_weather_url));
        url = WebService.addParameterToUrl(url, "location", postalCode);
        url = WebService.addParameterToUrl(url, "metric", metric);
        HttpResponse response = null;
        try {
            response = WebService.sendGetRequest(context, url, false);
        } catch (Exception ex) {
            App.e(WeatherService.class, "WeatherService#downloadLocalWeather - couldn't download local weather!!!", ex);
        }
        // A send that threw or returned nothing ends here, before anything is stored or any widget
        // is notified.
        if (response == null) return null;

        // Get response stream
        InputStream inputStream;
        try {
            inputStream = WebService.getInputStream(response);
        } catch (Exception ex) {
            App.e(WeatherService.class, ex);
            return null;
        }
        if (inputStream == null) return null;

        // Check that the request was successful
        if (!WebService.isSuccessfulResponse(url, response)) {
            App.e(WeatherService.class, "WeatherService#downloadLocalWeather - Unsuccessful weather request.");
            return null;
        }

        // Parse response
        WeatherTransport transport;
        try {
            transport = WeatherParser.parse(context, inputStream);
        } catch (Exception ex) {
            App.e(WeatherService.class, ex);
            return null;
        }
        // The transport must have radar media set, or this throws. A failure feed has no local
        // weather.
        final LocalWeather localWeather = transport.getLocalWeather();
        if (localWeather == null) return null;
        localWeather.setRadarImageUrl(transport.getRadarMedia().getUrl());

        // Store local weather on device
        WeatherStore.store(context, localWeather, postalCode);

        // Update widgets
        PendingIntent pendingIntent = WidgetProvider.createUpdateIntent(context);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException ex) {
            // A cancelled intent is only logged; the downloaded weather is still returned.
            App.e(WeatherService.class, ex);
        }
        return localWeather;
    }

    /**
     * Opens "weather_icons/<iconNumber>.png"; a missing asset is logged and yields null instead of
     * an exception.
     */
    public static Bitmap getWeatherIcon(final Context context, final int iconNumber) {
        InputStream stream = null;
        try {
            stream = context.getAssets().open(WEATHER_ICONS_DIRECTORY + iconNumber + ".png");
        } catch (Exception ex) {
            App.e(WeatherService.class, "Error obtaining icon: " + iconNumber, ex);
        }
        if (stream != null) {
            return FileUtilities.getBitmapFromStream(stream);
        }
        // No icon available
        return null;
    }

    public static Bitmap getWindIcon(final Context context, final String direction) {
        // Lower-casing maps a direction such as "NE" to "weather_icons/wind_ne.png"; direction
        // must be non-null or this line throws.
        final String dir = direction.toLowerCase();
        InputStream stream = null;
        try {
            stream = context.getAssets().open(WEATHER_ICONS_DIRECTORY + "wind_" + dir + ".png");
        } catch (Exception ex) {
            App.e(WeatherService.class, ex);
        }
        if (stream != null) {
            return FileUtilities.getBitmapFromStream(stream);
        }
        // No icon available
        return null;
    }
}
