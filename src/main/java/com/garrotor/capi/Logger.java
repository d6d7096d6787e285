package com.garrotor.capi;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Logging of the content SDK, under the tag "capi". Debug output is written only when the tag is
 * loggable at DEBUG level.
 */
final class Logger {

    private static final String TAG = "capi";

    private Logger() {
    }

    static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    static void logDebug(String message) {
        if (isDebugEnabled()) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    static void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    static void logWarning(String message, Throwable t) {
        Log.w(TAG, String.valueOf(message), t);
    }

    static void logDebug(String message, Throwable t) {
        if (isDebugEnabled()) {
            Log.d(TAG, String.valueOf(message), t);
        }
    }

    static void assertTrue(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("assertion failed");
        }
    }

    /**
     * Logs the whole stream when debug logging is on and returns a stream with the same bytes;
     * otherwise returns the stream as it is.
     */
    static InputStream debugDump(String prefix, InputStream stream) throws IOException {
        if (stream == null || !isDebugEnabled()) {
            return stream;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = stream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        stream.close();
        byte[] bytes = out.toByteArray();
        Log.d(TAG, prefix + new String(bytes, "UTF-8"));
        return new ByteArrayInputStream(bytes);
    }
}
