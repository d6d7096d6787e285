/*
 * Empty abstract subtype of HtmlFormatter; it adds no fields or methods.
 */
package net.sydalor.android.delegate2;

public abstract class AbstractCacheBase extends net.sydalor.android.overlay.HtmlFormatter {
}
