/*
 * Runs submitted Runnables on a fixed-size thread pool created in the constructor; addRunnable
 * hands each task straight to the executor.
 */
package com.ap.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A wrapper around ExecutorService with debugging helpers.
 */
public class SimpleThreadPoolProcessor {

    private ExecutorService executor;

    public SimpleThreadPoolProcessor(int threads) {
        executor = Executors.newFixedThreadPool(threads);
    }

    public void addRunnable(Runnable r) {
        executor.execute(r);
    }

    @SuppressWarnings("unused")
    private void debugStack() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder stackBuilder = new StringBuilder();

        // Stops after the first four stack frames (indices 0 to 3), which include getStackTrace
        // and debugStack themselves, joining each as class.method]line]/.
        for (int i = 0; i < stackTrace.length; i++) {
            if (i > 3)
                break;

            StackTraceElement trace = stackTrace[i];

            stackBuilder.append(trace.getClassName()).append(".").append(trace.getMethodName()).append("]").append(trace.getLineNumber()).append("]/");
        }

        App.d(SimpleThreadPoolProcessor.class, "Adding runnable: " + stackBuilder.toString());
    }
}
