/*
 * Wraps an IBinder as an outgoing proxy for the correlation ID provider descriptor, passing 0 as
 * BinderProxy's third argument.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;

import net.sydalor.android.ads4.BinderProxy;

public final class CorrelationIdProviderProxy extends BinderProxy {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider", 0);
    }
}
