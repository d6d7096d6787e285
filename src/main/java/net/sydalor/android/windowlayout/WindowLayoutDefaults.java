/*
 * Static holder whose class initializer sets up a lazily computed window-layout value and keeps a
 * reference to the shared WindowLayoutSingleton.
 */
package net.sydalor.android.windowlayout;

import net.sydalor.android.callbacks5.ErrorHandlerAction;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class WindowLayoutDefaults {

    public final static WindowLayoutDefaults INSTANCE = new WindowLayoutDefaults();
    public static final Lazy windowLayoutFlow;
    public final static WindowLayoutSingleton defaultSingleton;

    static {
        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WindowLayoutProvider.class).B();
        // LazyKt.lazy defers the ErrorHandlerAction until the first getValue and, in its default
        // mode, synchronizes that first computation so it runs once.
        windowLayoutFlow = LazyKt.lazy(new ErrorHandlerAction(27));
        defaultSingleton = WindowLayoutSingleton.INSTANCE;
    }
}
