package net.sydalor.android.textstyle;

import net.sydalor.android.au0.p0;
import net.sydalor.android.fu0.n;

public abstract class DispatcherHolder {
    /**
     * Assigned once, when the class loads.
     */
    public static final net.sydalor.android.bu0.d dispatcher;

    static {
        net.sydalor.android.iu0.e ioDispatcher = p0.a;
        dispatcher = n.a;
    }
}
