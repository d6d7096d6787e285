/*
 * Declares one callback that handles a URL given as a string.
 */
package net.sydalor.android.routing;

public interface UrlHandler {
    public void handleUrl(String url);
}
