package net.sydalor.android.ads4;

import libcore.io.Memory;

public abstract class NativeMemoryConstants {
    public static final int ZERO;

    static {
        // Refers to the platform's libcore Memory class.
        Class memoryClass = Memory.class;
        ZERO = 0;
    }
}
