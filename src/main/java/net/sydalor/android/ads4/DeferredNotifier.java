/*
 * A Runnable that performs one deferred action chosen by kind. Kind 0 walks a copy-on-write set of
 * listener holders and hands the event in payload to each holder that is not released. Any other
 * kind passes code and a future to AggregateTask.collect. The constructor stores all four values
 * unchecked, so callers must pair target and payload with the kind, or run() fails on a cast.
 */
package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DeferredNotifier implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    public DeferredNotifier(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterator iterator = ((CopyOnWriteArraySet) this.target).iterator();

                while (iterator.hasNext()) {
                    ListenerEvent event = (ListenerEvent) this.payload;
                    ListenerHolder holder = (ListenerHolder) iterator.next();
                    // Released holders are skipped, so a holder released before this runs gets no
                    // event.
                    if (!holder.released) {
                        int flag = this.code;
                        // A code of -1 means no flag is recorded, but the event is still
                        // delivered.
                        if (flag != -1) {
                            holder.flags.add(flag);
                        }

                        holder.needsIterationFinished = true;
                        event.invoke(holder.listener);
                    }
                }
                break;
            default:
                ((AggregateTask) this.target).collect(this.code, (ListenableFuture) this.payload);
        }

    }
}
