package net.sydalor.android.invoke;

import net.sydalor.android.i4.s;
import kotlin.Unit;
import net.sydalor.android.state3.l;
import net.sydalor.android.state3.p;
import net.sydalor.android.widgets.TextComposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Deferred recomposition body: captures every argument of one render call so it can be replayed
 * later with the same values.
 */
public final class DeferredCall implements Function2 {
    public final String endpoint;
    public final s handler;
    public final boolean secure;
    public final boolean verbose;
    public final Function0 timeProvider;
    public final int flags;
    public final int timeoutMs;

    public DeferredCall(String endpoint, s handler, boolean secure, boolean verbose, Function0 timeProvider, int flags, int timeoutMs) {
        this.endpoint = endpoint;
        this.handler = handler;
        this.secure = secure;
        this.verbose = verbose;
        this.timeProvider = timeProvider;
        this.flags = flags;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        l composer = (l) composerArg;
        ((Integer) changed).getClass();
        // Sets the low bit on the stored flags before passing them on; the incoming changed value
        // is only type-checked and otherwise ignored.
        int updatedFlags = p.C(this.flags | 1);
        TextComposable.render(this.endpoint, this.handler, this.secure, this.verbose, this.timeProvider, composer, updatedFlags, this.timeoutMs);
        return Unit.INSTANCE;
    }
}
