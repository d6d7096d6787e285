package net.sydalor.android.creationextras;

import kotlin.jvm.functions.Function1;
import net.sydalor.android.reflect.RequestContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a RequestContext with the function that builds the instance; only clazz is null-checked,
 * so initializer may be null.
 */
public final class ViewModelInitializer {
    public final RequestContext clazz;
    public final Function1 initializer;

    public ViewModelInitializer(RequestContext clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
