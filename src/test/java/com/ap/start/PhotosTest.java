package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.photos.PhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Layer B from its start, on the tests' own data set: a story's photo, downloaded from the
 * service, shows in the article; tapping it opens the photo screen with its caption.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class PhotosTest {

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
    public void aStorysPhotoOpensOnThePhotoScreen() throws Exception {
        Activity front = ApStart.openFrontpageB(OldApTesting.PHOTO_STORY);
        ApStart.tap(front, OldApTesting.PHOTO_STORY);
        Activity pager = ApStart.follow();
        final View root = pager.getWindow().getDecorView();
        // the article's page shows the story's first photo once it is downloaded
        OldApTesting.waitFor("the story's photo in its page", () -> {
            ApStart.runServices();
            return ApStart.loaded(root, "clickOnArticleMedia");
        });
        assertTrue(service.getRequests().toString(), service.getRequests().toString().contains("GET /media?m=1001&width="));
        // A tap on the photo runs the page's onClick, which calls the app's ArticleMedia interface
        // (the host runs no JavaScript, so the test makes the call the page's script makes).
        WebView web = ApStart.webView(root, "clickOnArticleMedia");
        Object media = shadowOf(web).getJavascriptInterface("ArticleMedia");
        media.getClass().getMethod("clickOnArticleMedia").invoke(media);
        Activity photos = ApStart.follow();
        assertEquals(PhotoActivity.class, photos.getClass());
        ApStart.waitShown(photos, "The lighthouse at dusk");
    }
}
