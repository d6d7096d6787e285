/*
 * Chooses a plain-text description for a page promo. A plain description is used when present.
 * Otherwise the rich-text parts are joined, rendered from HTML to text and whitespace-collapsed.
 */
package net.sydalor.android.mapping;

import android.text.Html;

import com.torvalix.app.fragment.PagePromoFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class PagePromoDescriptionKt {
    // Runs of whitespace, non-breaking spaces included
    public static final Regex whitespaceRegex = new Regex("[\\s\\u00A0]+");

    /**
     * Returns null when there is no rich text, when ignoreRichText is set and there is no plain
     * description, or when the cleaned text comes out empty.
     */
    public static final String extractDescription(PagePromoFragment pagePromoFragment, boolean ignoreRichText) {
        List<PagePromoFragment.DescriptionRichText> descriptionRichText;
        String description = pagePromoFragment.getDescription();
        // A non-null plain description wins outright, even an empty one. The rich-text list is
        // only fetched when the plain description is null.
        if (description != null || (descriptionRichText = pagePromoFragment.getDescriptionRichText()) == null) {
            return description;
        }
        if (ignoreRichText) {
            descriptionRichText = null;
        }
        if (descriptionRichText == null) {
            return description;
        }
        String trim;
        // Parts are concatenated with no separator, prefix, postfix or limit, and each part's text
        // comes from DescriptionPartLambda.
        String joinedText = CollectionsKt.joinToString((Iterable) descriptionRichText, "", "", "", -1, "...", new DescriptionPartLambda(4));
        if (joinedText == null) {
            return null;
        }
        // 63 = Html.FROM_HTML_MODE_COMPACT
        joinedText = Html.fromHtml(joinedText, Html.FROM_HTML_MODE_COMPACT).toString();
        if (joinedText == null) {
            return null;
        }
        trim = StringsKt.trim(whitespaceRegex.replace(joinedText, " ")).toString();
        if (trim != null) {
            if (trim.length() != 0) {
                return trim;
            }
        }
        return null;
    }
}
