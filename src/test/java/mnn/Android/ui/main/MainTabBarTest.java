/*
 * Launches the main screen and waits for its first feed to show. It then taps the Topics tab and
 * then the Video tab in the tab bar. After each tap it waits for a text that only that tab's
 * screen holds, and reads the tracker's last hit, whose "&ea" field must name the tab just tapped.
 */
package mnn.Android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;



import mnn.Android.R;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * From the older version's start: the launcher's Topics and Video tabs show their screens (the
 * featured topics, the video feed), and each tab tap is reported to Google Analytics.
 */
public class MainTabBarTest extends OldVersionTest {
    @BeforeClass
    public static void stories() throws Exception {
        // Runs once before any test of the class, so the video feed holds a story whose title the
        // Video tab's screen must show.
        server().addStory("v1", "Harbour fireworks light up the bay", "Thousands watched from the pier.", "Videos");
    }

    @Test
    public void theTopicsAndVideoTabsShowTheirScreens() throws Exception {
        Activity main = launchMain();
        View tabs = main.findViewById(R.id.main_tab_bar);
        View screen = main.findViewById(R.id.main_fragment_container);
        // Waits up to 150 looper rounds for a headline of the start screen, so the tabs are tapped
        // only once it has loaded.
        assertNotNull(OldVersionTestSupport.waitForText(screen, "City council approves new riverside park"));

        OldVersionTestSupport.tapText(tabs, "Topics");
        assertNotNull("the topics: " + OldVersionTestSupport.texts(screen), OldVersionTestSupport.waitForText(screen, "Weather"));
        // lastAnalyticsHit returns the hit the tracker sent last, so this checks the tap just
        // made, not an earlier one.
        assertEquals("Topics", OldVersionTestSupport.lastAnalyticsHit().get("&ea"));

        OldVersionTestSupport.tapText(tabs, "Video");
        assertNotNull("the video feed: " + OldVersionTestSupport.texts(screen),
                OldVersionTestSupport.waitForText(screen, "Harbour fireworks light up the bay"));
        assertEquals("Video", OldVersionTestSupport.lastAnalyticsHit().get("&ea"));
    }
}
