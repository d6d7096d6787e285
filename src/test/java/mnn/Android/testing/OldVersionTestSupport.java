package mnn.Android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import mnn.Android.api.replacement.LocalNewsServer;

/**
 * Helpers of the older version's screen tests: the shared replacement server, and waiting on the
 * main looper for a text to show up.
 */
public final class OldVersionTestSupport {
    private static LocalNewsServer server;

    private OldVersionTestSupport() {
    }

    /**
     * Starts the replacement server once for all tests and points the app at it (the app's
     * repository keeps the address it was first created with, so every test shares one server).
     */
    public static synchronized LocalNewsServer startServer() throws IOException {
        if (server == null) {
            server = LocalNewsServer.withSampleContent();
            server.start();
        }
        System.setProperty("mnn.Android.server_url", server.getBaseUrl());
        return server;
    }

    /** Runs the main looper (and waits for the local server) until a view shows the text; null if none does. */
    public static TextView waitForText(View root, String text) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(40);
        }
        return null;
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
