/*
 * Holds one tab of a live-blog response: a __typename string, an optional bodyV2 list and a
 * required LiveBlogTabFragment. The constructor enforces only the fragment, and equals, hashCode
 * and toString compare, hash and print the three fields in that order.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.LiveBlogTabFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Tabs {
    public final String __typename;
    /**
     * Raw, nullable List. When present, its elements and their order take part in equality and
     * hashing through List.equals and List.hashCode.
     */
    public final List bodyV2;
    public final LiveBlogTabFragment liveBlogTabFragment;

    public Tabs(String __typename, List bodyV2, LiveBlogTabFragment liveBlogTabFragment) {
        // A null fragment fails here with a NullPointerException. A null type name or body list is
        // stored as given.
        Intrinsics.checkNotNullParameter(liveBlogTabFragment, "liveBlogTabFragment");
        this.__typename = __typename;
        this.bodyV2 = bodyV2;
        this.liveBlogTabFragment = liveBlogTabFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tabs)) {
            return false;
        }
        Tabs tabs = (Tabs) other;
        if (!Intrinsics.areEqual(this.__typename, tabs.__typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyV2, tabs.bodyV2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveBlogTabFragment, tabs.liveBlogTabFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Type name times 31, plus the list hash (0 when null), times 31, plus the fragment hash.
        // With hashes 1, 0 for a null list and 5, the result is (31+0)*31+5 = 966.
        int result = this.__typename.hashCode() * 31;
        List list = this.bodyV2;
        int result2 = (result + (list == null ? 0 : list.hashCode())) * 31;
        return this.liveBlogTabFragment.hashCode() + result2;
    }

    @Override
    public final String toString() {
        // The printed name is "Tab", not Tabs, so log output uses the singular form.
        return "Tab(__typename=" + this.__typename + ", bodyV2=" + this.bodyV2 + ", liveBlogTabFragment=" + this.liveBlogTabFragment + ")";
    }
}
