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
        LocalContentService service = new LocalContentService();
        service.start();
        System.setProperty("ap.service.url", service.url());
        return service;
    }

    public static void stopService(LocalContentService service) {
        System.clearProperty("ap.service.url");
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
