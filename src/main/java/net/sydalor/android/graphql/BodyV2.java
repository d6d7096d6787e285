/*
 * Wraps a tabs-view body field fragment with its __typename and gives the pair value-based equals,
 * hashCode and toString.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.TabsViewBodyFieldFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BodyV2 {
    public final String __typename;
    public final TabsViewBodyFieldFragment tabsViewBodyFieldFragment;

    public BodyV2(String __typename, TabsViewBodyFieldFragment tabsViewBodyFieldFragment) {
        // Only the fragment is passed to Intrinsics.checkNotNullParameter; __typename is stored as given.
        Intrinsics.checkNotNullParameter(tabsViewBodyFieldFragment, "tabsViewBodyFieldFragment");
        this.__typename = __typename;
        this.tabsViewBodyFieldFragment = tabsViewBodyFieldFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyV2)) {
            return false;
        }
        BodyV2 bodyV2 = (BodyV2) obj;
        // Compares __typename first, then the fragment, both null-safely through
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.__typename, bodyV2.__typename) && Intrinsics.areEqual(this.tabsViewBodyFieldFragment, bodyV2.tabsViewBodyFieldFragment);
    }

    public final int hashCode() {
        // Computes 31 times the __typename hash plus the fragment hash. __typename is dereferenced
        // here, so hashing needs it to be non-null even though the constructor does not check it.
        // For "A" and a fragment hash of 1 the result is 2016.
        return this.tabsViewBodyFieldFragment.hashCode() + (this.__typename.hashCode() * 31);
    }

    public final String toString() {
        return "BodyV2(__typename=" + this.__typename + ", tabsViewBodyFieldFragment=" + this.tabsViewBodyFieldFragment + ')';
    }
}
