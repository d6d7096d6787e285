package net.sydalor.android.datetime;

import net.sydalor.android.lambdas3.ComposeUtils;
import net.sydalor.android.lambdas3.LazyHolder;

/** Holds a zero constant; loading it initializes the shared lazy value. */
public abstract class DateTimeConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Read only so that the lazy value is created when this class loads.
        ComposeUtils value = (ComposeUtils) LazyHolder.lazyInstance.getValue();
    }
}
