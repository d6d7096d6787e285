/*
 * Binder proxy that passes the binder, string and int to its base.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;

public final class SignalsProxy extends BinderProxy {
	public SignalsProxy(final IBinder iBinder, final String s, final int n) {
		super(iBinder, s, n);
	}
}
