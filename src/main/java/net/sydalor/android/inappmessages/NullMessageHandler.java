/*
 * A one-argument function bound to a PreviewSession; both of its branches end in an exception.
 */
package net.sydalor.android.inappmessages;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NullMessageHandler extends Lambda implements Function1 {
    public final PreviewSession message;

    public NullMessageHandler(PreviewSession message) {
        super(1);
        this.message = message;
    }

    @Override
    public final Object invoke(Object it) {
        // The null path fails inside Intrinsics.checkNotNullParameter with NullPointerException,
        // and any non-null input gets ClassCastException instead.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            new MessageHolder(message);
            throw null;
        }
        throw new ClassCastException();
    }
}
