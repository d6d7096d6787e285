/*
 * Checks the add-category screen against a local content service that is started and stopped
 * around each test. After the splash has loaded the tiles, one tile is hidden and stored. The
 * screen's rows are then read once they appear, and the Sports row is tapped. The helpers read row
 * captions in on-screen order and find a tile slot by its first tile's caption, so the asserted
 * order and the tapped index agree.
 */
package com.ap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.APApplication;
import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.service.tile.TileSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Adding a category in the first layer: after the user hid a tile, the screen lists it, and
 * choosing it shows it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class CategoriesAddTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService();
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    /**
     * Returns the row captions in child order, each read from the row's R.id.textview; the list's
     * toString gives the "[Business, Sports]" form asserted below.
     */
    private static List<String> rows(LinearLayout field) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < field.getChildCount(); i++) {
            rows.add(((TextView) field.getChildAt(i).findViewById(R.id.textview)).getText().toString());
        }
        return rows;
    }

    /**
     * Matches a slot by the caption of its first tile only and skips slots with no tiles; an
     * unknown caption fails with an AssertionError that names it.
     */
    private static TileSlot slot(String caption) {
        for (TileSlot slot : APApplication.getInstance().getTiles()) {
            if (!slot.tiles.isEmpty() && caption.equals(slot.tiles.get(0).caption)) {
                return slot;
            }
        }
        throw new AssertionError("no tile " + caption);
    }

    @Test
    public void aHiddenCategoryIsAdded() throws Exception {
        // The splash runs first so the application's tiles exist before one is hidden.
        OldApTesting.runSplash();
        // The user has hidden Sports (as the edit screen does).
        slot("Sports").isDisplayed = false;
        APApplication.getInstance().syncTilesToStorage();

        CategoriesAddActivity add = Robolectric.buildActivity(CategoriesAddActivity.class).setup().get();
        final LinearLayout field = (LinearLayout) add.findViewById(R.id.cat_field);
        OldApTesting.waitFor("the hidden categories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return field.getChildCount() > 0;
            }
        });
        List<String> rows = rows(field);
        // Business is off the home screen from the start; Sports was hidden by the user
        assertEquals("[Business, Sports]", rows.toString());

        // Index 1 is Sports, by the order asserted above.
        View sports = field.getChildAt(1);
        sports.performClick();

        assertTrue(add.isFinishing());
        assertTrue(slot("Sports").isDisplayed);
        // The chosen tile is marked lastAdded while Top News is not.
        assertTrue(slot("Sports").lastAdded);
        assertFalse(slot("Top News").lastAdded);
    }
}
