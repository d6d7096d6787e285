/*
 * Holds a story's lead media from a GraphQL response. It carries a required __typename and five
 * fragment slots: carousel, figure, HTML embed, image enhancement and video lead. Any of these may
 * be null. The constructor checks only the type name, so instances with no fragments, or with
 * several, are accepted. equals, hashCode and toString cover the type name and then the five
 * fragments in declaration order.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.CarouselFragment;
import com.torvalix.app.fragment.FigureFragment;
import com.torvalix.app.fragment.HtmlEmbedLeadFragment;
import com.torvalix.app.fragment.ImageEnhancementViewItemField;
import com.torvalix.app.fragment.VideoLeadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoryLead2 {
    /**
     * The only field the constructor requires to be non-null.
     */
    public final String __typename;
    public final CarouselFragment carouselFragment;
    public final FigureFragment figureFragment;
    public final HtmlEmbedLeadFragment htmlEmbedLeadFragment;
    public final ImageEnhancementViewItemField imageEnhancementViewItemField;
    public final VideoLeadFragment videoLeadFragment;

    /**
     * The type name comes last in the parameter list but first in the fields, equals, hashCode and
     * toString. Callers must pass it after the five fragments.
     */
    public StoryLead2(CarouselFragment carouselFragment, FigureFragment figureFragment, HtmlEmbedLeadFragment htmlEmbedLeadFragment, ImageEnhancementViewItemField imageEnhancementViewItemField, VideoLeadFragment videoLeadFragment, String __typename) {
        // Throws a NullPointerException naming __typename when it is null. Null fragments pass
        // through unchecked.
        Intrinsics.checkNotNullParameter(__typename, "__typename");
        this.__typename = __typename;
        this.carouselFragment = carouselFragment;
        this.figureFragment = figureFragment;
        this.htmlEmbedLeadFragment = htmlEmbedLeadFragment;
        this.imageEnhancementViewItemField = imageEnhancementViewItemField;
        this.videoLeadFragment = videoLeadFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoryLead2)) {
            return false;
        }
        StoryLead2 storyLead2 = (StoryLead2) other;
        // Checks run from the type name through each fragment and stop at the first difference.
        // Two null fragments in the same slot count as equal.
        if (!Intrinsics.areEqual(this.__typename, storyLead2.__typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carouselFragment, storyLead2.carouselFragment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.figureFragment, storyLead2.figureFragment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.htmlEmbedLeadFragment, storyLead2.htmlEmbedLeadFragment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageEnhancementViewItemField, storyLead2.imageEnhancementViewItemField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoLeadFragment, storyLead2.videoLeadFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the type name times 31, then adds each fragment's hash (0 when null) and
        // multiplies by 31 again. With all fragments null and a type-name hash h, the steps give
        // h*31, h*961, h*29791, h*923521 and finally h*28629151, with int overflow wrapping.
        int result = this.__typename.hashCode() * 31;
        int result2 = (result + (this.carouselFragment == null ? 0 : this.carouselFragment.hashCode())) * 31;
        int result3 = (result2 + (this.figureFragment == null ? 0 : this.figureFragment.hashCode())) * 31;
        int result4 = (result3 + (this.htmlEmbedLeadFragment == null ? 0 : this.htmlEmbedLeadFragment.hashCode())) * 31;
        int result5 = (result4 + (this.imageEnhancementViewItemField == null ? 0 : this.imageEnhancementViewItemField.hashCode())) * 31;
        // The video fragment is added without a final *31, the same end rule as the other value
        // classes here.
        return result5 + (this.videoLeadFragment != null ? this.videoLeadFragment.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed name is "StoryLead", not StoryLead2, so logs show this object under the
        // shorter name.
        return "StoryLead(__typename=" + this.__typename + ", carouselFragment=" + this.carouselFragment + ", figureFragment=" + this.figureFragment + ", htmlEmbedLeadFragment=" + this.htmlEmbedLeadFragment + ", imageEnhancementViewItemField=" + this.imageEnhancementViewItemField + ", videoLeadFragment=" + this.videoLeadFragment + ")";
    }
}
