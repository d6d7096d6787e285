/*
 * Immutable article data for sharing. Equality and hashing cover all five fields, and toString
 * prints them.
 */
package net.sydalor.android.share3;

import com.torvalix.app.core.common.model.image.ApImage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for a shared article. Only link goes through Intrinsics.checkNotNullParameter, and every other field may be
 * null.
 */
public final class ShareArticle {
    public final String link;
    public final String headline;
    public final String section;
    public final String author;
    public final ApImage apImage;

    /**
     * The parameter order differs from the field order, with apImage fourth and author last, so
     * positional callers must pass the image before the author.
     */
    public ShareArticle(String link, String headline, String section, ApImage apImage, String author) {
        super();
        // A null link throws NullPointerException here, before any field is assigned.
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
        this.headline = headline;
        this.section = section;
        this.author = author;
        this.apImage = apImage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareArticle)) {
            return false;
        } else {
            ShareArticle article = (ShareArticle) other;
            // Fields are compared in declaration order with null-safe Intrinsics.areEqual, so two
            // articles with the same link but headlines of null and "x" are unequal.
            if (!Intrinsics.areEqual(this.link, article.link)) {
                return false;
            } else if (!Intrinsics.areEqual(this.headline, article.headline)) {
                return false;
            } else if (!Intrinsics.areEqual(this.section, article.section)) {
                return false;
            } else if (!Intrinsics.areEqual(this.author, article.author)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.apImage, article.apImage);
            }
        }
    }

    @Override
    public final int hashCode() {
        // link is the only field hashed without a null branch, because the constructor rejects
        // null for it.
        int linkHash = this.link.hashCode();
        String headline = this.headline;
        int headlineHash;
        if (headline == null) {
            headlineHash = 0;
        } else {
            headlineHash = headline.hashCode();
        }

        String section = this.section;
        int sectionHash;
        if (section == null) {
            sectionHash = 0;
        } else {
            sectionHash = section.hashCode();
        }

        String author = this.author;
        int authorHash;
        if (author == null) {
            authorHash = 0;
        } else {
            authorHash = author.hashCode();
        }

        ApImage image = this.apImage;
        int imageHash = 0;
        if (image != null) {
            imageHash = image.hashCode();
        }

        // Folds the hashes with multiplier 31 in field order. With headline, section, author and
        // image all null, the result is linkHash times 31 to the fourth power, in overflowing int
        // arithmetic.
        return (((linkHash * 31 + headlineHash) * 31 + sectionHash) * 31 + authorHash) * 31 + imageHash;
    }

    @Override
    public final String toString() {
        // The section field is printed under the label sectionOrEyebrow, not under its field name.
        return "ShareArticle(link=" + this.link + ", headline=" + this.headline + ", sectionOrEyebrow=" + this.section + ", author=" + this.author + ", apImage=" + this.apImage + ')';
    }
}
