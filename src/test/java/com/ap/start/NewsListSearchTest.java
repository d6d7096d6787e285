/*
 * Drives the news list's search through the running program, against a LocalContentService that
 * setUp builds and starts and tearDown stops. The test opens the first screen through ApStart,
 * clicks the search menu item and finds the SearchView by walking the window's view tree. It then
 * submits two queries: one expected to show "No articles", and one expected to keep the photo
 * story while the ferry story drops out.
 */
package com.ap.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Layer A from its start, on the tests' own data set: the news list's search keeps the stories
 * that hold the word, and says so when none does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class NewsListSearchTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        // A new service is built for each test from OldApTesting.dataSet(), and tearDown stops it,
        // so no service outlives its test.
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    /**
     * Depth-first walk with children in index order; it returns the first SearchView met, or null
     * when the tree holds none.
     */
    private static SearchView searchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchesTheListedStories() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        // The click comes before the tree walk below, which then searches the whole decor view for
        // the SearchView.
        news.getWindow().getDecorView().findViewById(R.id.menu_search).performClick();
        SearchView search = searchView(news.getWindow().getDecorView());

        // Passing true to setQuery sets the text and also submits it.
        search.setQuery("zebra", true);
        ApStart.waitShown(news, "No articles");

        search.setQuery("lighthouse", true);
        ApStart.waitShown(news, OldApTesting.PHOTO_STORY);
        // The second query must keep the photo story, drop the ferry story and clear the
        // empty-result text left by the first query.
        assertFalse(ApStart.shows(news, "Ferry timetable changes for the winter"));
        assertTrue(!ApStart.shows(news, "No articles"));
    }
}
