/*
 * Zero-argument function that returns the Context captured at construction, unchanged, on every
 * call.
 */
package net.sydalor.android.startup2;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProvider extends Lambda implements Function0 {
    public final Context context;

    public ContextProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.context;
    }
}
