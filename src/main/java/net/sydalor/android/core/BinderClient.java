/*
 * Final subclass of sf that passes a binder, a string and an int straight to sf's constructor.
 */
package net.sydalor.android.core;

import android.os.IBinder;

import net.sydalor.android.ads4.sf;

public final class BinderClient extends sf {
    public BinderClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
