/*
 * A one-argument function that holds a PreviewSession for wrapping in a MessageHolder.
 */
package net.sydalor.android.inappmessages;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NullMessageFunction extends Lambda implements Function1 {
    public final PreviewSession message;

    public NullMessageFunction(PreviewSession message) {
        super(1);
        this.message = message;
    }

    @Override
    public final Object invoke(Object it) {
        // Only null enters this branch, where the null check on it throws NullPointerException.
        // Every other input falls through to ClassCastException, so no call returns a value.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            new MessageHolder(message);
            throw null;
        }
        throw new ClassCastException();
    }
}
