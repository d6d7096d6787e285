package net.sydalor.android.inappmessages;

import net.sydalor.android.ar0.Intrinsics;
import net.sydalor.android.ar0.Lambda;
import net.sydalor.android.zq0.Function1;

/**
 * Single-argument function tied to one message; every call ends in an exception.
 */
public final class NullMessageFunction extends Lambda implements Function1 {
    public final PreviewSession message;

    public NullMessageFunction(PreviewSession message) {
        super(1);
        this.message = message;
    }

    @Override
    public final Object invoke(Object it) {
        // A null argument runs the null check and builds a holder, then "throw null" raises a
        // NullPointerException.
        if (it == null) {
            Intrinsics.g(null, "it");
            new MessageHolder(message);
            throw null;
        }
        // Any non-null argument is rejected with a ClassCastException.
        throw new ClassCastException();
    }
}
