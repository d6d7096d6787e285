package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.SavedItemsActivity;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Layer B from its start, on the tests' own data set: a front-page story opens in the article pager
 * with its block's stories; saved from the pager's menu, it is listed on the saved items screen,
 * reached from the front page's menu; the screen's Photos tab shows the saved photos in its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class SavedItemsTest {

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
    public void aSavedStoryIsListed() throws Exception {
        Activity front = ApStart.openFrontpageB("Ferry timetable changes for the winter");
        ApStart.tap(front, "Ferry timetable changes for the winter");
        Activity pager = ApStart.follow();
        final android.view.View root = pager.getWindow().getDecorView();
        OldApTesting.waitFor("the story's page", () -> ApStart.loaded(root, "Boats will leave every two hours"));
        // the pager holds the block's two stories, no empty page after them
        assertEquals(2, ((ViewPager) pager.findViewById(R.id.articlePager)).getAdapter().getCount());
        ApStart.menu(pager, "Save");
        ApStart.waitShown(pager, "Story saved");
        pager.finish();

        // the front page's menu offers the saved items once the story is stored
        OldApTesting.waitFor("the saved items in the menu", () -> ApStart.menuItem(front, "Saved items").isVisible());
        ApStart.menu(front, "Saved items");
        Activity saved = ApStart.follow();
        assertEquals(SavedItemsActivity.class, saved.getClass());
        ApStart.waitShown(saved, "Ferry timetable changes for the winter");
        // its Photos tab shows the saved photos in the stories' place
        ApStart.tap(saved, "Saved photos");
        assertFalse(ApStart.shows(saved, "Ferry timetable changes for the winter"));
    }
}
