/*
 * Starts a LocalContentServer on the sample content before each test and stops it after. Each
 * query runs WebQuery through an Apollo client pointed at ContentServerSetting.graphqlUrl(). fetch
 * blocks on the query with runBlocking, fails on any GraphQL errors and returns the mapped Data.
 * The test checks its web and gate parts for a plain article, a login-gated one and a path with no
 * article.
 */
package net.sydalor.android.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.ApolloResponse;
import com.apollographql.apollo.api.Optional;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import net.sydalor.android.contentserver.ContentServerSetting;
import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the app's article query (WebQuery, its document and WebGateAdapter) through the Apollo client
 * against the local content server, from request to the Web and Gate models.
 */
public class WebQueryLocalServerTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own server.
     */
    private final LocalContentServer server = LocalContentServer.withSampleContent();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Data fetch(String path) throws Exception {
        // A new client for each call, closed in finally so it is released even when an assertion
        // fails.
        ApolloClient client = new ApolloClient.Builder().serverUrl(ContentServerSetting.graphqlUrl()).build();
        try {
            // The query's first argument is fixed to false and the second is the article path;
            // execute is a suspend call, run on the test thread through runBlocking.
            ApolloResponse<?> response = (ApolloResponse<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> client.query(new WebQuery(new Optional.Present(false), new Optional.Present(path))).execute(continuation));
            // The error list serves as the failure message, so a failed query shows what the
            // server returned.
            assertNull(String.valueOf(response.errors), response.errors);
            return (Data) response.data;
        } finally {
            client.close();
        }
    }

    @Test
    public void articleIsFetchedAndMapped() throws Exception {
        Data data = fetch("/article/harbour-bridge-reopens");
        assertEquals("Harbour bridge reopens after two years of repairs", data.web.headline);
        assertEquals("Local", data.web.primarySection);
        assertTrue(data.web.production);
        assertEquals(Integer.valueOf(2140), data.web.ga4CharacterCount);
        assertEquals(2, data.web.secondarySections.size());
        assertEquals("Mara Lind", ((Author) data.web.authors.get(0)).authorFragment.getName());
        assertFalse(data.gate.requiresLogin);

        Data gated = fetch("/article/season-opener");
        assertEquals("Rovers win the season opener", gated.web.headline);
        assertTrue(gated.gate.requiresLogin);
        // A path with no article gives a null web part and no errors, since fetch would fail on
        // any error.
        assertNull(fetch("/article/none").web);
    }
}
