package net.sydalor.android.bx;

/**
 * The shared string helper the compiled code calls for a prefix followed by an index.
 */
public final class d {
    private d() {
    }

    /** concat(1, "&il") is "&il1". */
    public static String concat(int index, String prefix) {
        return prefix + index;
    }
}
