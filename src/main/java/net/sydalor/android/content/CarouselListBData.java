/*
 * Immutable description of a titled carousel list. It holds the ComponentData content, a TitleData
 * title, a more-link flag with its label, and two layout flags. Every field takes part in equality
 * and hashing.
 */
package net.sydalor.android.content;

import com.torvalix.app.core.common.model.page.TitleData;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class CarouselListBData {
    public final boolean addBottomMargin;
    public final ComponentData content;
    public final String moreLinkText;
    public final boolean showBottomDivider;
    public final boolean showMoreLink;
    public final TitleData title;

    /**
     * content, title and moreLinkText are required. The flags are independent of them, so a label
     * must be supplied even when showMoreLink is false.
     */
    public CarouselListBData(ComponentData content, TitleData title, boolean showMoreLink, String moreLinkText, boolean showBottomDivider, boolean addBottomMargin) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(moreLinkText, "moreLinkText");
        this.content = content;
        this.title = title;
        this.showMoreLink = showMoreLink;
        this.moreLinkText = moreLinkText;
        this.showBottomDivider = showBottomDivider;
        this.addBottomMargin = addBottomMargin;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarouselListBData)) {
            return false;
        }
        CarouselListBData carouselListBData = (CarouselListBData) other;
        // Nested content and title are compared with their own equals, so two carousels built from
        // distinct but equal ComponentData instances match. The flags must match exactly.
        if (!Intrinsics.areEqual(this.content, carouselListBData.content) || !Intrinsics.areEqual(this.title, carouselListBData.title) || this.showMoreLink != carouselListBData.showMoreLink || !Intrinsics.areEqual(this.moreLinkText, carouselListBData.moreLinkText) || this.showBottomDivider != carouselListBData.showBottomDivider || this.addBottomMargin != carouselListBData.addBottomMargin) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reading from the inside out: content and title seed the value, then showMoreLink,
        // moreLinkText and showBottomDivider are folded in. addBottomMargin is added last without
        // a further multiply. These are the six fields equals compares.
        return Boolean.hashCode(this.addBottomMargin) + HashUtils.mixBooleanHash(ToStringHelper.mixStringHash(HashUtils.mixBooleanHash((this.title.hashCode() + (this.content.hashCode() * 31)) * 31, 31, this.showMoreLink), 31, this.moreLinkText), 31, this.showBottomDivider);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarouselListBData(content=");
        sb.append(this.content);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", showMoreLink=");
        sb.append(this.showMoreLink);
        sb.append(", moreLinkText=");
        sb.append(this.moreLinkText);
        sb.append(", showBottomDivider=");
        sb.append(this.showBottomDivider);
        sb.append(", addBottomMargin=");
        // addBottomMargin and the closing ')' are passed to closeWithBoolean instead of being
        // appended one by one.
        return ToStringHelper.closeWithBoolean(sb, this.addBottomMargin, ')');
    }
}
