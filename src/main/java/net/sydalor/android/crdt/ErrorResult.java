/*
 * Result that carries an error message, built by MergeFunction when command lists or payload kinds
 * do not match. Its value() is null like EmptyResult's, so callers tell the two apart only by
 * type.
 */
package net.sydalor.android.crdt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.results.ResultDefaults;
import net.sydalor.android.tagged.StringUtils;

public final class ErrorResult implements Result {

    public final String error;

    public ErrorResult(String error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((ErrorResult) obj).error);
    }

    @Override
    public int hashCode() {
        // The message is hashed directly, so an ErrorResult built with a null error throws here,
        // although equals handles null.
        return this.error.hashCode();
    }

    @Override
    public Result map(Function1 f) {
        return ResultDefaults.map(this, f);
    }

    @Override
    public String toString() {
        return StringUtils.appendStringAndClose(new StringBuilder("Error(error="), this.error, ')');
    }

    @Override
    public Object value() {
        return null;
    }
}
