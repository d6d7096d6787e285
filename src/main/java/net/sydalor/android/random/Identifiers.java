/*
 * Abstract random-number source whose subclasses supply the raw int, long and bit draws.
 * nextLongBelow builds bounded longs from those draws, and nextLongUntil forwards to it. The class
 * also holds the process-wide Default generator and the Implementation it forwards to, which is
 * chosen once during class initialization from the SDK level.
 */
package net.sydalor.android.random;

import net.sydalor.android.platformrandom.PlatformRandom;
import net.sydalor.android.sdk.SdkInfo;

public abstract class Identifiers
{
    public static final DefaultRandom Default = new DefaultRandom();
    public static final JavaRandomBase Implementation;

    static {
        Object obj;
        Integer num = SdkInfo.API_LEVEL;
        // A null SdkInfo.API_LEVEL takes the PlatformRandom path, as does level 34 or above. Below
        // 34, each thread gets its own Random.
        if (num == null || num.intValue() >= 34) {
            obj = new PlatformRandom();
        }
        else {
            obj = new ThreadLocalRandom();
        }
        Implementation = (JavaRandomBase)obj;
    }

    public Identifiers() {
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract int nextIntBelow(int bound);

    public abstract long nextLong();

    public long nextLongUntil(final long n) {
        return this.nextLongBelow(n);
    }

    public long nextLongBelow(final long n) {
        // For example, a bound of 0 throws with the message "Random range is empty: [0, 0)."
        if (n <= 0L) {
            final Long n2 = 0L;
            final Long n3 = n;
            final StringBuilder sb = new StringBuilder();
            sb.append("Random range is empty: [");
            sb.append(n2);
            sb.append(", ");
            sb.append(n3);
            sb.append(").");
            throw new IllegalArgumentException(sb.toString().toString());
        }
        if (n > 0L) {
            // Power of two: take exactly the needed number of random bits.
            if ((-n & n) == n) {
                // For n = 8, the low half is 8, which has 28 leading zeros, so nextBits(3) returns
                // 0..7. The mask keeps the int from being sign-extended into the long.
                final int int1 = (int)n;
                final int int2 = (int)(n >>> 32);
                if (int1 != 0) {
                    return this.nextBits(31 - Integer.numberOfLeadingZeros(int1)) & 0xFFFFFFFFL;
                }
                if (int2 == 1) {
                    return this.nextInt() & 0xFFFFFFFFL;
                }
                // For n = 2^40, the high half is 256, which has 23 leading zeros. That gives 8
                // high bits shifted up by 32, plus 32 unsigned low bits, for a result in
                // 0..2^40-1.
                return ((long) this.nextBits(31 - Integer.numberOfLeadingZeros(int2)) << 32) + (this.nextInt() & 0xFFFFFFFFL);
            }
            else {
                // Rejection sampling to avoid modulo bias.
                long n2;
                long j;
                do {
                    // Shifting right by one gives a non-negative 63-bit value. If value -
                    // remainder + (n - 1) overflows below zero, the value lies in the last partial
                    // block of size n, so another draw is taken to keep every remainder equally
                    // likely.
                    n2 = this.nextLong() >>> 1;
                    j = n2 % n;
                } while (n2 - j + (n - 1L) < 0L);
                return j;
            }
        }
        else {
            long i2;
            do {
                i2 = this.nextLong();
            } while (0L > i2 || i2 >= n);
            return i2;
        }
    }

    public Identifiers(int i) {
    }
}
