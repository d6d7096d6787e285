package net.sydalor.android.util;

import java.util.Iterator;

/**
 * Helpers of the generated toString and hashCode code (appending the last values and the closing
 * text, folding a float into a running hash), the linear interpolation of the animation and
 * drawing code, and the error thrown for an element of a list that must be empty.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Folds the float's hash into the running result: (hash + result) * multiplier. */
    public static int hashFloat(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static int accumulateHash(float value, int result, int multiplier) {
        return hashFloat(value, result, multiplier);
    }

    /** (end - start) * fraction + base; with base equal to start, the value a fraction of the way. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return ((end - start) * fraction) + base;
    }

    /** Takes the element the iterator holds, though there should be none, and gives the error to throw. */
    public static ClassCastException unexpectedElement(Iterator iterator) {
        iterator.next();
        return new ClassCastException();
    }

    public static ClassCastException toThrowable(Iterator iterator) {
        return unexpectedElement(iterator);
    }

    /** Appends the two parts and returns the string. */
    public static String concat(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static void appendAll(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /** Appends the last value and the closing text, and returns the finished string. */
    public static String appendWithSuffix(StringBuilder sb, Object value, String close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendToString(StringBuilder sb, Object value, String close) {
        return appendWithSuffix(sb, value, close);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
