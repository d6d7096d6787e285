package net.sydalor.android.format;

/**
 * The shared string helper the compiled code calls for a separator followed by an index.
 */
public final class Logger2 {
    private Logger2() {
    }

    /** indexSuffix(2, "_") is "_2". */
    public static String indexSuffix(int index, String separator) {
        return separator + index;
    }
}
