/*
 * Provides a shared zero-argument Kotlin lambda, INSTANCE, whose invoke builds a new
 * PropertiesData on every call, so callers never share the object it returns.
 */
package net.sydalor.android.properties2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PropertiesFactory extends Lambda implements Function0 {
    public static final PropertiesFactory INSTANCE = new PropertiesFactory();

    public PropertiesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PropertiesData();
    }
}
