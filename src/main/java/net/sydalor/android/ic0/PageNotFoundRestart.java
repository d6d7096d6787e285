/*
 * Calls AppUtils.PageNotFoundContent with the stored modifier and action each time Compose invokes
 * this with a composer and a change word, then returns Unit; the incoming change word is only cast
 * to Integer and otherwise ignored.
 */
package net.sydalor.android.ic0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The restart of AppUtils.PageNotFoundContent with the stored holder and action (split out of
 * account2/ModeDispatcher, whose other kinds restart the sign-in screens).
 */
public final class PageNotFoundRestart implements Function2 {
    public final int mode;
    public final Modifier holder;
    public final Function0 onAction;

    /**
     * The third argument is not read, and mode is always set to 2.
     */
    public PageNotFoundRestart(Function0 onAction, Modifier holder, int unused) {
        this.mode = 2;
        this.onAction = onAction;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // With only a default branch, every mode value takes the same call.
        switch (mode) {
            default:
                // The flags come from the constant 1, not from the incoming change word.
                AppUtils.PageNotFoundContent(ComposerUtils.updateChangedFlags(1), this.holder, composer, this.onAction);
                break;
        }
        return Unit.INSTANCE;
    }
}
