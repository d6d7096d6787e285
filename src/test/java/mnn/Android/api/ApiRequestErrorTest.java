/*
 * Starts a local HTTP server that answers every request with 503 and no body, sends a GET task at
 * it through the repository's API client, and pumps the main looper until the listener's onFailed
 * runs. The failure must be an ApiRequestException whose response carries the 503.
 */
package mnn.Android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import mnn.Android.api.data.BaseResponse;
import mnn.Android.api.tasks.BaseGetTask;
import mnn.Android.start.OldVersionTest;

import org.junit.Test;

import si.garratia.inuit.android.serverapi.Result;
import si.garratia.inuit.android.serverapi.TaskListener;
import si.garratia.inuit.android.serverapi.TaskPriority;

/**
 * The older version's API client: a server that answers a request with an error status and no
 * body fails the request with an ApiRequestException carrying that status, as an error with a
 * body does.
 */
public class ApiRequestErrorTest extends OldVersionTest {
    @Test
    public void anErrorWithAnEmptyBodyFailsWithTheServersAnswer() throws Exception {
        launchMain();
        // Port 0 lets the system pick a free port, which is read back below to build the task's
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the headers with no response body, which is the case under
            // test.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/feed/tag";
            BaseGetTask<BaseResponse> task = new BaseGetTask<BaseResponse>(BaseResponse.class) {
                @Override
                protected String createUrl() {
                    return url;
                }
            };
            // A one-element array lets the anonymous listener store the failure; it stays null
            // until onFailed runs.
            final Throwable[] failure = new Throwable[1];
            Repository.INSTANCE.getApi().execute(task, new TaskListener<BaseResponse>() {
                @Override
                public void onFailed(Throwable throwable) {
                    failure[0] = throwable;
                }

                @Override
                public void onSuccess(Result<BaseResponse> result) {
                }
            }, false, TaskPriority.NORMAL);
            // Runs at most 150 rounds, each advancing 100 ms of main-looper time and sleeping 40
            // ms for real, so the request can finish and its result reach the main looper. The
            // loop stops early once a failure is stored.
            for (int i = 0; i < 150 && failure[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(40);
            }
            assertTrue("the request failed with " + failure[0], failure[0] instanceof ApiRequestException);
            assertEquals(503, ((ApiRequestException) failure[0]).getResponse().getStatus_code());
        } finally {
            // Stops the server at once, even when an assertion failed.
            server.stop(0);
        }
    }
}
