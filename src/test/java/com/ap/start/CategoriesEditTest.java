package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import com.ap.APApplication;
import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.service.tile.TileSlot;
import com.ap.ui.CategoriesEditActivity;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Layer A from its start: the drawer's Edit item opens the categories' edit screen, where the user
 * takes a category off the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class CategoriesEditTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    private static TileSlot slot(String caption) {
        for (TileSlot slot : APApplication.getInstance().getTiles()) {
            if (!slot.tiles.isEmpty() && caption.equals(slot.tiles.get(0).caption)) {
                return slot;
            }
        }
        throw new AssertionError("no tile " + caption);
    }

    @Test
    public void aCategoryIsTakenOffTheHomeScreen() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        ViewPager pages = (ViewPager) news.findViewById(R.id.newsViewPager);
        int count = pages.getAdapter().getCount();
        news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        ApStart.menu(news, "Edit");
        Activity edit = ApStart.follow();
        assertEquals(CategoriesEditActivity.class, edit.getClass());
        ApStart.waitShown(edit, "World");
        assertTrue(slot("World").isDisplayed);
        View row = (View) ApStart.find(edit.getWindow().getDecorView(), "World").getParent();
        CheckBox shown = (CheckBox) row.findViewById(R.id.checkbox);
        assertTrue(shown.isChecked());
        shown.performClick();
        assertFalse(slot("World").isDisplayed);
        // back on the news list, the list no longer holds the category
        edit.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(news);
        assertEquals(count - 1, pages.getAdapter().getCount());
    }
}
