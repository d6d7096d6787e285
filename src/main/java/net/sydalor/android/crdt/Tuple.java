/*
 * Payload holding an ordered list of Results, which MergeFunction merges position by position
 * through TreeMerge.mergeAll, dropping trailing EmptyResults. It is empty when the list has no
 * entries. simplify returns the same instance, since there is no Limit to normalize.
 */
package net.sydalor.android.crdt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class Tuple implements Payload {

    public final List<Result> value;

    public Tuple(List<Result> value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tuple)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((Tuple) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.value.isEmpty();
    }

    @Override
    public Payload simplify() {
        return this;
    }

    @Override
    public String toString() {
        return StringUtils.appendListAndClose(new StringBuilder("Tuple(value="), this.value, ')');
    }
}
