package net.sydalor.android.proto2;

public abstract class IntConstants {

    public static final int ZERO;

    static {
        ZERO = 0;
        // Read only to make SharedConstants initialize.
        int initTrigger = SharedConstants.VALUE;
    }
}
