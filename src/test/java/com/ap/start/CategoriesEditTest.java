package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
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
 * takes a category off the home screen; each category is a row of its own, and a category added on
 * the add screen shows on the news list.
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

    @Test
    public void eachCategoryIsOnItsOwnRow() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        ApStart.menu(news, "Edit");
        View screen = ApStart.waitShown(ApStart.follow(), "Games").getWindow().getDecorView();
        int below = 0;
        for (String name : new String[] { "Headlines", "Nation", "World", "Money", "Games" }) {
            View text = ApStart.find(screen, name);
            View row = (View) text.getParent();
            // a row on screen below the one before, its text beside its checkbox
            assertTrue(name, row.getGlobalVisibleRect(new Rect()) && row.getTop() >= below && row.getHeight() < screen.getHeight() / 4);
            assertTrue(name, text.getRight() <= row.findViewById(R.id.checkbox).getLeft());
            below = row.getBottom();
        }
    }

    @Test
    public void anAddedCategoryShowsOnTheList() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        ApStart.menu(news, "Edit");
        Activity edit = ApStart.waitShown(ApStart.follow(), "Tiles categories add");
        ApStart.tap(edit, "Tiles categories add");
        ApStart.tap(ApStart.waitShown(ApStart.follow(), "Money"), "Money");
        // back on the news list, its last page is the added category, with its stories
        edit.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(news);
        ViewPager pages = (ViewPager) news.findViewById(R.id.newsViewPager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        ApStart.waitShown(news, "Bakery chain adds forty shops");
    }
}
