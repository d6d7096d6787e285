/*
 * Drives the article screen under Robolectric against a local content service that each test
 * starts and stops around it. Both tests first run the same chain: download editions, register on
 * the second edition, load the frontpage blocks, then download and read back the stories of the
 * second block. That chain gives the activity stored stories to open. The first test opens on an
 * id array at index 1 and checks that the file the WebView loaded holds that story's title. The
 * second holds network threads on a latch to catch the photo screen before its photo arrives, then
 * releases them.
 */
package com.ap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ap.Enums;
import com.ap.Enums.AppIntent;
import com.ap.OldApTesting;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.Edition;
import com.ap.server.LocalContentService;
import com.ap.service.block.BlockService;
import com.ap.service.block.content.ContentService;
import com.ap.service.edition.EditionService;
import com.ap.service.registration.RegistrationService;
import com.ap.service.store.helpers.BlockHelper;
import com.ap.start.ApStart;
import com.ap.utils.NetworkThreadPool;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The second layer's article screen: opened on the stories of a block downloaded from the content
 * service (as the casual view opens it), it shows the story it is opened on; a tap on its photo
 * brings the photo screen up while the photo downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class ArticleStoryTest {

    /**
     * The photo test reassigns this when it swaps in another service, so tearDown stops whichever
     * service was started last.
     */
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
    public void theArticleScreenShowsTheStoryItIsOpenedOn() throws Exception {
        Application app = OldApTesting.device();
        List<Edition> editions = EditionService.downloadEditions(app);
        // Registration downloads the block hierarchy; the stories of one block are downloaded, and
        // the article screen is opened on their ids as the casual view opens it.
        assertEquals(RegistrationService.RegistrationStatus.SUCCESSFUL, RegistrationService.register(app, editions.get(1)));
        BlockHelper blockHelper = new BlockHelper(app);
        Block block = BlockService.loadPossibleFrontpageBlocks(app, blockHelper).get(1);
        // The helper is needed only to load the blocks and is closed before the stories are
        // downloaded.
        blockHelper.close();
        // Asserted so that a failed download stops the test here, rather than surfacing as too few
        // stories when stories.get(1) is read below.
        assertEquals(Enums.DownloadResult.COMPLETED, ContentService.downloadSingleFeedContent(app, block, 0));
        List<Content> stories = ContentService.loadContentForBlock(app, block, 0, 10, true);
        // The ids keep the stories' order, so an index into this array names the same story as
        // that index into the list: with ids [s0, s1, s2], starting index 1 opens s1, which is
        // story below.
        String[] ids = new String[stories.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = stories.get(i).getId();
        }
        Content story = stories.get(1);

        Intent open = new Intent(app, ArticleActivity.class)
                .putExtra(AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS.toString(), ids)
                .putExtra(AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX.toString(), 1);
        // setup() takes the activity through create, start and resume, so the screen begins
        // loading its story before the wait below.
        final ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, open).setup().get();
        // Polls until the WebView exists and its shadow has recorded a loadUrl, because the page
        // is loaded after the activity is already up.
        OldApTesting.waitFor("the story's page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                WebView web = (WebView) article.findViewById(R.id.article_webview);
                return web != null && shadowOf(web).getLastLoadedUrl() != null;
            }
        });
        String url = shadowOf((WebView) article.findViewById(R.id.article_webview)).getLastLoadedUrl();
        // The loaded URL names a local file; its path is read back to inspect the HTML the WebView
        // was given.
        File page = new File(Uri.parse(url).getPath());
        assertTrue(url, page.isFile());
        String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
        assertNotNull(story.getTitle());
        // Only the title's first 20 characters are matched, so the title must be at least 20
        // characters long, or substring throws.
        assertTrue(html, html.contains(story.getTitle().substring(0, 20)));
    }

    @Test
    public void thePhotoScreenIsUpWhileItsPhotoDownloads() throws Exception {
        // The default service is replaced by one built on OldApTesting.dataSet(), and the field is
        // updated so tearDown stops the new one.
        OldApTesting.stopService(service);
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
        Application app = OldApTesting.device();
        RegistrationService.register(app, EditionService.downloadEditions(app).get(1));
        BlockHelper blockHelper = new BlockHelper(app);
        Block block = BlockService.loadPossibleFrontpageBlocks(app, blockHelper).get(1);
        blockHelper.close();
        ContentService.downloadSingleFeedContent(app, block, 0);
        String id = ContentService.loadContentForBlock(app, block, 0, 10, true).get(0).getId();
        // Opened on a single id with no starting-index extra.
        final ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, new Intent(app, ArticleActivity.class)
                .putExtra(AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS.toString(), new String[] { id })).setup().get();
        OldApTesting.waitFor("the story's page", () -> ApStart.loaded(article.getWindow().getDecorView(), OldApTesting.PHOTO_STORY));
        // the network is slow: the app's network threads are all busy
        CountDownLatch slow = new CountDownLatch(1);
        // Each task parks a network pool thread on the latch until the finally block counts it
        // down.
        for (int i = 0; i < 3; i++) {
            NetworkThreadPool.run(() -> { try { slow.await(); } catch (InterruptedException e) { } });
        }
        PhotoActivity photo;
        // The click goes through the JavaScript interface the activity registered on the WebView
        // as ArticleMedia, as the page's script would call it; follow() then returns the activity
        // that click started.
        try {
            ((ArticleActivity.ArticleMediaJavaScriptInterface) shadowOf((WebView) article.findViewById(R.id.article_webview))
                    .getJavascriptInterface("ArticleMedia")).clickOnArticleMedia();
            photo = (PhotoActivity) ApStart.follow();
            // the photo screen is up with its title before its photo is downloaded
            ApStart.waitShown(photo, OldApTesting.PHOTO_STORY);
            assertFalse(ApStart.loaded(photo.getWindow().getDecorView(), "/APMobile/media/1001.jpg"));
        } finally {
            // Released in finally so the parked threads end even when an assertion above fails;
            // otherwise they would stay held on the latch.
            slow.countDown();
        }
        // photo is assigned inside the try, and this line is reached only when that succeeded;
        // with the threads free, the photo download can now finish.
        OldApTesting.waitFor("the downloaded photo", () -> ApStart.loaded(photo.getWindow().getDecorView(), "/APMobile/media/1001.jpg"));
    }
}
