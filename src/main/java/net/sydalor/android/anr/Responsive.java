/*
 * Stateless result. The constructor is private, so only one instance exists.
 */
package net.sydalor.android.anr;

public final class Responsive implements BlockResult {
    public static final Responsive instance;

    static {
        instance = new Responsive();
    }

    private Responsive() {
    }
}
