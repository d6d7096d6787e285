package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.article.ArticlePagerActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /** Whether a WebView of the pager loaded a page holding [text]. */
    private static boolean loaded(View view, String text) throws Exception {
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            File file = url == null ? null : new File(Uri.parse(url).getPath());
            return file != null && file.isFile()
                    && new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loaded(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aFrontPageStoryOpensInThePager() throws Exception {
        Activity front = ApStart.openFrontpageB();
        ApStart.tap(front, "(Top News 2)");
        Activity pager = ApStart.follow();
        assertEquals(ArticlePagerActivity.class, pager.getClass());
        final View root = pager.getWindow().getDecorView();
        OldApTesting.waitFor("the story's page", () -> loaded(root, "(Top News 2)") && loaded(root, "Forecasters said the storm"));
        ViewPager articles = (ViewPager) pager.findViewById(R.id.articlePager);
        assertEquals(1, articles.getCurrentItem());
        articles.setCurrentItem(2);
        OldApTesting.waitFor("the next story's page", () -> loaded(root, "(Top News 3)"));
    }
}
