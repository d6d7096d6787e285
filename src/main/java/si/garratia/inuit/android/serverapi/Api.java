/*
 * Each execute or executeCacheOnly call binds the task with setApi, wraps it in a Runner and
 * queues it on one of two priority-ordered pools. On the worker thread the run may first read
 * stale data, then load tries a fresh memory entry, then a fresh disk file, then the network, and
 * on a network failure may re-read the disk cache with the failure attached. Every listener
 * callback is posted to the main looper and dropped if the runner was cancelled by the time it
 * runs.
 */
package si.garratia.inuit.android.serverapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import si.garratia.inuit.android.log.Logger;
import si.garratia.inuit.android.util.LockMap;

/**
 * Runs tasks: answers from the memory or disk cache while an entry is fresh, else from the network
 * (storing the response in the caches), and falls back to the cache when the network fails. Work
 * runs on background threads, results are delivered on the main thread. Built by {@link ApiBuilder}.
 */
public class Api {
    private final Context context;
    private final long defaultMaxCacheTimeMs;
    /**
     * Either cache may be null; every use below checks for that first or passes the null on.
     */
    @Nullable private final DiskCache diskCache;
    @Nullable private final MemoryCache memoryCache;
    private final RequestErrorHandler requestErrorHandler;
    private final DataParser dataParser;
    private final NoTaskResultDataHandler noTaskResultDataHandler;
    private final HttpConnectionParams httpConnectionParams;
    private final LockMap<String> lockMap = new LockMap<>();
    private final ThreadPoolExecutor cacheExecutor;
    private final ThreadPoolExecutor networkExecutor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Gives each runner a rising start number, which breaks priority ties so equal-priority runs
     * leave the queue in start order.
     */
    private final AtomicLong sequence = new AtomicLong();

    Api(Context context,
        int maxCacheThreads,
        int maxNetworkThreads,
        long defaultMaxCacheTimeMs,
        @Nullable DiskCache diskCache,
        @Nullable MemoryCache memoryCache,
        RequestErrorHandler requestErrorHandler,
        DataParser dataParser,
        NoTaskResultDataHandler noTaskResultDataHandler,
        HttpConnectionParams httpConnectionParams) {
        this.context = context;
        this.defaultMaxCacheTimeMs = defaultMaxCacheTimeMs;
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
        this.requestErrorHandler = requestErrorHandler;
        this.dataParser = dataParser;
        this.noTaskResultDataHandler = noTaskResultDataHandler;
        this.httpConnectionParams = httpConnectionParams;
        this.cacheExecutor = newExecutor(maxCacheThreads);
        this.networkExecutor = newExecutor(maxNetworkThreads);
    }

    /**
     * Core and maximum sizes are equal, so the pool never grows past threads. While fewer than
     * threads workers exist, a new runner starts at once on a new thread; only when all are busy
     * do runners wait in the priority queue, which orders them by Runner.compareTo. Idle threads,
     * core ones included, end after 30 seconds.
     */
    private static ThreadPoolExecutor newExecutor(int threads) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public Context getContext() {
        return context;
    }

    public long getDefaultMaxCacheTimeMs() {
        return defaultMaxCacheTimeMs;
    }

    LockMap<String> getLockMap() {
        return lockMap;
    }

    public RequestErrorHandler getRequestErrorHandler() {
        return requestErrorHandler;
    }

    public DataParser getDataParser() {
        return dataParser;
    }

    public HttpConnectionParams getHttpConnectionParams() {
        return httpConnectionParams;
    }

    /**
     * Runs the task. With the cache enabled a fresh cached result is returned without a request,
     * and a failed request falls back to any cached result (delivered with the exception).
     */
    public <T> TaskRunner<T> execute(Task<T> task, TaskListener<T> listener, boolean cacheEnabled, TaskPriority priority) {
        return start(task, listener, null, cacheEnabled, false, priority);
    }

    /**
     * Runs the task with the cache enabled; a cached result, fresh or not, first goes to the stale
     * data listener while the request runs.
     */
    public <T> TaskRunner<T> execute(Task<T> task, TaskListener<T> listener, TaskStaleDataListener<T> staleDataListener, TaskPriority priority) {
        return start(task, listener, staleDataListener, true, false, priority);
    }

    /**
     * Answers from the cache only; fails with {@link NoCacheException} when nothing is cached.
     */
    public <T> TaskRunner<T> executeCacheOnly(Task<T> task, TaskListener<T> listener) {
        return start(task, listener, null, true, true, TaskPriority.NORMAL);
    }

    /**
     * Removes the task's entry from the memory and disk caches.
     */
    public <T> void invalidateCache(Task<T> task) {
        task.setApi(this);
        // Each configured cache drops the entry on its own; the group and key are read after
        // setApi, as in start.
        if (memoryCache != null) {
            memoryCache.removeEntry(task.getCacheGroup(), task.getCacheKey());
        }
        if (diskCache != null) {
            diskCache.removeEntry(task.getCacheGroup(), task.getCacheKey());
        }
    }

    private <T> TaskRunner<T> start(final Task<T> task,
                                    final TaskListener<T> listener,
                                    @Nullable final TaskStaleDataListener<T> staleDataListener,
                                    final boolean cacheEnabled,
                                    final boolean cacheOnly,
                                    TaskPriority priority) {
        // setApi runs on the calling thread before anything is queued; cache-only runs go to the
        // cache pool and all others to the network pool, so cache reads do not wait behind queued
        // requests.
        task.setApi(this);
        // Each runner takes the next sequence number, so of two NORMAL runs started one after the
        // other the first is dequeued first.
        final Runner<T> runner = new Runner<>(priority, sequence.incrementAndGet());
        // work is set before the runner is handed to an executor, because Runner.run calls it
        // without a null check.
        runner.work = new Runnable() {
            @Override
            public void run() {
                try {
                    // Stale data is read and posted before the main load on the same worker, and
                    // posts to the main looper run in order, so onStaleData comes before the
                    // success or failure callback of this run.
                    if (staleDataListener != null) {
                        final T stale = loadStale(task);
                        if (stale != null) {
                            deliver(runner, new Runnable() {
                                @Override
                                public void run() {
                                    staleDataListener.onStaleData(stale);
                                }
                            });
                        }
                    }
                    // A null listener is allowed; in both branches the task's own onSuccess or
                    // onFailed runs before the listener's.
                    final Result<T> result = load(task, cacheEnabled, cacheOnly);
                    deliver(runner, new Runnable() {
                        @Override
                        public void run() {
                            task.onSuccess(result);
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Throwable throwable) {
                    // Any throwable from loading, errors included, becomes an onFailed callback
                    // instead of escaping to the pool thread.
                    Logger.d("Task failed: " + throwable);
                    deliver(runner, new Runnable() {
                        @Override
                        public void run() {
                            task.onFailed(throwable);
                            if (listener != null) {
                                listener.onFailed(throwable);
                            }
                        }
                    });
                }
            }
        };
        (cacheOnly ? cacheExecutor : networkExecutor).execute(runner);
        return runner;
    }

    /**
     * The cancelled flag is checked when the posted callback runs on the main thread, not when it
     * is posted, so a cancel made after the worker finished still suppresses a callback that has
     * not run yet.
     */
    private void deliver(final Runner<?> runner, final Runnable callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!runner.cancelled) {
                    callback.run();
                }
            }
        });
    }

    /**
     * Fresh while the age is below the task's cache time: created 4000 ms ago with a cache time of
     * 5000 ms is fresh, at 5000 ms it is not.
     */
    private boolean isFresh(long createdTime, Task<?> task) {
        return System.currentTimeMillis() - createdTime < task.getCacheTimeMs();
    }

    /**
     * Returns a memory entry whatever its age; only when there is none does it parse the disk
     * file, and a failure there is logged and treated as no stale data.
     */
    @Nullable
    @WorkerThread
    private <T> T loadStale(Task<T> task) {
        if (memoryCache != null) {
            MemoryCacheEntry<T> entry = memoryCache.getEntry(task.getCacheGroup(), task.getCacheKey());
            if (entry != null) {
                return entry.getData();
            }
        }
        if (diskCache != null && diskCache.getEntry(task.getCacheGroup(), task.getCacheKey()) != null) {
            try {
                // The disk read asks the task to parse the cached file with no memory cache in the
                // options, so the memory cache is not handed over for filling.
                return task.executeRequest(new RequestOptions<T>(true, false, diskCache, null, null, null)).getData();
            } catch (Throwable throwable) {
                Logger.d("Reading stale data failed: " + throwable);
            }
        }
        return null;
    }

    @WorkerThread
    private <T> Result<T> load(Task<T> task, boolean cacheEnabled, boolean cacheOnly) throws Throwable {
        // With cacheEnabled false both caches are null here, so loadFreshCache returns null and
        // the request gets no cache to read or write.
        DiskCache disk = cacheEnabled ? diskCache : null;
        MemoryCache memory = cacheEnabled ? memoryCache : null;
        Result<T> result;
        if (cacheOnly) {
            // Cache-only runs skip the freshness check and the network path below; the task's own
            // request reads whatever caches it is given.
            result = task.executeRequest(new RequestOptions<T>(false, true, disk, memory, null, null));
        } else {
            result = loadFreshCache(task, disk, memory);
            if (result == null) {
                try {
                    // Only SendTask runs receive the group invalidator, so only they can clear
                    // whole cache groups through the options.
                    result = task.executeRequest(new RequestOptions<T>(false, false, disk, memory, null,
                            task instanceof SendTask ? groupInvalidator : null));
                } catch (Throwable throwable) {
                    // The fallback needs both a disk cache and the task opting in; a memory cache
                    // alone does not allow it, so without a disk cache the network failure
                    // propagates to onFailed.
                    if (disk == null || !task.isRetryCacheOnFail()) {
                        throw throwable;
                    }
                    // Rethrows the network failure itself when nothing is cached.
                    result = task.executeRequest(new RequestOptions<T>(true, false, disk, memory, throwable, null));
                }
            }
        }
        // A result with null data still counts as success, but the handler is told first, together
        // with the result's exception.
        if (result.getData() == null) {
            noTaskResultDataHandler.onNoTaskResultData(task, result.getException());
        }
        return result;
    }

    /**
     * Memory is checked before disk, and a fresh memory hit is returned without touching the disk;
     * a disk file's age comes from its last-modified time. A stale entry in either falls through
     * to null, which sends load to the network.
     */
    @Nullable
    @WorkerThread
    private <T> Result<T> loadFreshCache(Task<T> task, @Nullable DiskCache disk, @Nullable MemoryCache memory) throws Throwable {
        if (memory != null) {
            MemoryCacheEntry<T> entry = memory.getEntry(task.getCacheGroup(), task.getCacheKey());
            if (entry != null && isFresh(entry.getCreatedTime(), task)) {
                return new Result<>(entry.getData(), entry.getResponseSize(), entry.getCreatedTime(), null);
            }
        }
        if (disk != null) {
            File file = disk.getEntry(task.getCacheGroup(), task.getCacheKey());
            if (file != null && isFresh(file.lastModified(), task)) {
                return task.executeRequest(new RequestOptions<T>(true, false, disk, memory, null, null));
            }
        }
        return null;
    }

    /**
     * Clears a whole group from both caches; a null group is ignored rather than clearing
     * anything.
     */
    private final CacheGroupInvalidator groupInvalidator = new CacheGroupInvalidator() {
        @Override
        public void invalidateGroup(String group) {
            if (group == null) {
                return;
            }
            if (memoryCache != null) {
                memoryCache.removeGroup(group);
            }
            if (diskCache != null) {
                diskCache.removeGroup(group);
            }
        }
    };

    /**
     * Queued run of one task, ordered by priority and then by the order of starting.
     */
    private static class Runner<T> implements TaskRunner<T>, Runnable, Comparable<Runner<?>> {
        private final TaskPriority priority;
        private final long order;
        private Runnable work;
        /**
         * cancelled and thread are volatile because cancel is called from threads other than the
         * pool worker that reads and writes them.
         */
        private volatile boolean cancelled;
        private volatile Thread thread;

        Runner(TaskPriority priority, long order) {
            // A null priority is treated as NORMAL, so compareTo never dereferences null.
            this.priority = priority != null ? priority : TaskPriority.NORMAL;
            this.order = order;
        }

        @Override
        public void run() {
            // A runner cancelled while still queued skips its work entirely and posts nothing.
            if (cancelled) {
                return;
            }
            // The running thread is recorded only for the span of work and cleared in finally, so
            // a cancel after the run ends finds no thread to interrupt.
            thread = Thread.currentThread();
            try {
                work.run();
            } finally {
                thread = null;
            }
        }

        @Override
        public void cancel(boolean mayInterruptIfRunning) {
            // The flag is set before the interrupt, so work woken by the interrupt is already
            // marked cancelled and deliver drops its callbacks.
            cancelled = true;
            Thread running = thread;
            if (mayInterruptIfRunning && running != null) {
                running.interrupt();
            }
        }

        @Override
        public int compareTo(Runner<?> other) {
            // A larger ordinal sorts first, since other minus this is negative when this has the
            // larger ordinal. Ties fall to start order: orders 3 and 5 at equal priority compare
            // as -1, so 3 runs first.
            int byPriority = other.priority.ordinal() - priority.ordinal();
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }
    }
}
