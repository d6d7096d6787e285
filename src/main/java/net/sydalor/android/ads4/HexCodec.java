/*
 * Builds a 128-entry table from ASCII code to digit value. '0' to '9' map to 0 to 9, and 'A' to
 * 'Z' and 'a' to 'z' both map to 10 to 35. Every other code maps to -1.
 */
package net.sydalor.android.ads4;

import java.util.Arrays;

public abstract class HexCodec {
    public static final byte[] HEX_DECODE_TABLE;

    static {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (int i = 0; i < 10; i++) {
            table[i + 48] = (byte) i;
        }
        for (int letter = 0; letter < 26; letter++) {
            byte b = (byte) (letter + 10);
            table[letter + 65] = b;
            table[letter + 97] = b;
        }
        HEX_DECODE_TABLE = table;
    }
}
