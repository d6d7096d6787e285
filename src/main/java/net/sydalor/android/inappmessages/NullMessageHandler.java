package net.sydalor.android.inappmessages;

import net.sydalor.android.ar0.Intrinsics;
import net.sydalor.android.ar0.Lambda;
import net.sydalor.android.zq0.Function1;

/**
 * Same shape as NullMessageFunction: a null argument ends in NullPointerException, any other
 * argument in ClassCastException.
 */
public final class NullMessageHandler extends Lambda implements Function1 {
    public final PreviewSession message;

    public NullMessageHandler(PreviewSession message) {
        super(1);
        this.message = message;
    }

    @Override
    public final Object invoke(Object it) {
        if (it == null) {
            Intrinsics.g(null, "it");
            new MessageHolder(message);
            throw null;
        }
        throw new ClassCastException();
    }
}
