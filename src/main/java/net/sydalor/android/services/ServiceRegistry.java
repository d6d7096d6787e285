/*
 * Finds, at class load, every provider of up0.d registered for ServiceLoader and keeps them as a
 * fixed list.
 */
package net.sydalor.android.services;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceRegistry {
    public static final List providers;

    static {
        // The interface's own class loader is used for the lookup, not the thread's context
        // loader.
        ServiceLoader loader = ServiceLoader.load(net.sydalor.android.up0.d.class, net.sydalor.android.up0.d.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(loader, "load(it, it.classLoader)");
        // toList walks the loader right away, so every provider is instantiated here, once. A
        // provider that cannot be loaded throws ServiceConfigurationError during class
        // initialisation.
        providers = CollectionsKt.toList(loader);
    }
}
