/*
 * Checks that the story font size set by touch on the settings' slider is stored. Before each test
 * a local content service starts on the tests' data set, and it stops after. The test opens the
 * drawer from the news list and follows Settings, then Font size. It reads the stored size,
 * presses the slider's right end, and reads the size again.
 */
package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.SeekBar;

import com.ap.OldApTesting;
import com.ap.SettingsManager;
import com.ap.server.LocalContentService;
import com.ap.ui.SettingsActivity;
import com.ap.ui.SettingsFontSize;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Layer A from its start: the drawer's Settings item opens the settings screen, whose labels are
 * words; its font size screen stores the size the user drags the slider to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class SettingsFontSizeTest {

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
    public void theFontSizeDraggedToIsStored() throws Exception {
        Activity news = ApStart.launchA();
        // the home icon opens the drawer, whose menu holds Settings
        news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        ApStart.menu(news, "Settings");
        Activity settings = ApStart.follow();
        assertEquals(SettingsActivity.class, settings.getClass());
        ApStart.waitShown(settings, "Support and feedback");
        // The settings screen must not show the text SettingsButton as a label.
        assertTrue(!ApStart.shows(settings, "SettingsButton"));

        ApStart.tap(settings, "Font size");
        Activity font = ApStart.follow();
        assertEquals(SettingsFontSize.class, font.getClass());
        // The stored size is read before the touch, to compare with the size read after it.
        int before = SettingsManager.StoryFontSize.getFontSize((SettingsFontSize) font);
        SeekBar slider = (SeekBar) font.findViewById(R.id.fontSizeStorySeekBar);
        // A max of 2 gives three positions (0, 1 and 2), so a press at the far right should give
        // progress 2.
        assertEquals(2, slider.getMax());
        // One pixel inside the right edge keeps the touch on the bar, and half the height puts it
        // on the track.
        float x = slider.getWidth() - 1;
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down and the up come at the same point, 50 ms apart, and make a single press.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main looper's queued work, so what the touch set off is done before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, slider.getProgress());
        int after = SettingsManager.StoryFontSize.getFontSize((SettingsFontSize) font);
        assertTrue(before + " -> " + after, after > before);
    }
}
