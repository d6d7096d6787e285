/*
 * Holds one post from a GraphQL response: the response's __typename string next to a
 * LiveBlogPostsFragment that carries the post data. The fragment must be non-null, while the type
 * name is stored unchecked. equals, hashCode and toString compare both fields, so equal response
 * data gives equal objects.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.LiveBlogPostsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentPost {
    public final String __typename;
    public final LiveBlogPostsFragment liveBlogPostsFragment;

    public CurrentPost(String __typename, LiveBlogPostsFragment liveBlogPostsFragment) {
        Intrinsics.checkNotNullParameter(liveBlogPostsFragment, "liveBlogPostsFragment");
        this.__typename = __typename;
        this.liveBlogPostsFragment = liveBlogPostsFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentPost)) {
            return false;
        }
        CurrentPost currentPost = (CurrentPost) other;
        // Intrinsics.areEqual is null-safe: two null type names count as equal, and the fragment's
        // own equals decides the second check.
        if (!Intrinsics.areEqual(this.__typename, currentPost.__typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveBlogPostsFragment, currentPost.liveBlogPostsFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Type name first, fragment second, as in equals: a type-name hash of 2 and a fragment
        // hash of 7 give 2*31+7 = 69.
        return this.liveBlogPostsFragment.hashCode() + (this.__typename.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CurrentPost(__typename=" + this.__typename + ", liveBlogPostsFragment=" + this.liveBlogPostsFragment + ")";
    }
}
