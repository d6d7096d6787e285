/*
 * Wraps an AaidAliasProvider so it can be passed as a Kotlin Function1, and the int given to the
 * constructor picks which of two static provider methods receives the provider together with the
 * argument.
 */
package net.sydalor.android.aliasadapter;

import com.welredor.android.aaid.AaidAliasProvider;

import net.sydalor.android.compose.ComposeUtils;
import kotlin.jvm.functions.Function1;

/**
 * Forwards to one of the AaidAliasProvider callbacks, selected by {@code kind}.
 */
public final class AaidAliasFunction implements Function1 {
    public final int kind;
    public final AaidAliasProvider aliasProvider;

    public AaidAliasFunction(AaidAliasProvider aliasProvider, int i) {
        this.kind = i;
        this.aliasProvider = aliasProvider;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kind 0 casts the argument to Throwable and calls c. Every other kind casts it to
        // ComposeUtils and calls a, so an argument of the wrong type fails here with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return AaidAliasProvider.c(this.aliasProvider, (Throwable) p0);
            default:
                return AaidAliasProvider.a(this.aliasProvider, (ComposeUtils) p0);
        }
    }
}
