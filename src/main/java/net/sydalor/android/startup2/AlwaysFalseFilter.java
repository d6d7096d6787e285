/*
 * Log-level predicate that rejects every level. After checking that the argument is a non-null
 * LogLevel, it returns false, and one shared instance serves all callers.
 */
package net.sydalor.android.startup2;

import com.onesignal.debug.LogLevel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseFilter extends Lambda implements Function1 {
    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

    public AlwaysFalseFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((LogLevel) obj, "it");
        return Boolean.FALSE;
    }
}
