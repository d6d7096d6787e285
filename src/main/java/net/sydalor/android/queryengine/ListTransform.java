/*
 * Returns whether ConsentHandler.anyPredicateMatches holds for a list argument; mode 0 passes
 * false as the flag and any other mode passes true.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import net.sydalor.android.gpp.ConsentHandler;
import kotlin.jvm.functions.Function1;

public final class ListTransform extends Lambda implements Function1 {
    public final int mode;
    public final ConsentHandler ops;

    public ListTransform(ConsentHandler consentHandler, int i) {
        super(1);
        this.mode = i;
        this.ops = consentHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        switch (this.mode) {
            case 0:
                // getClass() only dereferences ops, so a null handler throws NullPointerException;
                // the check itself is a static call.
                this.ops.getClass();
                if (!ConsentHandler.anyPredicateMatches((List) obj, false)) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                this.ops.getClass();
                if (!ConsentHandler.anyPredicateMatches((List) obj, true)) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
