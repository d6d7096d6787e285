/*
 * Packs the arguments of one of two composable calls so they can be replayed later as a
 * two-argument function. The constructor used sets kind and maps its parameters onto the shared
 * fields. invoke then switches on kind, casts the stored argument back and forwards the fields
 * together with the composer it receives.
 */
package net.sydalor.android.lambda;

import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.util3.CookieParser;
import net.sydalor.android.e20.LanguageParser;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker implements Function2 {
    public final int kind;
    public final boolean flagA;
    public final Modifier scope;
    public final boolean flagB;
    public final Object argument;
    public final int count;
    public final int index;

    public DelegatingInvoker(boolean flagA, Modifier scope, boolean flagB, Function1 painter, int i, int i2) {
        this.kind = 0;
        this.flagA = flagA;
        this.scope = scope;
        this.flagB = flagB;
        this.argument = painter;
        this.count = i;
        this.index = i2;
    }

    /**
     * fillMaxSize lands in flagA and vertical in flagB, and invoke passes them to
     * CookieParser.display in that order after the modifier.
     */
    public DelegatingInvoker(String text, Modifier modifier, boolean fillMaxSize, boolean vertical, int i, int i2) {
        this.kind = 1;
        this.flagA = fillMaxSize;
        this.scope = modifier;
        this.flagB = vertical;
        this.argument = text;
        this.count = i;
        this.index = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj2) {
        switch (this.kind) {
            case 0:
                // The count is passed with its low bit forced on before adjustFlags, so 6 becomes
                // 7 and 7 stays 7. The second argument of invoke is ignored.
                int l = ComposerUtils.adjustFlags(this.count | 1);
                LanguageParser.render(this.flagA, this.scope, this.flagB, (Function1) this.argument, (Composer) composer, l, this.index);
                return Unit.INSTANCE;
            default:
                int l2 = ComposerUtils.adjustFlags(this.count | 1);
                CookieParser.display((String) this.argument, this.scope, this.flagA, this.flagB, (Composer) composer, l2, this.index);
                return Unit.INSTANCE;
        }
    }
}
