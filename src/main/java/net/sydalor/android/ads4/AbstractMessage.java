/*
 * Abstract base that passes null to its BinderStub superclass and exposes DEFAULT_FLAGS, fixed at
 * zero.
 */
package net.sydalor.android.ads4;

public abstract class AbstractMessage extends BinderStub implements NativeAdViewCreator {
    public static final int DEFAULT_FLAGS;

    protected AbstractMessage() {
        super(null);
    }

    static {
        int flags = 0;
        DEFAULT_FLAGS = flags;
    }
}
