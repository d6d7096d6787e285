/*
 * Wraps a GraphQL __typename and a required page list module fragment as an immutable value.
 * Equality, hash and text form are derived from just those two fields.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.PageListModuleFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingPageListSection {

    public final String typename;

    public final PageListModuleFragment pageListModuleFragment;

    public TrendingPageListSection(String typename, PageListModuleFragment pageListModuleFragment) {
        // A null fragment makes the Kotlin intrinsic throw before any assignment. Only the
        // typename may arrive unchecked, and hashCode still dereferences it.
        Intrinsics.checkNotNullParameter(pageListModuleFragment, "pageListModuleFragment");
        this.typename = typename;
        this.pageListModuleFragment = pageListModuleFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matches only this class or a subclass of it. A TrendingPageListModule with the same two
        // values compares unequal.
        if (!(o instanceof TrendingPageListSection)) {
            return false;
        }
        TrendingPageListSection other = (TrendingPageListSection) o;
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
        // The typename hash is scaled by 31 before the fragment hash is added. For example, hashes
        // 10 and 1 give 10 * 31 + 1 = 311.
        return this.pageListModuleFragment.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        // Uses the same Trending label as TrendingPageListModule, so the printed text does not
        // show which type produced it.
        return "Trending(__typename=" + this.typename + ", pageListModuleFragment=" + this.pageListModuleFragment + ")";
    }
}
