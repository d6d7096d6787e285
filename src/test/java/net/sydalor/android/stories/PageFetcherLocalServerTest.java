package net.sydalor.android.stories;

import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import net.sydalor.android.contentserver.LocalContentServer;
import net.sydalor.android.data.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The live blog page fetch's error path: PageFetcher asks the local content server for a page it
 * does not hold and answers an Error (LiveBlogTest shows a held one from the app's start).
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
    public void missingPageIsAnError() throws Exception {
        assertTrue(fetch("https://www.example.com/live/none", null) instanceof net.sydalor.android.data.Error);
    }
}
