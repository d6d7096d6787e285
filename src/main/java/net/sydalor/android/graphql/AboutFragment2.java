/*
 * Holds an immutable pair: a GraphQL __typename string and a required story body field fragment.
 * Equality, hashing and the text form are all built from those two values.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment2 {

    public final String typename;

    public final StoryPageViewStoryBodyFieldFragment storyPageViewStoryBodyFieldFragment;

    public AboutFragment2(String typename, StoryPageViewStoryBodyFieldFragment storyPageViewStoryBodyFieldFragment) {
        // The Kotlin intrinsic throws before any field is assigned if the fragment is null. The
        // typename gets no such check, yet hashCode calls typename.hashCode() directly.
        Intrinsics.checkNotNullParameter(storyPageViewStoryBodyFieldFragment, "storyPageViewStoryBodyFieldFragment");
        this.typename = typename;
        this.storyPageViewStoryBodyFieldFragment = storyPageViewStoryBodyFieldFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of this instanceof test, only another AboutFragment2 can match. Both fields are
        // then compared null-safely with Intrinsics.areEqual.
        if (!(o instanceof AboutFragment2)) {
            return false;
        }
        AboutFragment2 other = (AboutFragment2) o;
        if (!Intrinsics.areEqual(this.typename, other.typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyPageViewStoryBodyFieldFragment, other.storyPageViewStoryBodyFieldFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.typename.hashCode();
        // The two hashes are combined with the 31 multiplier, so objects that are equal hash
        // alike. Example: a typename hash of 4 and a fragment hash of 7 give 4 * 31 + 7 = 131.
        return this.storyPageViewStoryBodyFieldFragment.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        // The label printed is About, not the class name.
        return "About(__typename=" + this.typename + ", storyPageViewStoryBodyFieldFragment=" + this.storyPageViewStoryBodyFieldFragment + ")";
    }
}
