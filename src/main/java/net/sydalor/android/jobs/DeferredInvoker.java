/*
 * Callable with a Composer that re-runs LazyFactory.render with its captured session, modifier,
 * tag, retry settings, text style and the two callbacks. The incoming change value is only checked
 * to be an Integer. The stored flags, with the low bit forced on, go through
 * ComposerUtils.updateChangedFlags before being passed on.
 */
package net.sydalor.android.jobs;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.s5.i;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ui.LazyFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredInvoker implements Function2 {
    public final i session;
    public final Modifier handler;
    public final String tag;
    public final boolean retryable;
    public final int attempt;
    public final TextStyle policy;
    /**
     * Passed through to render unchanged along with onFailure; nothing in this class calls either.
     */
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final int flags;
    public final int timeoutMs;

    public DeferredInvoker(i session, Modifier handler, String tag, boolean retryable, int attempt, TextStyle policy, Function1 onSuccess, Function1 onFailure, int flags, int timeoutMs) {
        this.session = session;
        this.handler = handler;
        this.tag = tag;
        this.retryable = retryable;
        this.attempt = attempt;
        this.policy = policy;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.flags = flags;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // For stored flags 4, the OR gives 5 before updateChangedFlags runs.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        // The composer and updated flags are inserted just before timeoutMs, and the other
        // arguments keep their captured order.
        LazyFactory.render(this.session, this.handler, this.tag, this.retryable, this.attempt, this.policy, this.onSuccess, this.onFailure, composer, updatedFlags, this.timeoutMs);
        return Unit.INSTANCE;
    }
}
