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
 * The com.ap version's first program (layer A) under Robolectric: `mvn -B -q test -Dtest=StartA`.
 * Its Application com.ap.APApplication and its launcher com.ap.ui.SplashActivity, against the
 * local content service; prints the first screen's text and writes target/start-ap-a.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.ap.APApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class StartA {
    @Test
    public void start() throws Exception {
        LocalContentService service = OldApTesting.startService();
        System.out.println("Content service: " + service.url());
        try {
            Activity first = ApStart.launchA();
            assertEquals(com.ap.ui.NewsListActivity.class, first.getClass());
            OldApTesting.waitFor("the news list's stories", () -> ApStart.shows(first, "(Top News 1)"));
            ApStart.show(first, "target/start-ap-a.png");
        } finally {
            OldApTesting.stopService(service);
        }
    }
}
