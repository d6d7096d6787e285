package net.sydalor.android.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp's client builder under the name the comments socket (viafoura.ChatWebSocketListener)
 * gives it: the connect timeout in milliseconds (0: none) that http.videoState's client takes.
 */
public final class analyticsManager {
    public int connectTimeout = 10_000;

    public OkHttpClient.Builder toBuilder() {
        return new OkHttpClient.Builder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
    }
}
