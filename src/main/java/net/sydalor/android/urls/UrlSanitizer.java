package net.sydalor.android.urls;

/**
 * Makes a URL fit an analytics event parameter: a missing URL becomes "", and a longer one keeps
 * its first 100 characters, the most an event parameter value may hold.
 */
public final class UrlSanitizer {
    public static final int MAX_PARAMETER_LENGTH = 100;

    private UrlSanitizer() {
    }

    public static String sanitize(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        return trimmed.length() > MAX_PARAMETER_LENGTH ? trimmed.substring(0, MAX_PARAMETER_LENGTH) : trimmed;
    }
}
