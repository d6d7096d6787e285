/*
 * Zero-argument function that returns its BlockClassifier's scope field. The field is read on each
 * call, not when the function is built.
 */
package net.sydalor.android.anr;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetScopeFunction extends Lambda implements Function0 {
    public final BlockClassifier owner;

    public GetScopeFunction(final BlockClassifier owner) {
        this.owner = owner;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.owner.scope;
    }
}
