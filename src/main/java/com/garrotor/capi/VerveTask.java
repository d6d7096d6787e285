package com.garrotor.capi;

import java.util.concurrent.Callable;

/**
 * A one-time task that eventually will finish either with success or failure.
 * 
 * @param <T>
 *            the return type.
 */
public abstract class VerveTask<T> implements Callable<T> {
    
    private VerveTaskPriority priority = VerveTaskPriority.NORMAL;
    /**
     * Creation time, presumably used to order tasks of equal priority.
     */
    private long timestamp = System.nanoTime();

    /**
     * @return true if when executes this task the thread is allowed to run all
     *         other threads should be paused.
     */
    protected boolean isExclusive() {
        // Exclusive tasks run only while no other pool task is running.
        return false;
    }

    /**
     * 
     * @param priority
     *            set the priority of this task for the thread pool.
     */
    public void setPriority(VerveTaskPriority priority) {
        this.priority = priority;
    }

    /**
     * 
     * @return the current priority for this task
     * @see VerveTaskPriority
     */
    public VerveTaskPriority getPriority() {
        return priority;
    }

    /**
     * 
     * @return the timestamp (in nanoseconds) when this task was created.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Called if the task fails.
     * 
     * @param cause
     *            the type of the failure.
     */
    abstract void failed(Exception cause);

    /**
     * Called when the task is finished successfully.
     * 
     * @param result
     *            the result of the task.
     */
    abstract void finishedSuccessfully(T result);
}
