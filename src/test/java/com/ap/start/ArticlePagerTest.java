/*
 * Opens layer B to its front page, taps the second top story, and checks that the article pager
 * follows. A swipe to the next page must then load the third story. ApStart.loaded decides that a
 * page loaded by reading the file a WebView last loaded and searching its text.
 */
package com.ap.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.article.ArticlePagerActivity;


import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Layer B from its start: a story tapped on the front page opens in the article pager; a swipe shows the next story. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class ArticlePagerTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService();
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    @Test
    public void aFrontPageStoryOpensInThePager() throws Exception {
        Activity front = ApStart.openFrontpageB();
        ApStart.tap(front, "(Top News 2)");
        Activity pager = ApStart.follow();
        assertEquals(ArticlePagerActivity.class, pager.getClass());
        final View root = pager.getWindow().getDecorView();
        // Both the headline and a body phrase must appear. Each loaded call searches the tree on
        // its own, so the two may be found in different WebViews.
        OldApTesting.waitFor("the story's page", () -> ApStart.loaded(root, "(Top News 2)") && ApStart.loaded(root, "Forecasters said the storm"));
        ViewPager articles = (ViewPager) pager.findViewById(R.id.articlePager);
        // The tapped story is at index 1, so setting index 2 shows the next story.
        assertEquals(1, articles.getCurrentItem());
        articles.setCurrentItem(2);
        OldApTesting.waitFor("the next story's page", () -> ApStart.loaded(root, "(Top News 3)"));
    }
}
