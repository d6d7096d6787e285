package net.sydalor.android.punycode;

import net.sydalor.android.tables.CacheTable;

public abstract class CharPairs {

    public static final CacheTable CACHE = new CacheTable(25);

    // Reads a 14-bit value stored as two consecutive 7-bit characters.
    public static final int charPairAt(int i, String str) {
        // For example, chars 1 and 2 give (1 << 7) + 2 = 130. The caller must ensure i + 1 is a
        // valid index.
        return (str.charAt(i) << 7) + str.charAt(i + 1);
    }
}
