/*
 * Defers building an object from a class and a data factory until the supplier is asked for it,
 * then delegates to one of three loader methods chosen by an integer fixed at construction.
 */
package net.sydalor.android.factories;

import com.google.common.base.Supplier;

import net.sydalor.android.data.Creators;
import net.sydalor.android.source.SourceFactories;

/**
 * Supplies an instance built from a class and a data factory; {@link #kind} picks the loader used.
 */
public final class ClassSupplier implements Supplier {
    public final int kind;
    public final Class factoryClass;
    public final Creators.Factory dataFactory;

    public ClassSupplier(Class factoryClass, Creators.Factory dataFactory, int kind) {
        this.kind = kind;
        this.factoryClass = factoryClass;
        this.dataFactory = dataFactory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SourceFactories.Loader.newFactoryInstance(this.factoryClass, this.dataFactory);
            case 1:
                return SourceFactories.Loader.newAlternateFactoryInstance(this.factoryClass, this.dataFactory);
            // Every kind other than 0 and 1, including negatives, falls through to the default
            // loader method.
            default:
                return SourceFactories.Loader.newDefaultFactoryInstance(this.factoryClass, this.dataFactory);
        }
    }
}
