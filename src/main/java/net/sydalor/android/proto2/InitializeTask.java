/*
 * Asynchronous step that runs an owner's pending initialization tasks inside a trace session named
 * after the owner. On its first call it takes the owner's pending task list under the owner's lock
 * and leaves an empty list in its place. Each task is applied to one shared InitializeContext, and
 * the resulting futures are combined with whenAllSucceed. The trace session is closed on both the
 * normal path and the failure path.
 */
package net.sydalor.android.proto2;

import com.google.android.gms.internal.measurement.zzxd;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class InitializeTask implements AsyncCallable {
    public final InitializeOwner owner;
    /**
     * Null until the first call, then kept, so a later call reuses the same claimed list and never
     * takes the owner's list again.
     */
    public List tasks;

    public InitializeTask(InitializeOwner owner) {
        this.owner = owner;
    }

    @Override
    public final ListenableFuture call() {
        InitializeOwner owner = this.owner;
        String s = String.valueOf(owner.name);
        TraceFactory tracer = owner.tracer;
        zzxd permission = zzxd.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS;
        String s1 = "Initialize ".concat(s);

        // Since begin is static, this call only forces a NullPointerException when the owner has
        // no tracer.
        tracer.getClass();
        TraceSession session = TraceFactory.begin(s1, permission);
        ListenableFuture resultFuture;
        try {
            synchronized (owner.lock) {
                // Swapping in an empty list under the lock means only one InitializeTask ever
                // claims a given batch of pending tasks.
                if (this.tasks == null) {
                    List pendingTasks = owner.pendingTasks;
                    this.tasks = pendingTasks;
                    owner.pendingTasks = Collections.emptyList();
                }
            }
            List mappedFutures = new ArrayList(this.tasks.size());
            InitializeContext context = new InitializeContext(this.owner);
            Iterator taskIterator = this.tasks.iterator();
            while (true) {
                if (taskIterator.hasNext()) {
                    AsyncFunction task = (AsyncFunction) taskIterator.next();
                    try {
                        // A task that returns normally continues the loop; the combine step runs
                        // only once the iterator is exhausted or a task has thrown.
                        mappedFutures.add(task.apply(context));
                        continue;
                    } catch (Exception e) {
                        // A failing task ends the loop; its failed future is still combined.
                        mappedFutures.add(Futures.immediateFailedFuture(e));
                    }
                }
                // whenAllSucceed fails if any input future fails, and directExecutor runs
                // ResultCombiner on whichever thread completes the last input.
                resultFuture = Futures.whenAllSucceed(mappedFutures).call(
                        new ResultCombiner(this, 2),
                        MoreExecutors.directExecutor()
                );
                // The session tracks the combined future before it is closed.
                session.track(resultFuture);
                break;
            }
        } catch (Throwable throwable) {
            // If closing the session also throws, that error is attached as suppressed so the
            // original throwable is the one rethrown.
            try {
                session.close();
            } catch (Throwable suppressed) {
                throwable.addSuppressed(suppressed);
            }
            throw throwable;
        }
        // The session is closed right after tracking, so the returned future may still be pending.
        session.close();
        return resultFuture;
    }
}
