/*
 * Callable with a Composer that re-runs TextComposable.render with its captured arguments. The
 * incoming change value is only checked to be an Integer. The stored flags, with the low bit
 * forced on, go through ComposerUtils.updateChangedFlags before being passed on.
 */
package net.sydalor.android.invoke;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.widgets.TextComposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredCall implements Function2 {
    public final String endpoint;
    public final Modifier handler;
    public final boolean secure;
    public final boolean verbose;
    public final Function0 timeProvider;
    public final int flags;
    public final int timeoutMs;

    public DeferredCall(String endpoint, Modifier handler, boolean secure, boolean verbose, Function0 timeProvider, int flags, int timeoutMs) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // For stored flags 6, the OR gives 7 before updateChangedFlags runs.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        // The composer and updated flags go in just before timeoutMs, and the other arguments keep
        // their captured order.
        TextComposable.render(this.endpoint, this.handler, this.secure, this.verbose, this.timeProvider, composer, updatedFlags, this.timeoutMs);
        return Unit.INSTANCE;
    }
}
