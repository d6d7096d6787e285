package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.photos.PhotoActivity;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Layer B from its start, on the tests' own data set: a story's photo, saved from the photo
 * screen's menu, is listed under the saved items' Photos; opened from there, it is deleted from
 * the same menu, and the saved items no longer hold it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class SavedPhotosTest {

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
    public void aPhotoIsSavedAndDeleted() throws Exception {
        Activity front = ApStart.openFrontpageB(OldApTesting.PHOTO_STORY);
        ApStart.tap(front, OldApTesting.PHOTO_STORY);
        Activity pager = ApStart.follow();
        final View root = pager.getWindow().getDecorView();
        OldApTesting.waitFor("the story's photo in its page", () -> {
            ApStart.runServices();
            return ApStart.loaded(root, "clickOnArticleMedia");
        });
        // the page's script calls the app's ArticleMedia interface on a tap (the host runs no JavaScript)
        WebView web = ApStart.webView(root, "clickOnArticleMedia");
        Object media = shadowOf(web).getJavascriptInterface("ArticleMedia");
        media.getClass().getMethod("clickOnArticleMedia").invoke(media);
        Activity photo = ApStart.waitShown(ApStart.follow(), "The lighthouse at dusk");
        ApStart.menu(photo, "Save");
        ApStart.waitShown(photo, "Saved");
        photo.finish();
        pager.finish();

        OldApTesting.waitFor("the saved items in the menu", () -> ApStart.menuItem(front, "Saved items").isVisible());
        ApStart.menu(front, "Saved items");
        Activity list = ApStart.follow();
        ApStart.tap(list, "Saved photos");
        GridView grid = (GridView) list.findViewById(R.id.photo_gallery_grid);
        assertEquals(1, grid.getCount());
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        Activity saved = ApStart.follow();
        assertEquals(PhotoActivity.class, saved.getClass());
        ApStart.waitShown(saved, "The lighthouse at dusk");
        assertFalse(ApStart.menuItem(saved, "Save").isVisible());
        ApStart.menu(saved, "Delete");
        // nothing is saved any more: the front page's menu no longer offers the saved items
        assertFalse(ApStart.menuItem(front, "Saved items").isVisible());
    }
}
