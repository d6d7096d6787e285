package net.sydalor.android.y1;

/**
 * Shared step of the generated data-class hashes: folds a boolean field into the running hash.
 */
public final class f0 {

    private f0() {
    }

    /** Adds the flag's hash to the running hash, then multiplies, as in (hash + flag) * 31. */
    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
