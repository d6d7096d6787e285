/*
 * Wraps a live-blog body field fragment together with its __typename, and compares, hashes and
 * prints the pair as one value.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.LiveBlogPageViewBlogBodyFieldFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BlogBody {
    public final String __typename;
    public final LiveBlogPageViewBlogBodyFieldFragment liveBlogPageViewBlogBodyFieldFragment;

    public BlogBody(String __typename, LiveBlogPageViewBlogBodyFieldFragment liveBlogPageViewBlogBodyFieldFragment) {
        // Only the fragment is passed to Intrinsics.checkNotNullParameter; __typename is stored as given.
        Intrinsics.checkNotNullParameter(liveBlogPageViewBlogBodyFieldFragment, "liveBlogPageViewBlogBodyFieldFragment");
        this.__typename = __typename;
        this.liveBlogPageViewBlogBodyFieldFragment = liveBlogPageViewBlogBodyFieldFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlogBody)) {
            return false;
        }
        BlogBody blogBody = (BlogBody) obj;
        // Compares __typename first, then the fragment, both through the null-safe
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.__typename, blogBody.__typename) && Intrinsics.areEqual(this.liveBlogPageViewBlogBodyFieldFragment, blogBody.liveBlogPageViewBlogBodyFieldFragment);
    }

    public final int hashCode() {
        // Computes 31 times the __typename hash plus the fragment hash. hashCode dereferences both
        // fields, so it needs a non-null __typename as well as the checked fragment. With "A" and
        // a fragment hashing to 7 the result is 2022.
        return this.liveBlogPageViewBlogBodyFieldFragment.hashCode() + (this.__typename.hashCode() * 31);
    }

    public final String toString() {
        return "BlogBody(__typename=" + this.__typename + ", liveBlogPageViewBlogBodyFieldFragment=" + this.liveBlogPageViewBlogBodyFieldFragment + ')';
    }
}
