/*
 * Holds one Author selection result, a __typename string next to an AuthorFragment, and gives the
 * pair value-based equals, hashCode and toString.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.AuthorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class Author3 {
    public final String __typename;
    public final AuthorFragment authorFragment;

    public Author3(String __typename, AuthorFragment authorFragment) {
        // Only authorFragment is passed to Intrinsics.checkNotNullParameter before the fields are assigned.
        Intrinsics.checkNotNullParameter(authorFragment, "authorFragment");
        this.__typename = __typename;
        this.authorFragment = authorFragment;
    }

    /**
     * Compares both fields with Intrinsics.areEqual, which treats two nulls as equal, so two
     * instances built from the same values are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Author3)) {
            return false;
        }
        Author3 author3 = (Author3) obj;
        return Intrinsics.areEqual(this.__typename, author3.__typename) && Intrinsics.areEqual(this.authorFragment, author3.authorFragment);
    }

    public final int hashCode() {
        // Folds __typename first and authorFragment second with multiplier 31. For __typename "A"
        // (hash 65) the result is 2015 plus the fragment's hash.
        return this.authorFragment.hashCode() + (this.__typename.hashCode() * 31);
    }

    public final String toString() {
        // The printed label is "Author", without the digit that ends the class name.
        return "Author(__typename=" + this.__typename + ", authorFragment=" + this.authorFragment + ')';
    }
}
