/*
 * Runs TopicsViewModel against a loopback HttpServer that answers /graphql with a Navigation
 * response, using Paper as the store, which each test empties first. Stored topics are a map from
 * position to SectionTopicV2 under "save_section_topics_v2", and titles reads them in key order.
 * The topics LiveData fills from a fetch off the test thread, so await keeps pumping the main
 * looper until a value appears. The test points the app's GraphQL address at its server with a
 * system property built from the server's bound port.
 */
package net.sydalor.android.sections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.torvalix.app.core.common.section.SectionTopicV2;

import io.paperdb.Paper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sections the page navigation sends are stored in their order; a section the user moves
 * keeps its place when the topics view model is built again (a restart) and reads the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SectionOrderTest {
    private HttpServer server;

    /**
     * Builds one NavigationItem JSON object. contentId comes from the text's hashCode, and both
     * paths use the lower-cased text, so "Sports" gives "/hub/sports". The text is pasted in
     * unescaped, so it must hold no quotes or backslashes.
     */
    private static String item(String text) {
        return "{\"__typename\":\"NavigationItem\",\"contentId\":\"" + text.hashCode() + "\",\"graphqlPath\":\"/hub/"
                + text.toLowerCase() + "\",\"graphqlQueryType\":\"page\",\"href\":\"/hub/" + text.toLowerCase()
                + "\",\"iconUrl\":null,\"isCurrent\":false,\"itemType\":\"hub\",\"target\":null,\"text\":\"" + text
                + "\",\"topStories\":[],\"items\":[]}";
    }

    private static List<String> titles(Map<?, ?> topics) {
        List<String> titles = new ArrayList<>();
        // Copying into a TreeMap orders the entries by key, so Integer positions {2, 0, 1} read as
        // 0, 1, 2; a HashMap's own iteration order is not position order.
        for (Object topic : new TreeMap<>(topics).values()) {
            titles.add(((SectionTopicV2) topic).getTitle());
        }
        return titles;
    }

    private static Map<?, ?> await(TopicsViewModel viewModel) throws InterruptedException {
        // Up to 500 rounds of idling the looper and sleeping 10 ms, about 5 seconds in all. If no
        // value arrives, null is returned and titles then fails with a NullPointerException.
        for (int i = 0; i < 500 && viewModel.getTopics().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return viewModel.getTopics().getValue();
    }

    @After
    public void stop() {
        // The null check covers a test that failed before the server was created; stop(0) does not
        // wait for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void movedSectionStaysMovedAfterRestart() throws Exception {
        byte[] body = ("{\"data\":{\"Navigation\":{\"items\":[" + item("World") + "," + item("Business") + ","
                + item("Sports") + "]}}}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request gets the same body with status 200 and its exact byte length. Closing the
        // exchange ends the response so the client reads it whole.
        server.createContext("/graphql", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The server was created with port 0, so the OS picked a free port, and the URL is built
        // from that bound port.
        System.setProperty("net.sydalor.android.graphql_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");
        Paper.init(RuntimeEnvironment.getApplication());
        // destroy empties the default Paper book so an order stored by an earlier test is not read
        // as already stored.
        Paper.book().destroy();

        // Nothing stored yet: the view model fetches the sections and stores them in server order.
        TopicsViewModel first = new TopicsViewModel(new SectionTopicMerger());
        // false is the normal load; the third view model below passes true for a reset.
        TopicsViewModel.Companion.loadTopics(first, "navigation-id", null, false);
        assertEquals(List.of("World", "Business", "Sports"), titles(await(first)));

        // The edit screen's Done stores the positions the user dragged the rows to: Sports first.
        HashMap<Integer, SectionTopicV2> stored = Paper.book().read("save_section_topics_v2");
        HashMap<Integer, SectionTopicV2> moved = new HashMap<>();
        // Position 0 takes the old position 2 (Sports), 1 takes World and 2 takes Business, which
        // is the map a drag of Sports to the top would store.
        moved.put(0, stored.get(2));
        moved.put(1, stored.get(0));
        moved.put(2, stored.get(1));
        Paper.book().write("save_section_topics_v2", moved);

        // A new view model reads the stored order; a fetch of the unchanged server list keeps it.
        TopicsViewModel second = new TopicsViewModel(new SectionTopicMerger());
        TopicsViewModel.Companion.loadTopics(second, "navigation-id", null, false);
        assertEquals(List.of("Sports", "World", "Business"), titles(await(second)));
        // The fetched list is passed in server order, World first, yet the store keeps Sports
        // first, so merging an unchanged list does not undo the user's order.
        SectionTopicMerger.syncSectionTopics(second.getRepo(), moved, false,
                new ArrayList<>(List.of(stored.get(0), stored.get(1), stored.get(2))));
        assertEquals(List.of("Sports", "World", "Business"), titles(Paper.book().read("save_section_topics_v2")));

        // A reset fetches again and puts the server order back.
        TopicsViewModel third = new TopicsViewModel(new SectionTopicMerger());
        TopicsViewModel.Companion.loadTopics(third, "navigation-id", null, true);
        assertEquals(List.of("World", "Business", "Sports"), titles(await(third)));
    }

    @Test
    public void resetShowsOnlyTheSectionsTheServerSends() throws Exception {
        // The handler runs on the server's thread and reads this reference on each request, so the
        // test can change what the server sends between loads.
        AtomicReference<String> items = new AtomicReference<>(item("World") + "," + item("Business") + "," + item("Sports"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/graphql", exchange -> {
            // The body is built per request, unlike the first test's fixed body, so the changed
            // list is what the next fetch receives.
            byte[] body = ("{\"data\":{\"Navigation\":{\"items\":[" + items.get() + "]}}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("net.sydalor.android.graphql_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql");
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();

        TopicsViewModel first = new TopicsViewModel(new SectionTopicMerger());
        TopicsViewModel.Companion.loadTopics(first, "navigation-id", null, false);
        assertEquals(List.of("World", "Business", "Sports"), titles(await(first)));

        // The server stops sending Sports; a reset shows the server's two sections, nothing more.
        items.set(item("World") + "," + item("Business"));
        TopicsViewModel second = new TopicsViewModel(new SectionTopicMerger());
        // The store still holds three sections from the first load, so getting two back shows the
        // reset does not merge stored sections back in.
        TopicsViewModel.Companion.loadTopics(second, "navigation-id", null, true);
        assertEquals(List.of("World", "Business"), titles(await(second)));
    }
}
