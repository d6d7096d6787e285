/*
 * Pairs a response type name, printed as __typename, with a PagePromoFragment, and compares,
 * hashes and prints instances by those two values.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.PagePromoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationResult {
    public final String typeName;
    public final PagePromoFragment pagePromoFragment;

    public MigrationResult(String typeName, PagePromoFragment pagePromoFragment) {
        // A null fragment makes construction throw; typeName is not checked.
        Intrinsics.checkNotNullParameter(pagePromoFragment, "pagePromoFragment");
        this.typeName = typeName;
        this.pagePromoFragment = pagePromoFragment;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MigrationResult)) {
            return false;
        }
        MigrationResult result = (MigrationResult) other;
        // areEqual treats two nulls as equal and otherwise calls equals on the left value.
        return Intrinsics.areEqual(this.typeName, result.typeName) && Intrinsics.areEqual(this.pagePromoFragment, result.pagePromoFragment);
    }

    public int hashCode() {
        // Hash is 31 * h(typeName) + h(fragment); for example, hashes 1 and 4 give 35.
        return (this.typeName.hashCode() * 31) + this.pagePromoFragment.hashCode();
    }

    public String toString() {
        String __typename = this.typeName;
        PagePromoFragment pagePromoFragment = this.pagePromoFragment;
        return "MigrationResult(__typename=" + __typename + ", pagePromoFragment=" + pagePromoFragment + ")";
    }
}
