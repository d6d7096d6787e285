/*
 * Pairs a user state with a list of errors as a value type with field-wise equality, hashing and a
 * readable string form.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class EvalResult {
    public final List errors;
    public final UserState userState;

    public EvalResult(UserState userState, List errors) {
        this.userState = userState;
        this.errors = errors;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EvalResult)) {
                return false;
            }
            EvalResult other = (EvalResult) obj;
            // Intrinsics.areEqual tolerates nulls, so two results with null fields still compare
            // equal, and the identity check above short-circuits the same instance.
            if (!Intrinsics.areEqual(this.userState, other.userState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errors, other.errors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences both fields, so it needs userState and errors to be
        // non-null; the 31 multiplier mixes the two hashes.
        int result = this.userState.hashCode() * 31;
        return result + this.errors.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Result(userState=");
        sb.append(this.userState);
        sb.append(", errors=");
        return StringUtils.appendAndClose(sb, this.errors, ')');
    }
}
