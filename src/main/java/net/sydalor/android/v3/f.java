package net.sydalor.android.v3;

/**
 * Shared closing steps of the generated toString methods: the last value and the closing text.
 */
public final class f {

    private f() {
    }

    /** Appends the last value and the closing text, and returns the finished string. */
    public static String appendAndClose(StringBuilder sb, Object value, String close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /** Appends the last value and the closing character, and returns the finished string. */
    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
