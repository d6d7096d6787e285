/*
 * Supplies a ListenableFuture by submitting an IndexedTask to a listening executor. The kind given
 * at construction picks both the rank reported and the index of the task submitted.
 */
package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureSupplier implements FutureProvider {
    public final int kind;
    public final TaskExecutor source;
    public final ResultListener listener;

    public FutureSupplier(TaskExecutor source, ResultListener listener, int kind) {
        this.kind = kind;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final int getRank() {
        // Kind 0 ranks 5; every other kind, negatives included, ranks 21.
        switch(this.kind) {
            case 0:
                return 5;
            default:
                return 21;
        }
    }

    @Override
    public final ListenableFuture get() {
        switch(this.kind) {
            case 0:
                IndexedTask task = new IndexedTask(this, 8);
                // source must be a ListeningTaskExecutor, or this cast throws ClassCastException.
                return ((ListeningTaskExecutor)this.source).submit(task);
            default:
                IndexedTask fallbackTask = new IndexedTask(this, 18);
                return ((ListeningTaskExecutor)this.source).submit(fallbackTask);
        }
    }
}
