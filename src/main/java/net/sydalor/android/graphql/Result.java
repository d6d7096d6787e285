/*
 * Pairs a GraphQL __typename with a PagePromoFragment for one result entry, giving it value
 * equality, hashing and a readable string form.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.PagePromoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class Result {
    public final String typename;
    public final PagePromoFragment pagePromoFragment;

    public Result(String str, PagePromoFragment pagePromoFragment) {
        // The fragment is required non-null; typename is kept as passed, and equals treats two
        // null typenames as equal.
        Intrinsics.checkNotNullParameter(pagePromoFragment, "pagePromoFragment");
        this.typename = str;
        this.pagePromoFragment = pagePromoFragment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Result) {
                Result result = (Result) obj;
                if (!Intrinsics.areEqual(this.typename, result.typename) || !Intrinsics.areEqual(this.pagePromoFragment, result.pagePromoFragment)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, a typename hash of 1 and a fragment hash of 4 give 1 * 31 + 4 = 35.
        return this.pagePromoFragment.hashCode() + (this.typename.hashCode() * 31);
    }

    public String toString() {
        return "Result(__typename=" + this.typename + ", pagePromoFragment=" + this.pagePromoFragment + ')';
    }
}
