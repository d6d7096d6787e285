/*
 * Handle for one subscription held by an EventTokenRegistry. The constructor creates a DelayedTask
 * job in the registry scope without starting it, increments the registry's active-subscription
 * counter, and then starts the job. cancel tears down once: it cancels the job, removes this
 * handle from every token list in the registry, prunes map entries, and decrements the counter.
 */
package net.sydalor.android.coroutine2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.predicates.EntryFilter;
import net.sydalor.android.timing.DelayedTask;

public final class TrackerSubscription {
    /**
     * Set by the first cancel; later cancel calls find it true and do nothing.
     */
    public final AtomicBoolean cancelled;
    public final Job job;
    public final EventTokenRegistry owner;

    public TrackerSubscription(EventTokenRegistry eventTokenRegistry, long j) {
        this.owner = eventTokenRegistry;
        this.cancelled = new AtomicBoolean(false);
        // LAZY start means the task cannot run before the counter is incremented; start() at the
        // end of the constructor begins it.
        this.job = kotlinx.coroutines.BuildersKt.launch(eventTokenRegistry.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new DelayedTask(j, this, null, 4));
        MutableStateFlow flowState = eventTokenRegistry.stateCounter;
        // Atomically increment the number of active subscriptions.
        while (true) {
            Object value = flowState.getValue();
            // On a lost race the value is re-read and retried, so no increment is lost; e.g. 2
            // becomes 3.
            if (flowState.compareAndSet(value, ((Number) value).intValue() + 1)) {
                break;
            }
        }
        this.job.start();
    }

    public final void cancel() {
        // Only the first call passes this check, so each subscription decrements the counter at
        // most once.
        if (this.cancelled.compareAndSet(false, true)) {
            this.job.cancel(null);
            EventTokenRegistry eventTokenRegistry = this.owner;
            // The map's own monitor guards the list removals and the entry pruning as one step.
            synchronized (eventTokenRegistry.tokensByEvent) {
                for (List list : (Collection<List>) eventTokenRegistry.tokensByEvent.values()) {
                    // List.remove(Object) drops only the first equal element in each list.
                    list.remove(this);
                }
                // Entries matched by EntryFilter(5) are removed from the map within the same
                // locked block.
                CollectionsKt.removeAll((Iterable) eventTokenRegistry.tokensByEvent.entrySet(), new EntryFilter(5));
            }
            MutableStateFlow flowState = this.owner.stateCounter;
            // Atomically decrement the number of active subscriptions.
            while (true) {
                Object value = flowState.getValue();
                // Retries like the constructor's increment; e.g. 3 returns to 2.
                if (flowState.compareAndSet(value, ((Number) value).intValue() - 1)) {
                    return;
                }
            }
        }
    }
}
