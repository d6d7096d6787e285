/*
 * Pairs a response type name with a PageListModuleFragment, and compares, hashes and prints
 * instances by those two values; Screen holds one as its trending part.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.PageListModuleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class Trending {
    public final String typeName;
    public final PageListModuleFragment pageListModuleFragment;

    public Trending(String typeName, PageListModuleFragment pageListModuleFragment) {
        // A null fragment makes construction throw, while typeName is stored unchecked.
        Intrinsics.checkNotNullParameter(pageListModuleFragment, "pageListModuleFragment");
        this.typeName = typeName;
        this.pageListModuleFragment = pageListModuleFragment;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Trending)) {
            return false;
        }
        Trending trending = (Trending) other;
        // Two instances match only when both the type name and the fragment match, with two null
        // names counting as equal.
        return Intrinsics.areEqual(this.typeName, trending.typeName) && Intrinsics.areEqual(this.pageListModuleFragment, trending.pageListModuleFragment);
    }

    public int hashCode() {
        // Hash is 31 * h(typeName) + h(fragment); for example, hashes 3 and 1 give 94.
        return (this.typeName.hashCode() * 31) + this.pageListModuleFragment.hashCode();
    }

    public String toString() {
        String typeName = this.typeName;
        PageListModuleFragment pageListModuleFragment = this.pageListModuleFragment;
        return "Trending(__typename=" + typeName + ", pageListModuleFragment=" + pageListModuleFragment + ")";
    }
}
