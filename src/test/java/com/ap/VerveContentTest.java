package com.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.ap.server.LocalContentService;
import com.garrotor.capi.ContentListener;
import com.garrotor.capi.ContentRequest;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.HierarchyListener;
import com.garrotor.capi.Locale;
import com.garrotor.capi.RegistrationListener;
import com.garrotor.capi.VerveError;
import com.garrotor.capi.VerveImpl;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The content SDK of the first layer (what its splash and news list read through) against the
 * local content service: registration, the hierarchy of display blocks, a block's stories. The
 * first layer's own Application (com.ap.APApplication) is not in the build yet (it needs the
 * si.garratia image classes), so a plain Application hosts the SDK here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerveContentTest {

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
    public void registersReadsTheHierarchyAndABlocksStories() throws Exception {
        final VerveImpl api = new VerveImpl(RuntimeEnvironment.getApplication(), "mnn.Android", "1.0");
        final Object[] result = new Object[3];
        api.registerWithVerve(new RegistrationListener() {
            @Override
            public void onRegistrationFinished() {
                result[0] = Boolean.TRUE;
            }

            @Override
            public void onRegistrationFailed(VerveError error) {
                fail("registration failed: " + error);
            }

            @Override
            public void onRegistrationLocaleNeeded(List<Locale> locales) {
                api.registerWithVerve(locales.get(0), this);
            }
        });
        OldApTesting.waitFor("the registration", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        });
        assertTrue(api.isRegistered());
        assertEquals("en-US", api.getLocale().getKey());

        api.getContetHierarchy(new HierarchyListener() {
            @Override
            public void onHierarchyRecieved(DisplayBlock hierarchy) {
                result[1] = hierarchy;
            }

            @Override
            public void onHierarchyFailed(VerveError error) {
                fail("hierarchy failed: " + error);
            }
        });
        OldApTesting.waitFor("the hierarchy", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[1] != null;
            }
        });
        List<DisplayBlock> blocks = ((DisplayBlock) result[1]).getDisplayBlocks();
        // the five categories, then the big-stories group
        assertEquals(6, blocks.size());
        DisplayBlock topNews = blocks.get(0);
        assertEquals("Top News", topNews.getName());

        api.getContent(new ContentRequest(topNews, 20, 0), new ContentListener() {
            @Override
            public void onContentRecieved(ContentResponse response) {
                result[2] = response;
            }

            @Override
            public void onContentFailed(VerveError error) {
                fail("content failed: " + error);
            }
        });
        OldApTesting.waitFor("the stories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[2] != null;
            }
        });
        ContentResponse stories = (ContentResponse) result[2];
        assertEquals(3, stories.getItemCount());
        assertTrue(stories.getItemAt(0).getTitle().endsWith("(Top News 1)"));
        assertTrue(service.getRequests().contains("GET /verve/api/contentlist/db_101"));
        api.close();
    }
}
