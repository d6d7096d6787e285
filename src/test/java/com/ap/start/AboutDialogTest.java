/*
 * Checks that the About dialog, reached from the front page's Settings menu, labels each value it
 * shows. Layer B is opened to its front page, the Settings item is chosen, and the About row of
 * the list dialog is clicked. The new dialog's view tree is then searched for each labelled text.
 */
package com.ap.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ListView;

import com.ap.OldApTesting;
import com.ap.Settings;
import com.ap.server.LocalContentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Layer B from its start: the settings' About names what it shows (the version, the reference
 * number, the API status), not bare values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class AboutDialogTest {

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
    public void aboutLabelsItsValues() throws Exception {
        Activity front = ApStart.openFrontpageB(OldApTesting.PHOTO_STORY);
        ApStart.menu(front, "Settings");
        // ApStart.menu idles the main looper after the item is chosen, so the settings dialog is
        // already the latest one shown here.
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = settings.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Rows are matched on String.valueOf of the adapter item. If no row reads exactly
            // About, nothing is clicked, the latest dialog stays the settings one, and the next
            // assertion fails.
            if ("About".equals(String.valueOf(items.getAdapter().getItem(i)))) {
                shadowOf(settings).clickOnItem(i);
            }
        }
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about != settings && about.isShowing());
        String version = "Version: " + Settings.getApplicationVersionName(front);
        assertTrue(ApStart.find(about.getWindow().getDecorView(), version) != null);
        // Only the labels are checked here, so any value after them passes. The version line above
        // must hold the exact version name.
        assertTrue(ApStart.find(about.getWindow().getDecorView(), "Reference number: ") != null);
        assertTrue(ApStart.find(about.getWindow().getDecorView(), "API status: ") != null);
    }
}
