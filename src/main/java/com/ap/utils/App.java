/*
 * Each method forwards one message to the Android log at a fixed level, and String.valueOf turns a
 * null message into the text "null" so Log never receives null.
 */
package com.ap.utils;

import android.util.Log;

/**
 * Logging helpers of the app: the tag is the simple name of the calling class.
 */
public final class App {

    private App() {
    }

    private static String tag(Class<?> cls) {
        // A null class falls back to the fixed tag "App" instead of throwing.
        return cls == null ? "App" : cls.getSimpleName();
    }

    public static void d(Class<?> cls, String message) {
        Log.d(tag(cls), String.valueOf(message));
    }

    public static void i(Class<?> cls, String message) {
        Log.i(tag(cls), String.valueOf(message));
    }

    public static void w(Class<?> cls, String message) {
        Log.w(tag(cls), String.valueOf(message));
    }

    public static void w(Class<?> cls, String message, Throwable t) {
        Log.w(tag(cls), String.valueOf(message), t);
    }

    public static void e(Class<?> cls, String message) {
        Log.e(tag(cls), String.valueOf(message));
    }

    public static void e(Class<?> cls, Throwable t) {
        // With no throwable the text is "error"; otherwise its message, which becomes "null" when
        // the throwable has none.
        Log.e(tag(cls), t == null ? "error" : String.valueOf(t.getMessage()), t);
    }

    public static void e(Class<?> cls, String message, Throwable t) {
        // An explicit message wins; without one, the throwable's message is used, and "error" only
        // when both are null.
        Log.e(tag(cls), message == null ? (t == null ? "error" : String.valueOf(t.getMessage())) : message, t);
    }
}
