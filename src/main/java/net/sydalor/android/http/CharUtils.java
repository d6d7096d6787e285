package net.sydalor.android.http;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * Request headers of the app's web pages.
 */
public final class CharUtils {
    private CharUtils() {
    }

    /**
     * The colour-scheme client hint for a page load, so the site can send its dark or light theme
     * with the first response (the same flag the page's own styling gets).
     */
    public static Map<String, String> darkModeHeaders(boolean darkMode) {
        return MapsKt.mapOf(TuplesKt.to("Sec-CH-Prefers-Color-Scheme", darkMode ? "dark" : "light"));
    }
}
