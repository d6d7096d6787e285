/*
 * Serialized in place of DefaultRandom; reading it back resolves to the shared
 * Identifiers.Default.
 */
package net.sydalor.android.random;

import java.io.Serializable;

public final class RandomProxy implements Serializable {
    public static final RandomProxy INSTANCE = new RandomProxy();

    private final Object readResolve() {
        return Identifiers.Default;
    }
}
