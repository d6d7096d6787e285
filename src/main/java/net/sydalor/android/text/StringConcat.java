package net.sydalor.android.text;

/**
 * Shared steps of the generated toString methods: runs of appends on one builder.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /** Appends the four parts in order. */
    public static void appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /** Appends the two parts and returns the finished string. */
    public static String appendTwo(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Appends the number and the closing character, and returns the finished string. */
    public static String appendIntAndChar(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
