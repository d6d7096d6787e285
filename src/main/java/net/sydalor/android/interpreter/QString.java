/*
 * Wraps the content of a quoted JSON string as a scalar QValue.
 */
package net.sydalor.android.interpreter;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class QString implements QScalar {
    public final String value;

    public QString(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof QString) {
            // Intrinsics.areEqual compares with equals, so two distinct QString objects holding
            // the same text are equal.
            return Intrinsics.areEqual(this.value, ((QString) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.joinWithSuffix(')', "QString(value=", this.value);
    }
}
