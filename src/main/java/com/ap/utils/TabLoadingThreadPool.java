/*
 * A single executor is created when the class loads, and run queues each task on it, so every tab
 * load shares its threads.
 */
package com.ap.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The thread pool for loading the content of a home screen tab: at most 2 threads, idle
 * threads end after a minute, tasks queue without limit.
 */
public final class TabLoadingThreadPool {

    private static final int MAX_THREADS = 2;

    private static final ExecutorService EXECUTOR;

    static {
        // Core and maximum sizes are equal, so with the unbounded queue a third concurrent tab
        // load waits in the queue rather than starting a thread.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(MAX_THREADS, MAX_THREADS, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    private final AtomicInteger count = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable r) {
                        // Threads are numbered from 1, such as TabLoadingThreadPool-1, so those
                        // made by this factory have distinct names.
                        Thread t = new Thread(r, "TabLoadingThreadPool-" + count.incrementAndGet());
                        t.setPriority(Thread.MIN_PRIORITY);
                        return t;
                    }
                });
        // Core threads also time out, so after 60 idle seconds the pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;
    }

    private TabLoadingThreadPool() {
    }

    public static void run(Runnable runnable) {
        // Returns without waiting; tasks start in submission order.
        EXECUTOR.execute(runnable);
    }
}
