package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.StoryDetailsActivity;
import com.ap.ui.swipegallery.SwipePhotoGallery;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Layer A from its start, on the tests' own data set: a story's photo shows in its details, and
 * tapping it opens the swipe gallery, which downloads and shows the photo, on screen, with its captions
 * below the action bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.ap.APApplication.class)
public class SwipeGalleryTest {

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
    public void aStorysPhotoOpensInTheSwipeGallery() throws Exception {
        Activity news = ApStart.waitShown(ApStart.launchA(), OldApTesting.PHOTO_STORY);
        ApStart.tap(news, OldApTesting.PHOTO_STORY);
        Activity story = ApStart.follow();
        assertEquals(StoryDetailsActivity.class, story.getClass());
        final View root = story.getWindow().getDecorView();
        final WebView[] web = new WebView[1];
        OldApTesting.waitFor("the story's page with its photo", () -> {
            web[0] = ApStart.first(root, WebView.class);
            return web[0] != null && shadowOf(web[0]).getLastLoadDataWithBaseURL() != null
                    && shadowOf(web[0]).getLastLoadDataWithBaseURL().data.contains("clickOnStoryMedia");
        });
        // A tap on the photo runs its onclick, which calls the app's StoryMedia interface (the
        // host runs no JavaScript, so the test makes the call the page's script makes).
        Object media = shadowOf(web[0]).getJavascriptInterface("StoryMedia");
        media.getClass().getMethod("clickOnStoryMedia").invoke(media);
        Activity gallery = ApStart.follow();
        assertEquals(SwipePhotoGallery.class, gallery.getClass());
        ApStart.waitShown(gallery, "The lighthouse at dusk");
        final View galleryRoot = gallery.getWindow().getDecorView();
        OldApTesting.waitFor("the photo", () -> {
            View image = galleryRoot.findViewById(R.id.gallery_photo_imageview);
            return image instanceof ImageView && ((ImageView) image).getDrawable() != null
                    && service.getRequests().toString().contains("GET /media?m=1001&width=");
        });
        ImageView image = (ImageView) galleryRoot.findViewById(R.id.gallery_photo_imageview);
        assertNotNull(image.getDrawable());
        // laid out, the pager and its photo take room on the screen, and the photo is drawn there
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(gallery.findViewById(R.id.swipePhotoGalleryViewPager).getHeight() > 0);
        assertTrue(image.getGlobalVisibleRect(new Rect()));
        Bitmap shown = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(shown));
        assertEquals(0xff3366cc, shown.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        // the photo and its captions lie whole on the screen, below the action bar over the page
        View bar = galleryRoot.findViewById(android.content.res.Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        Rect barShown = new Rect();
        assertTrue(bar.getGlobalVisibleRect(barShown) && barShown.height() > 0);
        View page = (View) image.getParent();
        assertEquals("The lighthouse at dusk", ((TextView) page.findViewById(R.id.photo_text_description)).getText().toString());
        assertEquals(OldApTesting.PHOTO_STORY, ((TextView) page.findViewById(R.id.photo_text_title)).getText().toString());
        for (int id : new int[] { R.id.gallery_photo_imageview, R.id.photo_text_title, R.id.photo_text_description }) {
            View each = page.findViewById(id);
            Rect onScreen = new Rect();
            boolean whole = each.getHeight() > 0 && each.getGlobalVisibleRect(onScreen) && onScreen.height() == each.getHeight();
            assertTrue(each.getResources().getResourceEntryName(id) + " at " + onScreen + ", the bar at " + barShown,
                    whole && onScreen.top >= barShown.bottom && onScreen.bottom <= galleryRoot.getHeight());
        }
    }
}
