/*
 * Bundles one of three render calls with its arguments, chosen by kind, so it can run later as a
 * two-argument function given a Composer. kind 0 calls AutoStartHelper.render, kind 1 calls
 * FlagContent.render, and any other value, such as 2 or -1, calls InitError.render. All three
 * receive the same modifier, flag, flags and defaults.
 */
package net.sydalor.android.functions;

import net.sydalor.android.autostart.AutoStartHelper;
import net.sydalor.android.content.FlagContent;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.init.InitError;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class DispatchFunction implements Function2 {
    public final int changed;
    public final boolean flag;
    public final int kind;
    public final Modifier state;
    public final int defaults;

    public DispatchFunction(final Modifier state, final boolean flag, final int changed, final int defaults, final int kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each branch casts the first argument to Composer and requires the second to be a Number,
        // whose value is discarded.
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // The stored flags get their lowest bit set before
                // ComposerUtils.updateChangedFlags, so 6 becomes 7; defaults pass through
                // unchanged. The other two branches do the same.
                AutoStartHelper.render(this.state, this.flag, composer, ComposerUtils.updateChangedFlags(this.changed | 0x1), this.defaults);
                break;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                FlagContent.render(this.state, this.flag, composer2, ComposerUtils.updateChangedFlags(this.changed | 0x1), this.defaults);
                break;
            }
            default: {
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                InitError.render(this.state, this.flag, composer3, ComposerUtils.updateChangedFlags(this.changed | 0x1), this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
