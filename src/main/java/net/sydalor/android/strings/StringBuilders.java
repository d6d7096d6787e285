package net.sydalor.android.strings;

/**
 * The shared starts of the string builders that toString methods and URL and header writers
 * continue.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder that starts with text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** A builder of the given capacity that starts with text. */
    public static StringBuilder withCapacity(int capacity, String text) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(text);
        return builder;
    }

    /**
     * prefix, then the first named value, then secondLabel and the second value, then nextLabel:
     * for example "LogMessage(tag=" tag ", priority=" priority ", message=".
     */
    public static StringBuilder start(String prefix, int secondValue, String firstValue, String secondLabel, String nextLabel) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(firstValue);
        builder.append(secondLabel);
        builder.append(secondValue);
        builder.append(nextLabel);
        return builder;
    }
}
