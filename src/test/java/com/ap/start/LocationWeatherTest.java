package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.FrontpageActivity;
import com.ap.ui.LocationActivity;
import com.ap.ui.WeatherActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Layer B from its start, on the tests' own data set: choosing the United States edition asks for
 * the reader's place; a postal code the service does not know is refused, a known one is kept and
 * the front page follows; the weather screen, from its menu, names that place and shows its weather
 * from the forecast service (ap.weather.url): the current conditions and the five days ahead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class LocationWeatherTest {

    private LocalContentService service;
    private LocalContentService.DataSet data;

    @Before
    public void setUp() throws Exception {
        data = OldApTesting.dataSet();
        service = OldApTesting.startService(new LocalContentService(data));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    private static void lookUp(Activity location, String postal) {
        ((EditText) location.findViewById(R.id.location_postal_code)).setText(postal);
        location.findViewById(R.id.location_search).performClick();
    }

    @Test
    public void theChosenPlaceIsTheWeathersPlace() throws Exception {
        final Activity location = ApStart.chooseEditionB(0);
        assertEquals(LocationActivity.class, location.getClass());
        lookUp(location, "99999");
        OldApTesting.waitFor("the refusal", () -> "Location not found".equals(ShadowToast.getTextOfLatestToast()));
        lookUp(location, "60601");
        Activity front = ApStart.follow();
        assertEquals(FrontpageActivity.class, front.getClass());
        ApStart.waitShown(front, OldApTesting.PHOTO_STORY);

        ApStart.menu(front, "Weather");
        Activity weather = ApStart.follow();
        assertEquals(WeatherActivity.class, weather.getClass());
        ApStart.waitShown(weather, "Light snow");
        assertTrue(ApStart.shows(weather, "Chicago, IL") && ApStart.shows(weather, "Currently: 28\u00b0F"));
        LinearLayout days = (LinearLayout) weather.findViewById(R.id.weather_five_day_forecast);
        assertEquals(5, days.getChildCount());
        String fifth = new SimpleDateFormat("EEE", Locale.US).format(new Date(data.weather.get(0).days.get(4).date));
        assertNotNull(ApStart.find(days.getChildAt(4), fifth.toUpperCase(Locale.US)));
        assertNotNull(ApStart.find(days.getChildAt(4), "41\u00b0F"));
    }
}
