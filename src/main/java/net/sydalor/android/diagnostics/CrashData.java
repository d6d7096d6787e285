/*
 * Captures one crash as four non-null strings: thread name, exception type, exception message and
 * stack trace. Equality compares all four by value, hashing mixes them with multiplier 31, and
 * toString prints them in declaration order inside CrashData(...).
 */
package net.sydalor.android.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.tagged.StringUtils;

/**
 * Thread, exception and stack trace details of a crash.
 */
public final class CrashData {
    public final String threadName;
    public final String exceptionType;
    public final String exceptionMessage;
    public final String stacktrace;

    /**
     * Each argument is rejected if null, so hashCode and toString can later read every field
     * directly.
     */
    public CrashData(String threadName, String exceptionType,
            String exceptionMessage, String stacktrace) {
        Intrinsics.checkNotNullParameter(threadName, "threadName");
        Intrinsics.checkNotNullParameter(exceptionType, "exceptionType");
        Intrinsics.checkNotNullParameter(exceptionMessage, "exceptionMessage");
        Intrinsics.checkNotNullParameter(stacktrace, "stacktrace");
        this.threadName = threadName;
        this.exceptionType = exceptionType;
        this.exceptionMessage = exceptionMessage;
        this.stacktrace = stacktrace;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CrashData)) return false;
        CrashData that = (CrashData) other;
        if (!Intrinsics.areEqual(threadName, that.threadName)) return false;
        if (!Intrinsics.areEqual(exceptionType, that.exceptionType)) return false;
        if (!Intrinsics.areEqual(exceptionMessage, that.exceptionMessage)) return false;
        if (!Intrinsics.areEqual(stacktrace, that.stacktrace)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from threadName, scales it by 31, and passes it with each of the next two fields
        // to combineHash. It ends by adding the stack trace's hash unscaled.
        int result = threadName.hashCode();
        result = ToStringHelper.combineHash(result * 31, 31, exceptionType);
        result = ToStringHelper.combineHash(result, 31, exceptionMessage);
        result = result + stacktrace.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CrashData(threadName=");
        sb.append(threadName);
        sb.append(", exceptionType=");
        sb.append(exceptionType);
        sb.append(", exceptionMessage=");
        sb.append(exceptionMessage);
        sb.append(", stacktrace=");
        // Hands the last field and the closing parenthesis to appendAndClose, whose result is
        // returned.
        return StringUtils.appendAndClose(sb, stacktrace, ')');
    }
}
