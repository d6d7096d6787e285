// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the registry
// here does not serve: the URLConnection helpers. The connection the app opened is handed back
// as it is, so it does the real work; openStream records how long opening the stream took.
package com.google.firebase.perf.network;

import android.os.SystemClock;

import com.google.firebase.perf.FirebasePerformance;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        long startMillis = System.currentTimeMillis();
        long startNanos = SystemClock.elapsedRealtimeNanos();
        URLConnection connection = url.openConnection();
        int code = -1;
        try {
            InputStream stream = connection.getInputStream();
            if (connection instanceof HttpURLConnection) {
                code = ((HttpURLConnection) connection).getResponseCode();
            }
            return stream;
        } finally {
            FirebasePerformance.getInstance().recordNetworkRequest(new FirebasePerformance.NetworkRequest(
                    url.toString(), connection instanceof HttpURLConnection
                            ? ((HttpURLConnection) connection).getRequestMethod() : "GET",
                    code, startMillis, (SystemClock.elapsedRealtimeNanos() - startNanos) / 1000L));
        }
    }

    public static Object getContent(URL url) throws IOException {
        return url.openConnection().getContent();
    }
}
