/*
 * Opens the news list from the app's start, taps a story by its title and waits for the details
 * screen to hand its HTML to a WebView. The title is the text matched in the list and is also
 * expected in the HTML, along with an opening phrase of the body. The WebView is found by a
 * depth-first search from the details window's decor view.
 */
package com.ap.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.start.ApStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Layer A from its start: a story tapped in the news list opens its details, where the story's
 * title and body fill the details template (an asset) in the WebView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class StoryDetailsHtmlTest {

    private static final String TITLE = "Council approves new budget for city parks (Top News 1)";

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
    public void theStoryTappedInTheListShowsInTheDetailsWebView() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), TITLE);
        ApStart.tap(news, TITLE);
        final View details = ApStart.follow().getWindow().getDecorView();
        // A one-element array lets the lambda, which can capture only effectively final locals,
        // hand the loaded data out.
        final String[] html = new String[1];
        OldApTesting.waitFor("the story's HTML", () -> {
            WebView web = webView(details);
            // The shadow's last loadDataWithBaseURL stays null until the screen loads its HTML, so
            // the wait keeps polling until then.
            html[0] = web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? null
                    : shadowOf(web).getLastLoadDataWithBaseURL().data;
            return html[0] != null;
        });
        assertTrue(html[0], html[0].contains(TITLE) && html[0].contains("The city council voted on Tuesday"));
    }

    /**
     * Searches depth-first with children in order and returns the first WebView found, or null;
     * for a view that is not a group, the loop's instanceof check ends the loop at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
