/*
 * Immutable holder of a __typename and four optional lead-media fragments (carousel, figure, HTML
 * embed, video), any of which may be null. equals compares all five fields with null-tolerant
 * checks. hashCode folds them in declaration order with the 31-multiplier pattern, so adding or
 * reordering fields changes both methods together.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.CarouselFragment;
import com.torvalix.app.fragment.FigureFragment;
import com.torvalix.app.fragment.HtmlEmbedLeadFragment;
import com.torvalix.app.fragment.VideoLeadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoryLead {
    public final String typename;
    public final CarouselFragment carouselFragment;
    public final FigureFragment figureFragment;
    public final HtmlEmbedLeadFragment htmlEmbedLeadFragment;
    public final VideoLeadFragment videoLeadFragment;

    public StoryLead(String typename, CarouselFragment carouselFragment, FigureFragment figureFragment, HtmlEmbedLeadFragment htmlEmbedLeadFragment, VideoLeadFragment videoLeadFragment) {
        // Only typename must be non-null. Every fragment is optional and may be null.
        Intrinsics.checkNotNullParameter(typename, "__typename");
        this.typename = typename;
        this.carouselFragment = carouselFragment;
        this.figureFragment = figureFragment;
        this.htmlEmbedLeadFragment = htmlEmbedLeadFragment;
        this.videoLeadFragment = videoLeadFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two leads with the same typename and the same set of null fragments compare equal,
        // because areEqual treats null and null as equal.
        if (!(obj instanceof StoryLead) || !Intrinsics.areEqual(typename, ((StoryLead) obj).typename) || !Intrinsics.areEqual(carouselFragment, ((StoryLead) obj).carouselFragment) || !Intrinsics.areEqual(figureFragment, ((StoryLead) obj).figureFragment) || !Intrinsics.areEqual(htmlEmbedLeadFragment, ((StoryLead) obj).htmlEmbedLeadFragment) || !Intrinsics.areEqual(videoLeadFragment, ((StoryLead) obj).videoLeadFragment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each null fragment adds 0 but still multiplies by 31. With typename "A" (65) and all
        // four null, the result is 65 * 923521 = 60028865, and int overflow simply wraps.
        int hashCode = typename.hashCode() * 31;
        hashCode = (hashCode + (carouselFragment == null ? 0 : carouselFragment.hashCode())) * 31;
        hashCode = (hashCode + (figureFragment == null ? 0 : figureFragment.hashCode())) * 31;
        hashCode = (hashCode + (htmlEmbedLeadFragment == null ? 0 : htmlEmbedLeadFragment.hashCode())) * 31;
        return hashCode + (videoLeadFragment != null ? videoLeadFragment.hashCode() : 0);
    }

    public String toString() {
        return "StoryLead(__typename=" + typename + ", " + "carouselFragment=" + carouselFragment + ", " + "figureFragment=" + figureFragment + ", " + "htmlEmbedLeadFragment=" + htmlEmbedLeadFragment + ", " + "videoLeadFragment=" + videoLeadFragment + ')';
    }
}
