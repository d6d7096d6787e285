package net.sydalor.android.graphql;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.ApolloResponse;
import com.apollographql.apollo.api.Optional;
import com.sun.net.httpserver.HttpServer;
import com.torvalix.app.fragment.PagePromoFragment;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import net.sydalor.android.network.ConfigHolder;
import net.sydalor.android.queryclient.QueryCall;


import org.junit.After;
import org.junit.Test;

/**
 * The site search sends the searched word to the content API and reads back the stories of the
 * results page; the server here holds three stories and answers with those whose title holds it.
 */
public class SiteSearchQueryTest {
    private static final String[] STORIES = {"Storm reaches the coast", "Markets close higher", "Storm warnings lifted"};
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private static List<String> search(String word) throws Exception {
        SiteSearchQuery query = new SiteSearchQuery(new Optional.Present("/search"), new Optional.Present(word));
        ApolloResponse response = (ApolloResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new QueryCall(ConfigHolder.INSTANCE.getQueryExecutor(), query).execute(continuation));
        List<String> titles = new ArrayList<>();
        for (Object item : ((SiteSearchData) response.data).page.results) {
            titles.add(((PagePromoFragment) ((Result) item).pagePromoFragment).getTitle());
        }
        return titles;
    }

    @Test
    public void searchFindsTheStoriesHoldingTheWord() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/graphql", exchange -> {
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(request);
            Matcher q = Pattern.compile("\"q\"\\s*:\\s*\"([^\"]*)\"").matcher(request.toString(StandardCharsets.UTF_8));
            String word = q.find() ? q.group(1).toLowerCase() : "";
            StringBuilder results = new StringBuilder();
            for (int i = 0; i < STORIES.length; i++) {
                if (word.isEmpty() || !STORIES[i].toLowerCase().contains(word)) continue;
                if (results.length() > 0) results.append(',');
                results.append("{\"__typename\":\"PagePromo\",\"id\":\"").append(i).append("\",\"title\":\"")
                        .append(STORIES[i]).append("\",\"url\":\"/article/").append(i).append("\"}");
            }
            byte[] body = ("{\"data\":{\"SearchResultsPage\":{\"query\":\"" + word + "\",\"hideSpotlightDescription\":false,"
                    + "\"hideSpotlightImage\":false,\"results\":[" + results + "],\"spotlights\":[]}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("net.sydalor.android.graphql_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");

        assertEquals(List.of("Storm reaches the coast", "Storm warnings lifted"), search("storm"));
        assertEquals(List.of(), search("election"));
    }
}
