package com.ap.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The com.ap version's second program (layer B) under Robolectric: `mvn -B -q test -Dtest=StartB`.
 * Its Application com.ap.ApApplication and its launcher com.ap.ui.ApSplashActivity, against the
 * local content service; a fresh install opens the EULA first (left for the user to accept).
 * Prints the first screen's text and writes target/start-ap-b.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.ap.ApApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class StartB {
    @Test
    public void start() throws Exception {
        LocalContentService service = OldApTesting.startService();
        System.out.println("Content service: " + service.url());
        try {
            Activity first = ApStart.launchB();
            assertEquals(com.ap.ui.EulaActivity.class, first.getClass());
            ApStart.show(first, "target/start-ap-b.png");
        } finally {
            OldApTesting.stopService(service);
        }
    }
}
