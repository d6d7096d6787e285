/*
 * Pairs a GraphQL __typename string with an ImageFragment for an author image, with equality,
 * hashing and toString built from both fields.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.ImageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorImage {
    public final String typename;
    public final ImageFragment imageFragment;

    public AuthorImage(String str, ImageFragment imageFragment) {
        // The fragment must be non-null; typename is stored unchecked and compared null-tolerantly
        // in equals.
        Intrinsics.checkNotNullParameter(imageFragment, "imageFragment");
        this.typename = str;
        this.imageFragment = imageFragment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthorImage) {
                AuthorImage authorImage = (AuthorImage) obj;
                if (!Intrinsics.areEqual(this.typename, authorImage.typename) || !Intrinsics.areEqual(this.imageFragment, authorImage.imageFragment)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The typename hash is weighted by 31 before the fragment hash is added, so swapping the
        // two field values changes the result.
        return this.imageFragment.hashCode() + (this.typename.hashCode() * 31);
    }

    public String toString() {
        return "AuthorImage(__typename=" + this.typename + ", imageFragment=" + this.imageFragment + ')';
    }
}
