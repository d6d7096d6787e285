/*
 * Result holding a present value, such as a StateNode or a Tuple; value() returns it. equals
 * compares the held values in a null-safe way, but hashCode calls v.hashCode() directly, so a
 * ValueResult around null throws when hashed.
 */
package net.sydalor.android.crdt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.results.ResultDefaults;

public final class ValueResult implements Result {
    public final Object v;

    public ValueResult(Object v) {
        this.v = v;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.v, ((ValueResult) obj).v);
    }

    @Override
    public int hashCode() {
        return this.v.hashCode();
    }

    @Override
    public Result map(Function1 f) {
        return ResultDefaults.map(this, f);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendValueAndClose(new StringBuilder("Value(v="), this.v, ')');
    }

    @Override
    public Object value() {
        return this.v;
    }
}
