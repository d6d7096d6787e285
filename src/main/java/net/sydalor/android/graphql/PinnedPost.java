/*
 * Holds one pinned post from a GraphQL response: a __typename string paired with a non-null
 * LiveBlogPostsFragment. It has the same shape and value semantics as CurrentPost, but the two are
 * separate types, so a PinnedPost never equals a CurrentPost holding identical data.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.LiveBlogPostsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PinnedPost {
    public final String __typename;
    public final LiveBlogPostsFragment liveBlogPostsFragment;

    public PinnedPost(String __typename, LiveBlogPostsFragment liveBlogPostsFragment) {
        // Throws at construction if the fragment is null. The type name is stored without a check.
        Intrinsics.checkNotNullParameter(liveBlogPostsFragment, "liveBlogPostsFragment");
        this.__typename = __typename;
        this.liveBlogPostsFragment = liveBlogPostsFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinnedPost)) {
            return false;
        }
        PinnedPost pinnedPost = (PinnedPost) other;
        // Null-safe comparison of the type names, then the fragment's own equals.
        if (!Intrinsics.areEqual(this.__typename, pinnedPost.__typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveBlogPostsFragment, pinnedPost.liveBlogPostsFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Type name first, then fragment: hashes 3 and 10 give 3*31+10 = 103, the same pairing
        // equals uses.
        return this.liveBlogPostsFragment.hashCode() + (this.__typename.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PinnedPost(__typename=" + this.__typename + ", liveBlogPostsFragment=" + this.liveBlogPostsFragment + ")";
    }
}
