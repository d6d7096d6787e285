/*
 * Starts a local comments server, points the SDK at it through the "comments.server_url" property
 * and initialises DorvoLia twice, checking that the second call keeps initTime. It then executes
 * the live comments service's calls synchronously. A post with no one signed in returns 401, and
 * the article's comment list comes back empty.
 */
package net.sydalor.android.viafoura3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.dorvolia.src.server.LocalCommentsServer;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.requests.CreateCommentRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The comments SDK's start: its repositories reach the comments server through the SDK's own
 * client; with no one signed in, the service refuses a post (401) and keeps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DorvoLiaTest {
    private LocalCommentsServer server;

    @After
    public void tearDown() {
        // Clearing the property keeps later tests from reaching this stopped server's address.
        server.stop();
        System.clearProperty("comments.server_url");
    }

    @Test
    public void startConnectsTheLiveCommentsRepository() throws Exception {
        server = new LocalCommentsServer().start();
        System.setProperty("comments.server_url", server.url());

        DorvoLia.initialize(RuntimeEnvironment.getApplication());
        // initTime is a boxed Long compared by value, so an equal value means the second
        // initialize did not set a new start time.
        Long started = DorvoLia.initTime;
        DorvoLia.initialize(RuntimeEnvironment.getApplication());
        assertEquals(started, DorvoLia.initTime);

        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNotNull(DorvoLia.authStorage.primary);
        assertEquals(401, DorvoLia.liveCommentsRepository.service
                .createComment("site", "article-1", new CreateCommentRequest("Through the SDK", null), null).execute().code());
        CommentsListResponse page = DorvoLia.liveCommentsRepository.service
                .commentList("site", "article-1", null, "10", "2", "newest", null, null).execute().body();
        assertEquals(0, page.contents.size());
    }
}
