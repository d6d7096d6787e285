/*
 * Holds one author entry from a GraphQL response: the __typename string and an AuthorFragment,
 * compared, hashed and printed by both fields together.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.AuthorFragment;
import kotlin.jvm.internal.Intrinsics;

public final class Author {
    public final String typename;
    public final AuthorFragment authorFragment;

    public Author(String str, AuthorFragment authorFragment) {
        // Only the fragment is checked for null; typename is stored as given, and equals compares
        // it through Intrinsics.areEqual, so two null typenames count as equal.
        Intrinsics.checkNotNullParameter(authorFragment, "authorFragment");
        this.typename = str;
        this.authorFragment = authorFragment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Author) {
                Author author = (Author) obj;
                if (!Intrinsics.areEqual(this.typename, author.typename) || !Intrinsics.areEqual(this.authorFragment, author.authorFragment)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Follows the usual 31-multiplier pattern: a typename hash of 2 and a fragment hash of 5 give
     * 2 * 31 + 5 = 67.
     */
    public int hashCode() {
        // typename is not null-checked in the constructor, so hashing an instance built with a
        // null typename throws, even though equals handles null through Intrinsics.areEqual.
        return this.authorFragment.hashCode() + (this.typename.hashCode() * 31);
    }

    public String toString() {
        return "Author(__typename=" + this.typename + ", authorFragment=" + this.authorFragment + ')';
    }
}
