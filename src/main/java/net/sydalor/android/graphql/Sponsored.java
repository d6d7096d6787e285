/*
 * Pairs a response type name with a SponsoredAdFragment, keeps the name in two fields, and
 * compares, hashes and prints instances by the name and the fragment.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.SponsoredAdFragment;

import kotlin.jvm.internal.Intrinsics;

public final class Sponsored {
    public final String typeName;
    /**
     * Always holds the same value as typeName, since both are final and set from one constructor
     * argument, so leaving it out of equals, hashCode and toString loses nothing.
     */
    public final String __typename;
    public final SponsoredAdFragment sponsoredAdFragment;

    public Sponsored(String typeName, SponsoredAdFragment sponsoredAdFragment) {
        // A null fragment makes construction throw; the type name is not checked.
        Intrinsics.checkNotNullParameter(sponsoredAdFragment, "sponsoredAdFragment");
        this.typeName = typeName;
        this.__typename = typeName;
        this.sponsoredAdFragment = sponsoredAdFragment;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sponsored)) {
            return false;
        }
        Sponsored sponsored = (Sponsored) other;
        return Intrinsics.areEqual(this.typeName, sponsored.typeName) && Intrinsics.areEqual(this.sponsoredAdFragment, sponsored.sponsoredAdFragment);
    }

    public int hashCode() {
        // Hash is 31 * h(typeName) + h(fragment); for example, hashes 2 and 3 give 65.
        return (this.typeName.hashCode() * 31) + this.sponsoredAdFragment.hashCode();
    }

    public String toString() {
        String typeName = this.typeName;
        SponsoredAdFragment sponsoredAdFragment = this.sponsoredAdFragment;
        return "Sponsored(__typename=" + typeName + ", sponsoredAdFragment=" + sponsoredAdFragment + ")";
    }
}
