/*
 * Wraps a GraphQL __typename and a required page list module fragment as an immutable value.
 * Equality, hash and text form come from those two fields only.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.PageListModuleFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingPageListModule {

    public final String typename;

    public final PageListModuleFragment pageListModuleFragment;

    public TrendingPageListModule(String typename, PageListModuleFragment pageListModuleFragment) {
        // The Kotlin intrinsic rejects a null fragment before anything is assigned. The typename
        // is stored unchecked, although hashCode dereferences it.
        Intrinsics.checkNotNullParameter(pageListModuleFragment, "pageListModuleFragment");
        this.typename = typename;
        this.pageListModuleFragment = pageListModuleFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact type hierarchy of this class. A TrendingPageListSection holding
        // identical values is therefore never equal.
        if (!(o instanceof TrendingPageListModule)) {
            return false;
        }
        TrendingPageListModule other = (TrendingPageListModule) o;
        if (!Intrinsics.areEqual(this.typename, other.typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageListModuleFragment, other.pageListModuleFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.typename.hashCode();
        // Example: a typename hash of 3 and a fragment hash of 5 give 3 * 31 + 5 = 98.
        return this.pageListModuleFragment.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        // Prints the label Trending, which TrendingPageListSection also prints. This text alone
        // cannot tell the two types apart.
        return "Trending(__typename=" + this.typename + ", pageListModuleFragment=" + this.pageListModuleFragment + ")";
    }
}
