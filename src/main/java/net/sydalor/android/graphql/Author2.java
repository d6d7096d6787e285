/*
 * Immutable holder of a __typename plus an author fragment. It has field-by-field equality and a
 * matching hash code.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.AuthorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class Author2 {
    public final String typename;
    public final AuthorFragment authorFragment;

    public Author2(String typename, AuthorFragment authorFragment) {
        // Unlike the ad holders, the fragment is the argument checked for null here. typename is
        // stored as given.
        Intrinsics.checkNotNullParameter(authorFragment, "authorFragment");
        this.typename = typename;
        this.authorFragment = authorFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Author2) || !Intrinsics.areEqual(typename, ((Author2) obj).typename) || !Intrinsics.areEqual(authorFragment, ((Author2) obj).authorFragment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = typename.hashCode() * 31;
        // The fragment hash is added without a null guard, relying on the constructor's check:
        // hash = typename.hashCode() * 31 + authorFragment.hashCode().
        return authorFragment.hashCode() + hashCode;
    }

    public String toString() {
        return "Author(__typename=" + typename + ", " + "authorFragment=" + authorFragment + ')';
    }
}
