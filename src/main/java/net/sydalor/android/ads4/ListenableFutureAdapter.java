/*
 * Views any ListenableFuture as this type: it returns the argument unchanged when it already is
 * one, and wraps it otherwise.
 */
package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableFutureAdapter extends SettableFutureBase {

    public static ListenableFutureAdapter from(ListenableFuture listenable) {
        return listenable instanceof ListenableFutureAdapter ? (ListenableFutureAdapter) listenable : new ForwardingFutureAdapter(listenable);
   }
}
