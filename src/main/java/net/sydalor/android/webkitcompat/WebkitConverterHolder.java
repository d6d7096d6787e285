/*
 * Holds one shared wrapper, built when the class is first used, around the provider factory's
 * converter.
 */
package net.sydalor.android.webkitcompat;

import net.sydalor.android.logging.LogTree;

public abstract class WebkitConverterHolder {
    public static final LogTree converter = new LogTree(WebViewProviderLoader.factory.getWebkitToCompatConverter(), 15);
}
