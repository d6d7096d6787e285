/*
 * Declares an empty interface, adding no methods or constants to implementers.
 */
package net.sydalor.android.articlefeed;

public interface ArticleFragmentEntryPoint {
}
