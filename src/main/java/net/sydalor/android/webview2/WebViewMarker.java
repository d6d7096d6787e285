/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package net.sydalor.android.webview2;

public interface WebViewMarker {
}
