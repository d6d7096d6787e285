/*
 * Result callback for a queued task. Either outcome clears the queue's pending field while holding
 * the queue's lock. On success it also re-adds the task and, when the queue's state equals 1,
 * calls processNext while still inside that lock. A second constructor stores a component and a
 * holder in the same two fields.
 */
package net.sydalor.android.appdi;

import java.util.ArrayDeque;

import net.sydalor.android.ads.QueuedTask;
import net.sydalor.android.ads.ResultCallback;
import net.sydalor.android.ads.TaskQueue;

public final class FutureResultHandler implements ResultCallback{
    public final Object value;
    public final Object owner;

    public FutureResultHandler(TaskQueue queue, QueuedTask task){
        this.value = task;
        this.owner = queue;
    }

    @Override
    public void onFailure(Throwable throwable){
        TaskQueue queue = (TaskQueue)owner;
        synchronized(queue){
            queue.pending = null;
        }
    }

    @Override
    public void onSuccess(Object result){
        TaskQueue queue = (TaskQueue)owner;

        synchronized(queue){
            queue.pending = null;
            // Puts the task back at the front of the queue
            ((ArrayDeque)queue.tasks).addFirst((QueuedTask)value);

            if (queue.state == 1)
                queue.processNext();
        }
    }

    public FutureResultHandler(AppComponent component, SingletonComponentHolder holder){
        this.value = component;
        this.owner = holder;
    }
}
