/*
 * Shared generator that forwards each draw to Identifiers.Implementation, which it reads at call
 * time. Serialization writes RandomProxy.INSTANCE in its place, and readObject refuses direct
 * reads. Deserializing therefore yields the single Identifiers.Default instance.
 */
package net.sydalor.android.random;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class DefaultRandom extends Identifiers implements Serializable {
    private final void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return RandomProxy.INSTANCE;
    }

    @Override
    public final int nextBits(int bitCount) {
        return Identifiers.Implementation.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return Identifiers.Implementation.nextInt();
    }

    @Override
    public final int nextIntBelow(int bound) {
        return Identifiers.Implementation.nextIntBelow(bound);
    }

    @Override
    public final long nextLong() {
        return Identifiers.Implementation.nextLong();
    }

    @Override
    public final long nextLongBelow(long bound) {
        return Identifiers.Implementation.nextLongBelow(bound);
    }

    @Override
    public final long nextLongUntil(long from) {
        throw null;
    }

    /**
     * Uses the int constructor of Identifiers, which does nothing.
     */
    public DefaultRandom() {
        super(0);
    }
}
