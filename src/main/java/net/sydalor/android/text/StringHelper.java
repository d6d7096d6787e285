package net.sydalor.android.text;

/** Shared string-building steps of the compiled code. */
public final class StringHelper {
    private StringHelper() {
    }

    /** A builder that already holds [first] then [second], for more to be appended. */
    public static StringBuilder startBuilder(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /** [open], then [text], then [close]: enclose(';', "L", "java/lang/String") is "Ljava/lang/String;". */
    public static String enclose(char close, String open, String text) {
        return open + text + close;
    }
}
