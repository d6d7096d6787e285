package net.sydalor.android.observable;

import kotlin.jvm.functions.Function1;

/**
 * Holds the latest value and hands each new one to the callback once initialized is set.
 * Callers read and write the fields while holding this object's lock.
 */
public final class PlayerWrapper {
    public final Function1 callback;
    public Object value;
    public boolean initialized;

    public PlayerWrapper(Function1 callback) {
        this.callback = callback;
    }
}
