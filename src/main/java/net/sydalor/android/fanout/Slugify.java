/*
 * Passes run in a fixed order, each relying on the one before, and the root locale keeps
 * lowercasing independent of the device language.
 */
package net.sydalor.android.fanout;

import java.text.Normalizer;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Turns a title into a lowercase slug: diacritics and apostrophes are dropped and
 * every run of other non-alphanumeric characters becomes a single underscore.
 */
public abstract class Slugify {
    public static final Regex apostrophePattern;
    public static final Regex diacriticPattern;
    public static final Regex nonSlugCharPattern;

    static {
        // Nonspacing marks are separate characters only after NFD decomposition, so "é" splits
        // into "e" plus a mark that this pattern removes.
        Regex diacriticRegex = new Regex("\\p{Mn}+");
        diacriticPattern = diacriticRegex;
        Regex apostropheRegex = new Regex("['’.]");
        apostrophePattern = apostropheRegex;
        nonSlugCharPattern = new Regex("[^a-z0-9]+");
    }

    public static final String slugify(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String normalized = diacriticPattern.replace(Normalizer.normalize(lowerCase, Normalizer.Form.NFD), "");
        // Apostrophes and periods are deleted before the underscore pass, so "don't" gives "dont",
        // not "don_t"; letters with no decomposition, such as "ø", become underscores.
        String slugifySegment = nonSlugCharPattern.replace(apostrophePattern.replace(normalized, ""), "_");
        char c = '_';
        // " Hi, Bob! " becomes "_hi_bob_" and then "hi_bob"; input made only of punctuation gives
        // an empty string.
        return StringsKt.trim(slugifySegment, c);
    }
}
