/*
 * Punycode helpers: the xn-- prefix as UTF-8 bytes, bias adaptation and digit-to-character
 * mapping.
 */
package net.sydalor.android.punycode;

import net.sydalor.android.bytes.Charset2;
import net.sydalor.android.config5.ConfigMapper;

public abstract class Punycode {
    static {
        Charset2 empty = Charset2.EMPTY;
    }

    public static final Charset2 ACE_PREFIX = ConfigMapper.encodeUtf8("xn--");

    // Bias adaptation function (RFC 3492).
    static public int adapt(int delta, int numPoints, boolean firstTime) {
        // Example: delta 1000, numPoints 2, not first: halved to 500, plus 500/2 gives 750, one
        // pass over 455 gives 21 with k 36, result 36 + 756/59 = 48.
        int delta2 = firstTime ? delta / 700 : delta / 2;

        delta2 = delta2 + (delta2 / numPoints);

        int k = 0;

        while(delta2 > 455) {
            delta2 /= 35;
            k += 36;
        }

        return k + (36 * delta2) / (delta2 + 38);
    }

    // Maps digits below 26 to 'a'..'z' and 26..35 to '0'..'9'.
    public static int digitToChar(int digit) {
        // Example: digit 27 gives 49, the character '1'.
        if (digit < 26) {
            return digit + 97;
        } else if (digit < 36) {
            return digit + 22;
        } else {
            String message = "unexpected digit: " + digit;
            throw new IllegalStateException(message.toString());
        }
    }
}
