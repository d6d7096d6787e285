/*
 * Keeps one static dispatcher, set at class load to the main coroutine dispatcher.
 */
package net.sydalor.android.textstyle;

import kotlinx.coroutines.Dispatchers;

public abstract class DispatcherHolder {
    public static final net.sydalor.android.bu0.d dispatcher;

    static {
        net.sydalor.android.iu0.e ioDispatcher = Dispatchers.getDefault();
        dispatcher = Dispatchers.getMain();
    }
}
