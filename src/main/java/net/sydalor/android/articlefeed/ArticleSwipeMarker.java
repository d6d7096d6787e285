/*
 * Declares no members, so it adds only a type.
 */
package net.sydalor.android.articlefeed;

public interface ArticleSwipeMarker {
}
