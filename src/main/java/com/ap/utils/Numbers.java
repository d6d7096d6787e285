/*
 * Bit-flag helpers test, clear and add masks on an int container, and parse helpers read a boolean
 * or a decimal int from a string.
 */
package com.ap.utils;

/**
 * A set of utilities revolving around numbers.
 */
public class Numbers {

    private static String TRUE = "true";

    /**
     * True only when all bits of toBeSet are in container: isSet(6, 7) is true, isSet(6, 4) is
     * false.
     */
    public static final boolean isSet(int toBeSet, int container) {
        return (container & toBeSet) == toBeSet;
    }

    public static final int unset(int toBeUnset, int container) {
        return ~toBeUnset & container;
    }

    public static int set(int toBeSet, int container) {
        return toBeSet | container;
    }

    public static final boolean safeParseBoolean(String value) {
        return TRUE.equalsIgnoreCase(value);
    }

    public static int fastParseInt(String str) {
        return Integer.parseInt(str);
    }

    /**
     * No length or digit checking; the value is accumulated negatively.
     */
    public static int fastParseInt(final String str, final int i, final int max) {

        int result = 0;
        int digit;

        boolean negative = false;
        int j = i;

        char firstChar = str.charAt(j++);
        if (firstChar == '-') {
            negative = true;
        } else {
            result = -(firstChar - '0');
        }

        while (j < max) {
            digit = str.charAt(j++) - '0';
            result *= 10;
            result -= digit;
        }

        // Digits from index i up to max (exclusive) are subtracted, so the value builds up
        // negative: "-42" gives -42 and is returned as is, while "42" gives -42 and is negated to
        // 42.
        return negative ? result : -result;
    }
}
