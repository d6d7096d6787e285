/*
 * Marker interface that declares no methods, so implementing it requires nothing.
 */
package net.sydalor.android.articlefeed;

public interface ArticleObserver {}
