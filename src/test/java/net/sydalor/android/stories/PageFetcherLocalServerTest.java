package net.sydalor.android.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvalix.app.core.common.model.article.ArticleDataContainer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import net.sydalor.android.contentserver.LocalContentServer;
import net.sydalor.android.data.Resource;
import net.sydalor.android.data.Success;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the live blog page query (LiveBlogPageQuery, LiveBlogPageAdapter, ArticleConverter) through
 * PageFetcher against the local content server.
 */
public class PageFetcherLocalServerTest {
    private final LocalContentServer server = LocalContentServer.withSampleContent();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Resource<?> fetch(String url, Integer page) throws Exception {
        PageFetcher fetcher = new PageFetcher(Dispatchers.getIO());
        return (Resource<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fetcher.fetchPage(url, false, null, page, null, null, continuation));
    }

    @Test
    public void livePageIsFetchedAndConverted() throws Exception {
        Resource<?> result = fetch("https://www.example.com/live/storm-updates", 1);
        assertTrue(String.valueOf(result.getMessage()), result instanceof Success);
        ArticleDataContainer container = (ArticleDataContainer) result.getData();
        assertEquals("Storm moves up the coast: live updates", container.getHeadline());
        assertEquals(2, container.getTotalPages());
        assertEquals(2, container.getCurrentPosts().size());
        // Newest post first
        assertEquals("p2", container.getCurrentPosts().get(0).getPostId());
        assertEquals("Mara Lind", container.getAuthorByline());
    }

    @Test
    public void missingPageIsAnError() throws Exception {
        assertTrue(fetch("https://www.example.com/live/none", null) instanceof net.sydalor.android.data.Error);
    }
}
