/*
 * Zero-argument function whose shared INSTANCE returns a new IdentityMap on each invoke;
 * IdentityStorage passes it as the model factory.
 */
package net.sydalor.android.identity3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdentityFactory
extends Lambda
implements Function0 {
    public static final IdentityFactory INSTANCE = new IdentityFactory();

    public IdentityFactory() {
        super(0);
    }

    public final Object invoke() {
        return new IdentityMap();
    }
}
