package net.sydalor.android.bookmarks2;

import static org.junit.Assert.assertEquals;

import com.torvalix.app.core.network.gcp.replacement.LocalGcpServer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The saved-articles calls as the app's own serializers write and read them, against the local
 * replacement of the bookmarks API: saved stories come back in their group, a removed one goes.
 */
public class BookmarksApiTest {
    private static final MediaType JSON = MediaType.get("application/json");
    private final LocalGcpServer server = new LocalGcpServer();
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private String call(String method, String body) throws Exception {
        Request request = new Request.Builder()
                .url(server.getBaseUrl() + "api/v1/bookmarks")
                .header("Authorization", "Bearer reader-1")
                .method(method, body == null ? null : RequestBody.create(body, JSON))
                .build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    @Test
    public void savedStoriesComeBackAndARemovedOneGoes() throws Exception {
        List<GcpBookmark> saved = Arrays.asList(
                new GcpBookmark("https://news.example/a", "Park approved", null, 100L, 5L),
                new GcpBookmark("https://news.example/b", "Storm on the coast", null, 200L, 9L));
        String upsert = call("POST", Json.Default.encodeToString(
                BuiltinSerializersKt.ListSerializer(GcpBookmarkSerializer.INSTANCE), saved));
        assertEquals(2, ((UpsertBookmarksResponse) Json.Default.decodeFromString(
                UpsertBookmarksResponseSerializer.INSTANCE, upsert)).saved);

        GetBookmarksResponse all = (GetBookmarksResponse) Json.Default.decodeFromString(
                GetBookmarksResponse.Companion.serializer(), call("GET", null));
        assertEquals(saved, ((Map<?, ?>) all.bookmarks).get("default"));

        String delete = call("DELETE", Json.Default.encodeToString(
                DeleteBookmarksRequest.Companion.serializer(),
                new DeleteBookmarksRequest(Arrays.asList("https://news.example/a"))));
        assertEquals(1, ((DeleteBookmarksResponse) Json.Default.decodeFromString(
                DeleteBookmarksResponseSerializer.INSTANCE, delete)).submitted);

        GetBookmarksResponse left = (GetBookmarksResponse) Json.Default.decodeFromString(
                GetBookmarksResponse.Companion.serializer(), call("GET", null));
        assertEquals(Arrays.asList(saved.get(1)), ((Map<?, ?>) left.bookmarks).get("default"));
    }
}
