package com.ap;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ap.server.LocalContentService;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests of the com.ap version share: the local content service and waiting for the app's background work. */
public final class OldApTesting {

    private OldApTesting() {
    }

    /** Starts the local content service and points the app at it. */
    public static LocalContentService startService() throws Exception {
        return startService(new LocalContentService());
    }

    /** Starts the local content service on a data set and points the app at it. */
    public static LocalContentService startService(LocalContentService service) throws Exception {
        service.start();
        System.setProperty("ap.service.url", service.url());
        System.setProperty("ap.weather.url", service.weatherUrl());
        return service;
    }

    public static void stopService(LocalContentService service) {
        System.clearProperty("ap.service.url");
        System.clearProperty("ap.weather.url");
        // Parse keeps one setup a process; the next test's Application sets it up again.
        try {
            java.lang.reflect.Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
            reset.setAccessible(true);
            reset.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (service != null) {
            service.stop();
        }
    }

    /** The first story of the tests' own data set, the one with photos. */
    public static final String PHOTO_STORY = "Lighthouse restored on the northern cape";

    /**
     * The tests' own data set: five categories (the first three on the home screen) of two stories
     * each; the first story has two photos; two places, and Chicago's weather for five days.
     */
    public static LocalContentService.DataSet dataSet() throws Exception {
        LocalContentService.DataSet data = new LocalContentService.DataSet();
        String[] names = { "Headlines", "Nation", "World", "Money", "Games" };
        for (int i = 0; i < names.length; i++) {
            data.blocks.add(new LocalContentService.Block(201 + i, names[i], "contentModule", i < 3));
        }
        String[][] stories = {
            { PHOTO_STORY, "Volunteers repainted the tower and fitted a new lamp." },
            { "Ferry timetable changes for the winter", "Boats will leave every two hours from November." },
            { "Rail line to reopen after flood repairs", "Engineers rebuilt two bridges washed out in spring." },
            { "New library opens in the old post office", "The building keeps its clock and brick front." },
            { "Talks on river water rights resume", "Delegates from both countries met at the border town." },
            { "Volcano ash closes two airports", "Flights were diverted while the cloud drifted east." },
            { "Bakery chain adds forty shops", "The company said most openings would be in small towns." },
            { "Fuel prices fall for a third week", "Drivers paid less at the pump as supply rose." },
            { "Chess club wins the county cup", "The youngest player, aged nine, won the deciding game." },
            { "Marathon route moves to the seafront", "Runners will pass the pier twice in the new course." },
        };
        long now = System.currentTimeMillis();
        for (int i = 0; i < stories.length; i++) {
            data.stories.add(new LocalContentService.Story("own-" + (i + 1), 201 + i / 2, stories[i][0], "Desk reporter",
                    "<p>" + stories[i][1] + "</p>", now - i * 900000L));
        }
        data.stories.get(0).photos.add(new LocalContentService.Photo(1001, "The lighthouse at dusk", png(0xff3366cc), 800, 600));
        data.stories.get(0).photos.add(new LocalContentService.Photo(1002, "The new lamp", png(0xffcc9933), 600, 800));
        data.places.add(new LocalContentService.Place("10001", "New York", "New York", "NY", 40.75, -73.99));
        data.places.add(new LocalContentService.Place("60601", "Chicago", "Illinois", "IL", 41.88, -87.62));
        LocalContentService.Weather chicago = new LocalContentService.Weather("60601", "Light snow", 22, 28, 19, 12, "NW",
                new LocalContentService.Photo(1101, "Radar", png(0xff33aa55), 640, 480));
        String[][] days = { { "Snow showers", "Clearing" }, { "Mostly sunny", "Clear and cold" }, { "Cloudy", "Flurries" },
            { "Rain and snow", "Windy" }, { "Sunny", "Clear" } };
        int[][] degrees = { { 31, 20 }, { 35, 18 }, { 33, 25 }, { 38, 30 }, { 41, 27 } };
        for (int i = 0; i < days.length; i++) {
            chicago.days.add(new LocalContentService.Day(now + i * 86400000L, days[i][0], days[i][1], 1 + i, degrees[i][0], degrees[i][1]));
        }
        data.weather.add(chicago);
        return data;
    }

    /** A small one-colour PNG. */
    private static byte[] png(int argb) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, argb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The device the registration names. */
    public static Application device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PRIVILEGED_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("test-device");
        return app;
    }

    /** Runs the main looper until the condition holds (the app's threads post their results to it). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits for the next activity the app starts. */
    public static Intent nextActivity(final Application app) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor("an activity to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(app).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /**
     * Starts the first layer as a user does: the device is in New York (the splash waits for its
     * place), the splash registers with the service; returns the screen it goes on to.
     */
    public static Intent runSplash() throws Exception {
        Application app = device();
        placeDevice(app);
        Robolectric.buildActivity(com.ap.ui.SplashActivity.class).setup();
        return nextActivity(app);
    }

    /** Puts the device in New York: every location provider knows the place. */
    public static void placeDevice(Application app) {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getAllProviders()) {
            Location here = new Location(provider);
            here.setLatitude(40.75);
            here.setLongitude(-73.99);
            here.setTime(System.currentTimeMillis());
            shadowOf(locationManager).setLastKnownLocation(provider, here);
            shadowOf(locationManager).simulateLocation(here);
        }
    }
}
