/*
 * Implements the Identifiers draws through the java.util.Random that each subclass returns from
 * getRandom. nextLongBelow is inherited unchanged.
 */
package net.sydalor.android.random;

import java.util.Random;

public abstract class JavaRandomBase extends Identifiers {
    /**
     * For bitCount 3, the shift is 29, so the result is 0..7. For bitCount 0, Java treats a shift
     * of 32 as 0, so the sign mask is what forces the result to zero.
     */
    @Override
    public final int nextBits(int bitCount) {
        // Top bitCount bits of a random int; zero when bitCount is 0.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBelow(int bound) {
        return getRandom().nextInt(bound);
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }

    public abstract Random getRandom();

    public JavaRandomBase() {
        super(0);
    }
}
