/*
 * Holds one story-body entry from a GraphQL response: a __typename string and a non-null
 * StoryPageViewStoryBodyFieldFragment with the body content. The constructor enforces the
 * fragment's presence, and equals, hashCode and toString treat the pair as a value.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoryBodyV3 {
    public final String __typename;
    public final StoryPageViewStoryBodyFieldFragment storyPageViewStoryBodyFieldFragment;

    public StoryBodyV3(String __typename, StoryPageViewStoryBodyFieldFragment storyPageViewStoryBodyFieldFragment) {
        // Kotlin's parameter check throws a NullPointerException naming the parameter when the
        // fragment is null, so an instance never holds a missing fragment. The type name has no
        // such check.
        Intrinsics.checkNotNullParameter(storyPageViewStoryBodyFieldFragment, "storyPageViewStoryBodyFieldFragment");
        this.__typename = __typename;
        this.storyPageViewStoryBodyFieldFragment = storyPageViewStoryBodyFieldFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoryBodyV3)) {
            return false;
        }
        StoryBodyV3 storyBodyV3 = (StoryBodyV3) other;
        if (!Intrinsics.areEqual(this.__typename, storyBodyV3.__typename)) {
            return false;
        }
        // Delegates to the fragment's equals, so body equality is only as fine-grained as that
        // class makes it.
        if (!Intrinsics.areEqual(this.storyPageViewStoryBodyFieldFragment, storyBodyV3.storyPageViewStoryBodyFieldFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Type name hash times 31 plus fragment hash: 4 and 1 give 4*31+1 = 125, matching the two
        // fields equals compares.
        return this.storyPageViewStoryBodyFieldFragment.hashCode() + (this.__typename.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StoryBodyV3(__typename=" + this.__typename + ", storyPageViewStoryBodyFieldFragment=" + this.storyPageViewStoryBodyFieldFragment + ")";
    }
}
