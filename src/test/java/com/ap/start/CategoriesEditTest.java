/*
 * Drives layer A from its news list into the categories' edit screen. Unchecking a category's box
 * hides its tile, and the rows stack one below another with each text left of its checkbox. On a
 * 360x640dp screen every row can be dragged fully into view, and a category picked on the add
 * screen becomes the news list's last page. Each test sends the home item before choosing Edit.
 */
package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ap.APApplication;
import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.service.tile.TileSlot;
import com.ap.ui.CategoriesAddActivity;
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
 * takes a category off the home screen; each category is a row of its own, reached by scrolling on
 * a phone's screen, and a category added on the add screen shows on the news list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class CategoriesEditTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        LocalContentService.DataSet data = OldApTesting.dataSet();
        // The ids run from 301 (Science) to 319 (Hiking). These blocks lengthen the edit list, and
        // the phone-screen test requires at least 25 rows in all.
        String[] more = { "Science", "Travel", "Health", "Books", "Music", "Film", "Garden", "Cars", "Food", "Schools",
            "Farming", "Tennis", "Sailing", "Theatre", "History", "Space", "Fashion", "Pets", "Hiking" };
        for (int i = 0; i < more.length; i++) {
            data.blocks.add(new LocalContentService.Block(301 + i, more[i], "contentModule", false));
        }
        service = OldApTesting.startService(new LocalContentService(data));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    /**
     * Returns the application's slot whose first tile carries the caption. Slots without tiles are
     * skipped so get(0) cannot fail, and a caption not found fails the test.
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
    public void aCategoryIsTakenOffTheHomeScreen() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        ViewPager pages = (ViewPager) news.findViewById(R.id.newsViewPager);
        int count = pages.getAdapter().getCount();
        // The news list handles a home-button selection, as the framework would deliver it, before
        // Edit is chosen from its options menu.
        news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        ApStart.menu(news, "Edit");
        Activity edit = ApStart.follow();
        assertEquals(CategoriesEditActivity.class, edit.getClass());
        ApStart.waitShown(edit, "World");
        assertTrue(slot("World").isDisplayed);
        // The checkbox is looked up in the parent of the text showing World, so the row layout
        // must keep the two in the same parent.
        View row = (View) ApStart.find(edit.getWindow().getDecorView(), "World").getParent();
        CheckBox shown = (CheckBox) row.findViewById(R.id.checkbox);
        assertTrue(shown.isChecked());
        shown.performClick();
        // The tile's isDisplayed flag changes on the click itself, before the edit screen is
        // closed.
        assertFalse(slot("World").isDisplayed);
        // back on the news list, the list no longer holds the category
        edit.finish();
        // Restarting the news list brings it back after the edit screen finishes; its pager must
        // then hold exactly one page fewer.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(news);
        assertEquals(count - 1, pages.getAdapter().getCount());
    }

    @Test
    public void eachCategoryIsOnItsOwnRow() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        ApStart.menu(news, "Edit");
        View screen = ApStart.waitShown(ApStart.follow(), "Games").getWindow().getDecorView();
        // The variable below holds the previous row's bottom, and each row's top must be at or
        // under it. Each row must also be shorter than a quarter of the screen; on a 1000px-tall
        // screen that means under 250px.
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
        // The added category is expected last, so the pager moves to index count - 1 before its
        // story is awaited.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        ApStart.waitShown(news, "Bakery chain adds forty shops");
    }

    /** A finger drags the screen up by [dy] pixels and holds still before it lifts (no fling). */
    private static void drag(Activity activity, int dy) {
        // Ten moves of dy/10 each, 50 ms apart, start from three quarters down the screen. For
        // example, a 1600px screen with dy 400 starts at y 1200 and moves through 1160, 1120 and
        // on to 800.
        View screen = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        float x = screen.getWidth() / 2f;
        float y = screen.getHeight() * 3 / 4f;
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        // This move repeats the end point 500 ms after the tenth, so the latest movement is zero
        // and the lift causes no fling.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1010, MotionEvent.ACTION_UP, x, y - dy, 0));
        // Idling the main looper runs the work the touch events posted before the row is measured
        // again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyRowIsReachedOnAPhonesScreen() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        ApStart.menu(news, "Edit");
        Activity edit = ApStart.waitShown(ApStart.follow(), "Tiles categories add");
        View screen = edit.getWindow().getDecorView();
        ViewGroup rows = (ViewGroup) edit.findViewById(R.id.cat_field);
        assertTrue(rows.getChildCount() >= 25);
        // the user drags the list up until each row in turn is whole on the screen, at its own height
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.textview)).getText().toString();
            Rect shown = new Rect();
            // Up to 30 drags of a quarter screen each are made, stopping once the row's visible
            // rect spans its full height. A row already whole needs no drag.
            for (int drags = 0; drags < 30 && !(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight()); drags++) {
                drag(edit, screen.getHeight() / 4);
            }
            // The row's height must be positive, and all of it must lie within the window's
            // height.
            assertTrue(name, row.getHeight() > 0 && row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight()
                    && shown.bottom <= screen.getHeight());
        }
        // the add row, reached so, opens the add screen
        ApStart.tap(edit, "Tiles categories add");
        assertEquals(CategoriesAddActivity.class, ApStart.follow().getClass());
    }
}
