/*
 * Immutable value holding an HTML string with its caption, call-to-action text and display flags
 * such as carousel placement, connectivity, clickability and first or last position. Equality
 * compares all nine fields. hashCode folds the same fields in the same order. toString lists every
 * field in constructor order. The three strings are compared null-tolerantly, but only ctaText
 * gets an explicit null branch in hashCode.
 */
package net.sydalor.android.embed;

import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.lambdas2.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedHtmlData {
    public final String embedCaption;
    public final boolean hasInternet;
    public final String htmlContent;
    public final boolean isCarousel;
    public final boolean isNonInteractiveEmbed;
    public final boolean isEmbedClickable;
    public final String ctaText;
    public final boolean isFirst;
    public final boolean isLast;

    public EmbeddedHtmlData(String htmlContent, boolean isCarousel, String embedCaption, boolean hasInternet, boolean isNonInteractiveEmbed, boolean isEmbedClickable, String ctaText, boolean isFirst, boolean isLast) {
        this.htmlContent = htmlContent;
        this.isCarousel = isCarousel;
        this.embedCaption = embedCaption;
        this.hasInternet = hasInternet;
        this.isNonInteractiveEmbed = isNonInteractiveEmbed;
        this.isEmbedClickable = isEmbedClickable;
        this.ctaText = ctaText;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbeddedHtmlData)) {
            return false;
        }
        EmbeddedHtmlData stickyEmbedData = (EmbeddedHtmlData) obj;
        // Strings go through Intrinsics.areEqual, which treats two nulls as equal, while booleans
        // compare with ==. Evaluation stops at the first mismatching field.
        return Intrinsics.areEqual(this.htmlContent, stickyEmbedData.htmlContent) && this.isCarousel == stickyEmbedData.isCarousel && Intrinsics.areEqual(this.embedCaption, stickyEmbedData.embedCaption) && this.hasInternet == stickyEmbedData.hasInternet && this.isNonInteractiveEmbed == stickyEmbedData.isNonInteractiveEmbed && this.isEmbedClickable == stickyEmbedData.isEmbedClickable && Intrinsics.areEqual(this.ctaText, stickyEmbedData.ctaText) && this.isFirst == stickyEmbedData.isFirst && this.isLast == stickyEmbedData.isLast;
    }

    @Override
    public int hashCode() {
        // Folds htmlContent, isCarousel and embedCaption, then three flags, through
        // HashUtils.mixBoolean and ToStringHelper.mixString with multiplier 31. htmlContent is
        // dereferenced directly, so a null there throws NullPointerException at this point.
        int hash = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(ToStringHelper.mixString(HashUtils.mixBoolean(this.htmlContent.hashCode() * 31, 31, this.isCarousel), 31, this.embedCaption), 31, this.hasInternet), 31, this.isNonInteractiveEmbed), 31, this.isEmbedClickable);
        String str = this.ctaText;
        // A null ctaText adds 0. The sum is scaled by 31 and mixed with isFirst, and then
        // Boolean.hashCode(isLast) is added unscaled; that value is 1231 for true and 1237 for
        // false.
        return Boolean.hashCode(this.isLast) + HashUtils.mixBoolean((hash + (str == null ? 0 : str.hashCode())) * 31, 31, this.isFirst);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EmbeddedHtmlData(htmlContent=");
        sb.append(this.htmlContent);
        sb.append(", isCarousel=");
        sb.append(this.isCarousel);
        sb.append(", embedCaption=");
        sb.append(this.embedCaption);
        sb.append(", hasInternet=");
        sb.append(this.hasInternet);
        sb.append(", isNonInteractiveEmbed=");
        sb.append(this.isNonInteractiveEmbed);
        sb.append(", isEmbedClickable=");
        sb.append(this.isEmbedClickable);
        sb.append(", ctaText=");
        sb.append(this.ctaText);
        sb.append(", isFirst=");
        sb.append(this.isFirst);
        sb.append(", isLast=");
        // The last field and the closing parenthesis go through ToStringHelper.appendAndClose,
        // whose result is returned as the string.
        return ToStringHelper.appendAndClose(sb, this.isLast, ')');
    }
}
