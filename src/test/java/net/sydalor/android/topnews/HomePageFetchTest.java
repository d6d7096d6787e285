package net.sydalor.android.topnews;

import static org.junit.Assert.assertEquals;

import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home feed's data path: PageDataFetcher runs the screen query for "/" against the local
 * content server, and KitchenSinkBuilder turns the page's modules into the feed's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomePageFetchTest {
    private final LocalContentServer server = LocalContentServer.withSampleContent();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void homePageModulesAreFetchedAndBuilt() throws Exception {
        PageDataFetcher fetcher = new PageDataFetcher(Dispatchers.getIO());
        ProductOrPageDataResponse page = (ProductOrPageDataResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fetcher.fetchPageData("/", false, continuation));
        assertEquals(11, page.getModules().size());
        KitchenSinkData module = page.getModules().get(0);
        assertEquals(KitchenSinkDataType.HTML_EMBED, module.getDataType());
        assertEquals("<p>Sunny, 21 degrees</p>", module.getHtmlEmbed().getRawHtml());
        assertEquals("weather", module.getGtmModule().getGtmModuleName());
    }
}
