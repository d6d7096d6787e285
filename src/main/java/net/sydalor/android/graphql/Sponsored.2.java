package net.sydalor.android.graphql;

import com.torvalix.app.fragment.SponsoredAdFragment;

import kotlin.jvm.internal.Intrinsics;
/**
 * Holds a GraphQL __typename with one sponsored ad fragment. Value equality covers both fields,
 * and hashCode is consistent with equals.
 */
public final class Sponsored {
    public final String __typename;
    public final SponsoredAdFragment sponsoredAdFragment;

    public Sponsored(String __typename, SponsoredAdFragment sponsoredAdFragment) {
        // The typename is not checked for null. A null typename leaves equals working but makes
        // hashCode throw NullPointerException.
        Intrinsics.checkNotNullParameter(sponsoredAdFragment, "sponsoredAdFragment");
        this.__typename = __typename;
        this.sponsoredAdFragment = sponsoredAdFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sponsored)) {
            return false;
        }
        Sponsored sponsored = (Sponsored) other;
        if (!Intrinsics.areEqual(this.__typename, sponsored.__typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sponsoredAdFragment, sponsored.sponsoredAdFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The typename hash is multiplied by 31 so that swapping the two field hashes changes the
        // result.
        return this.sponsoredAdFragment.hashCode() + (this.__typename.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Sponsored(__typename=" + this.__typename + ", sponsoredAdFragment=" + this.sponsoredAdFragment + ")";
    }
}
