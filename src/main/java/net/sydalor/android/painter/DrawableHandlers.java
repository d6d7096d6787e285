/*
 * Holds one main-looper Handler that is built lazily on first use, without thread synchronization.
 */
package net.sydalor.android.painter;

import kotlin.LazyThreadSafetyMode;

import net.sydalor.android.compose6.LazyFactory;

public abstract class DrawableHandlers {
    public static final Object mainHandler = LazyFactory.createLazy(LazyThreadSafetyMode.NONE, MainHandlerProvider.instance);
}
