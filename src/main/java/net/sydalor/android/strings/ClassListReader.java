package net.sydalor.android.strings;

/**
 * The StringBuilder helpers that the compiled string templates call: a builder started with some
 * parts, and an attribute appended as prefix, value and suffix.
 */
public final class ClassListReader {
    private ClassListReader() {
    }

    /** A builder holding the text. */
    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder builderOf(String text) {
        return newBuilder(text);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    public static StringBuilder concat(String a, Object b, String c, Object d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    /** Appends prefix, value and suffix to the builder. */
    public static void appendAttribute(StringBuilder builder, String prefix, Object value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }
}
