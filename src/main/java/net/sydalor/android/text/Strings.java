package net.sydalor.android.text;

/**
 * Shared string-building steps of the generated code.
 */
public final class Strings {

    private Strings() {
    }

    /** A new builder that already holds the text, for more to be appended. */
    public static StringBuilder newBuilder(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }

    /** The prefix, the number and the closing character as one string. */
    public static String concat(String prefix, int value, char close) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
