package net.sydalor.android.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers of the Java callers: Kotlin's text functions (contains, isBlank, trim, split,
 * substringBefore...) called with the arguments of their default forms, and the closing part of
 * a toString (the last value and the closing text).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankOrNull(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(CharSequence text, char c) {
        return StringsKt.startsWith(text, c, false);
    }

    public static boolean endsWith(CharSequence text, char c) {
        return StringsKt.endsWith(text, c, false);
    }

    /** Splits around the delimiters, case-sensitively and with no limit. */
    public static List<String> split(CharSequence text, String[] delimiters, int ignoreCase, int defaults) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static int indexOfText(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    /** The part before the first delimiter, or the whole text without one. */
    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The part after the first delimiter, or the whole text without one. */
    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    /** Whether the two texts are equal, ignoring case. */
    public static boolean equalsText(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** The first n characters. */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** The text without its first n characters. */
    public static String drop(int n, String text) {
        return StringsKt.drop(text, n);
    }

    /** The text cut to at most maxLength characters. */
    public static String truncate(int maxLength, String text) {
        return StringsKt.take(text, maxLength);
    }

    public static char lastChar(CharSequence text) {
        return StringsKt.last(text);
    }

    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException(("Limit must be non-negative, but was " + limit).toString());
        }
    }

    /** Appends the two parts and returns the string. */
    public static String concat(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Appends the last value and the closing text, and returns the finished string. */
    public static String finish(StringBuilder sb, Object value, String close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendField(StringBuilder sb, Object value, String close) {
        return finish(sb, value, close);
    }

    public static String appendClosing(StringBuilder sb, Object value, String close) {
        return finish(sb, value, close);
    }

    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendWithSuffix(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
