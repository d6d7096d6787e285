package net.sydalor.android.playback;

import net.sydalor.android.compose4.e;
import net.sydalor.android.state3.v2;

/**
 * Holds one shared instance built once when the class loads.
 */
public abstract class SharedHolder {
    public static final v2 shared;

    static {
        e provider = new e(28);
        shared = new v2(provider);
    }

    public static final v2 getShared() {
        return shared;
    }
}
