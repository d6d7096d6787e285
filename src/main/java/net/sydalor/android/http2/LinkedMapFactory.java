/*
 * Function0 whose invoke() returns a new empty LinkedHashMap on every call, so no two callers
 * share a map.
 */
package net.sydalor.android.http2;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Lambda;

public final class LinkedMapFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LinkedMapFactory INSTANCE = new LinkedMapFactory(0);

    public LinkedMapFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
