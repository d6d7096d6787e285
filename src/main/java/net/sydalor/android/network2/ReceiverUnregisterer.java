/*
 * An Rx Cancellable that unregisters a broadcast receiver from its Context when the emitter that
 * holds it is disposed or cancelled.
 */
package net.sydalor.android.network2;

import android.content.Context;

import io.reactivex.functions.Cancellable;

import net.sydalor.android.receivers.ConnectivityReceiver;

public final class ReceiverUnregisterer implements Cancellable {
    public final ConnectivityProvider provider;
    public final Context context;
    public final ConnectivityReceiver receiver;

    public ReceiverUnregisterer(Context context, ConnectivityReceiver connectivityReceiver, ConnectivityProvider connectivityProvider) {
        this.context = context;
        this.receiver = connectivityReceiver;
        this.provider = connectivityProvider;
    }

    @Override // io.reactivex.functions.Cancellable
    public final void cancel() {
        try {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, for example on a second cancel. The catch logs that through the
            // provider's error reporter instead of letting it escape.
            this.context.unregisterReceiver(this.receiver);
        } catch (Exception e) {
            this.provider.errorReporter.log("Error unregistering receiver", e);
        }
    }
}
