/*
 * Holds one blog-lead result: a required __typename plus five optional lead fragments (carousel,
 * figure, HTML embed, image enhancement, video). The constructor takes __typename last. equals,
 * hashCode and toString all start from __typename and then go carousel, figure, HTML embed, video,
 * image enhancement, so video comes before image, unlike the constructor's parameter order. The
 * three methods share one order, which keeps equal objects hashing alike.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.CarouselFragment;
import com.torvalix.app.fragment.FigureFragment;
import com.torvalix.app.fragment.HtmlEmbedLeadFragment;
import com.torvalix.app.fragment.ImageEnhancementViewItemField;
import com.torvalix.app.fragment.VideoLeadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BlogLead {
    public final String __typename;
    public final CarouselFragment carouselFragment;
    public final FigureFragment figureFragment;
    public final HtmlEmbedLeadFragment htmlEmbedLeadFragment;
    public final ImageEnhancementViewItemField imageEnhancementViewItemField;
    public final VideoLeadFragment videoLeadFragment;

    /**
     * Any fragment that does not apply is passed as null. Nothing checks how many fragments are
     * non-null, so several of them, or none, may be set on one instance.
     */
    public BlogLead(CarouselFragment carouselFragment, FigureFragment figureFragment, HtmlEmbedLeadFragment htmlEmbedLeadFragment, ImageEnhancementViewItemField imageEnhancementViewItemField, VideoLeadFragment videoLeadFragment, String __typename) {
        // __typename is the only argument passed to Intrinsics.checkNotNullParameter; every fragment may be null.
        Intrinsics.checkNotNullParameter(__typename, "__typename");
        this.__typename = __typename;
        this.carouselFragment = carouselFragment;
        this.figureFragment = figureFragment;
        this.htmlEmbedLeadFragment = htmlEmbedLeadFragment;
        this.videoLeadFragment = videoLeadFragment;
        this.imageEnhancementViewItemField = imageEnhancementViewItemField;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlogLead)) {
            return false;
        }
        BlogLead blogLead = (BlogLead) obj;
        // Returns false at the first differing field. Each nullable fragment is compared with
        // Intrinsics.areEqual, so null matches only null.
        return Intrinsics.areEqual(this.__typename, blogLead.__typename) && Intrinsics.areEqual(this.carouselFragment, blogLead.carouselFragment) && Intrinsics.areEqual(this.figureFragment, blogLead.figureFragment) && Intrinsics.areEqual(this.htmlEmbedLeadFragment, blogLead.htmlEmbedLeadFragment) && Intrinsics.areEqual(this.videoLeadFragment, blogLead.videoLeadFragment) && Intrinsics.areEqual(this.imageEnhancementViewItemField, blogLead.imageEnhancementViewItemField);
    }

    public final int hashCode() {
        // Each null fragment adds 0 before the next multiply by 31. With all five null the hash is
        // the __typename hash times 28629151 (31 to the fifth), and int overflow wraps.
        int result = this.__typename.hashCode() * 31;
        CarouselFragment carouselFragment = this.carouselFragment;
        result = (result + (carouselFragment == null ? 0 : carouselFragment.hashCode())) * 31;
        FigureFragment figureFragment = this.figureFragment;
        result = (result + (figureFragment == null ? 0 : figureFragment.hashCode())) * 31;
        HtmlEmbedLeadFragment htmlEmbedLeadFragment = this.htmlEmbedLeadFragment;
        result = (result + (htmlEmbedLeadFragment == null ? 0 : htmlEmbedLeadFragment.hashCode())) * 31;
        VideoLeadFragment videoLeadFragment = this.videoLeadFragment;
        result = (result + (videoLeadFragment == null ? 0 : videoLeadFragment.hashCode())) * 31;
        ImageEnhancementViewItemField imageEnhancementViewItemField = this.imageEnhancementViewItemField;
        return result + (imageEnhancementViewItemField != null ? imageEnhancementViewItemField.hashCode() : 0);
    }

    public final String toString() {
        // Lists the fields in the equals and hashCode order, not the constructor's parameter
        // order.
        return "BlogLead(__typename=" + this.__typename + ", carouselFragment=" + this.carouselFragment + ", figureFragment=" + this.figureFragment + ", htmlEmbedLeadFragment=" + this.htmlEmbedLeadFragment + ", videoLeadFragment=" + this.videoLeadFragment + ", imageEnhancementViewItemField=" + this.imageEnhancementViewItemField + ')';
    }
}
