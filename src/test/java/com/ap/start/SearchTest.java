package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.SearchActivity;
import com.ap.ui.article.ArticlePagerActivity;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Layer B from its start, on the tests' own data set: in a category's list the search key opens
 * the search screen; an
 * empty search asks for a term, a term nothing matches says so, a term that matches lists its
 * story, which opens in the article pager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class SearchTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    private static void search(Activity search, String term) {
        ((EditText) search.findViewById(R.id.search_edit_text)).setText(term);
        search.findViewById(R.id.search_button).performClick();
    }

    @Test
    public void searchesWithAndWithoutResults() throws Exception {
        Activity front = ApStart.openFrontpageB(OldApTesting.PHOTO_STORY);
        // a category's list, where the search key searches
        ApStart.tap(front, "Nation");
        Activity nation = ApStart.waitShown(ApStart.follow(), "Rail line to reopen after flood repairs");
        nation.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        Activity search = ApStart.follow();
        assertEquals(SearchActivity.class, search.getClass());

        search(search, "  ");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("Please enter search", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        search(search, "zebra");
        ApStart.waitShown(search, "No stories found");

        search(search, "flood");
        ApStart.waitShown(search, "Rail line to reopen after flood repairs");
        assertTrue(!ApStart.shows(search, "No stories found"));
        ApStart.tap(search, "Rail line to reopen after flood repairs");
        Activity pager = ApStart.follow();
        assertEquals(ArticlePagerActivity.class, pager.getClass());
        final android.view.View root = pager.getWindow().getDecorView();
        OldApTesting.waitFor("the story's page", () -> ApStart.loaded(root, "Engineers rebuilt two bridges"));
    }
}
