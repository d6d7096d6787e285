/*
 * Adapts a VerveTask to a Runnable for the background pool. run calls the task on a worker thread.
 * It posts NotifySuccess to the handler when call returns and NotifyFailure when call throws an
 * Exception. finishedSuccessfully or failed therefore runs on the handler's thread, not the
 * worker's. The executor reads isExclusive to choose which lock to take.
 */
package com.garrotor.capi;

import static com.garrotor.capi.Logger.logDebug;

import android.os.Handler;

class VerveTaskWrapper<T> implements Runnable {
    private final Handler notifyExecutor;
    private final VerveTask<T> task;

    public VerveTaskWrapper(Handler notifyExecutor, VerveTask<T> task) {
        this.notifyExecutor = notifyExecutor;
        this.task = task;
    }

    public VerveTask<T> getTask() {
        return task;
    }

    /**
     * Forwards the task's flag; VerveThreadPoolExecutor takes the write lock when it is true.
     */
    public boolean isExclusive() {
        return task.isExclusive();
    }

    @Override
    public void run() {
        T result = null;
        boolean success = false;

        long start = System.currentTimeMillis();

        try {
            result = task.call();
            // Set only when call returned without throwing; the success notification is posted
            // outside the try block.
            success = true;
        } catch (Exception e) {
            logDebug("Task failed", e);
            notifyExecutor.post(new NotifyFailure<T>(task, e));
        }

        if (success) {
            notifyExecutor.post(new NotifySuccess<T>(task, result));
        }
        long finished = System.currentTimeMillis();
    }

    private static class NotifySuccess<T> implements Runnable {
        private final T result;
        private final VerveTask<T> task;

        public NotifySuccess(VerveTask<T> task, T result) {
            this.result = result;
            this.task = task;
        }

        @Override
        public void run() {
            task.finishedSuccessfully(result);
        }
    }

    private static class NotifyFailure<T> implements Runnable {
        private final Exception failureCause;
        private final VerveTask<T> task;

        public NotifyFailure(VerveTask<T> task, Exception e) {
            this.failureCause = e;
            this.task = task;
        }

        @Override
        public void run() {
            task.failed(failureCause);
        }
    }
}
