package com.ap.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import si.garratia.inuit.android.ui.StaticTextView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A story tapped in the news list opens its details: the story's title and body fill the details template (an asset) in the WebView. */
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
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, OldApTesting.runSplash()).setup().get();
        final View root = list.getWindow().getDecorView();
        OldApTesting.waitFor("the story in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root, TITLE, null) != null;
            }
        });
        View row = find(root, TITLE, null);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent next = OldApTesting.nextActivity(RuntimeEnvironment.getApplication());
        final View details = Robolectric.buildActivity(StoryDetailsActivity.class, next).setup().get().getWindow().getDecorView();
        final String[] html = new String[1];
        OldApTesting.waitFor("the story's HTML", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View web = find(details, null, WebView.class);
                html[0] = web == null || shadowOf((WebView) web).getLastLoadDataWithBaseURL() == null ? null
                        : shadowOf((WebView) web).getLastLoadDataWithBaseURL().data;
                return html[0] != null;
            }
        });
        assertTrue(html[0], html[0].contains(TITLE) && html[0].contains("The city council voted on Tuesday"));
    }

    /** The first view showing the text, or of the type. */
    private static View find(View view, String text, Class<?> type) {
        if (text != null && view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                || text != null && view instanceof StaticTextView && text.equals(((StaticTextView) view).getText())
                || type != null && type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
