/*
 * Declares an empty interface, with nothing for implementers to provide.
 */
package net.sydalor.android.webarticle;

public interface WebArticleContract {}
