package net.sydalor.android.strings;

import kotlin.text.StringsKt;

/**
 * String helpers of the Java callers: Kotlin's text functions (contains, isBlank, startsWith)
 * with the arguments of their default forms, the closing part of a toString (the last value and
 * the closing character), and the end of a span drawn in the layout direction.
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

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    /** Where a span of the given width ends when drawn from start in the layout direction (1 or -1). */
    public static float computeEnd(float right, float left, float direction, float start) {
        return ((right - left) * direction) + start;
    }

    /** Appends the last value and the closing character, and returns the finished string. */
    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendClosing(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendToString(StringBuilder sb, Object value, String close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
