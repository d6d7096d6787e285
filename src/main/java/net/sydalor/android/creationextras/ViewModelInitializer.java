package net.sydalor.android.creationextras;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a KClass with the function that builds the instance; only clazz is null-checked,
 * so initializer may be null.
 */
public final class ViewModelInitializer {
    public final KClass clazz;
    public final Function1 initializer;

    public ViewModelInitializer(KClass clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
