package com.ap.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.CategoriesAddActivity;
import com.ap.ui.SettingsManageLocalNews;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Layer A from its start, on the tests' own data set: on the categories' edit screen the tile that
 * adds categories opens the add screen, whose local news row opens the local news manager, where
 * the user adds a place by its postal code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class LocalNewsManagerTest {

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
    public void aPlaceIsAddedFromTheCategories() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        ApStart.menu(news, "Edit");
        Activity edit = ApStart.waitShown(ApStart.follow(), "Tiles categories add");
        ApStart.tap(edit, "Tiles categories add");
        Activity add = ApStart.follow();
        assertEquals(CategoriesAddActivity.class, add.getClass());
        ApStart.tap(ApStart.waitShown(add, "Local news"), "Local news");
        Activity manager = ApStart.follow();
        assertEquals(SettingsManageLocalNews.class, manager.getClass());
        ((EditText) ((LinearLayout) ((android.view.ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).setText("60601");
        ApStart.tap(manager, "Add");
        ApStart.waitShown(manager, "Chicago, Illinois 60601");
    }
}
