/*
 * Checks that the settings screen's Notification sound and Change region buttons open their
 * screens. Before each test a local content service starts on the tests' data set, and it stops
 * after. The test opens Settings from the drawer and picks Silent on the sound screen. It checks
 * that choice through SettingsManager, then opens the region screen and waits for a region name.
 */
package com.ap.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Window;

import com.ap.OldApTesting;
import com.ap.SettingsManager;
import com.ap.notifications.NotificationReceiver;
import com.ap.server.LocalContentService;
import com.ap.ui.SettingsActivity;
import com.ap.ui.SettingsNotificationChangeSoundActivity;
import com.ap.ui.SettingsRegionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Layer A from its start: the settings screen's Notification sound and Change region open their
 * screens (the sound chosen is stored; the regions are the content service's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class SettingsScreensTest {

    /**
     * Set in setUp and stopped in tearDown, so each test runs against its own service.
     */
    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    @Test
    public void theSoundAndRegionScreensOpen() throws Exception {
        Activity news = ApStart.launchA();
        news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        ApStart.menu(news, "Settings");
        Activity settings = ApStart.follow();
        assertEquals(SettingsActivity.class, settings.getClass());
        // The test waits until Change region shows, so that the taps below find the list's
        // buttons.
        ApStart.waitShown(settings, "Change region");

        ApStart.tap(settings, "Notification sound");
        Activity sound = ApStart.follow();
        assertEquals(SettingsNotificationChangeSoundActivity.class, sound.getClass());
        ApStart.tap(sound, "Silent");
        // Tapping Silent must store the silent type, which is read back here through the sound
        // screen.
        assertEquals(NotificationReceiver.NOTIFICATION_SOUND_SILENT, SettingsManager.getNotificationSoundType(sound));

        // The settings activity from before is tapped again directly; the sound screen is never
        // closed.
        ApStart.tap(settings, "Change region");
        Activity region = ApStart.follow();
        assertEquals(SettingsRegionActivity.class, region.getClass());
        // The region names come from the content service, so the test waits until United States
        // shows.
        ApStart.waitShown(region, "United States");
    }
}
