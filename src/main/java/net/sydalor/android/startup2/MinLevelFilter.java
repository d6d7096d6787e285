/*
 * Predicate that passes a log level declared at or before minLevel in the LogLevel enum, using
 * enum compareTo. A minLevel of NONE rejects every level.
 */
package net.sydalor.android.startup2;

import com.onesignal.debug.LogLevel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MinLevelFilter extends Lambda implements Function1 {
    public final LogLevel minLevel;

    public MinLevelFilter(LogLevel minLevel) {
        super(1);
        this.minLevel = minLevel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LogLevel level = (LogLevel) obj;
        Intrinsics.checkNotNullParameter(level, "level");
        LogLevel logLevel = this.minLevel;
        // compareTo follows declaration order, so a level equal to minLevel passes.
        return Boolean.valueOf(logLevel != LogLevel.NONE && level.compareTo(logLevel) <= 0);
    }
}
