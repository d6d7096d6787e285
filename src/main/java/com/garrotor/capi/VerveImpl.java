/*
 * Coordinates a content API client on Android. Public methods build task objects, and
 * setupAndExecuteTask gives each one the shared HTTP client, context, preferences, content model,
 * dispatcher and handler. execute then submits the task to a background pool whose queue grows the
 * pool up to four threads before it starts queuing. Results come back through VerveTaskWrapper,
 * which posts the callbacks to the handler created with this object. Registration state
 * (registration info, a request dispatcher and a stored locale) decides which tasks may run. The
 * connectivity receiver, setLocation, flushPageviews and close() each start or update a page-view
 * session.
 */
package com.garrotor.capi;

import static com.garrotor.capi.Logger.assertTrue;
import static com.garrotor.capi.Logger.logDebug;
import static com.garrotor.capi.Logger.logWarning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.garrotor.advert.VerveAdApi;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

public class VerveImpl implements Verve, CapiChangeListener {
    /**
     * Seconds an idle worker thread waits before it exits; because the constructor sets
     * allowCoreThreadTimeOut, this applies to the core thread as well.
     */
    private static final int THREAD_KEEP_ALIVE_SECONDS = 60;
    /**
     * Upper bound on worker threads; ThreadPoolQueue.offer compares the pool size against it to
     * choose between spawning a thread and queuing the task.
     */
    private static final int THREAD_POOL_MAX_SIZE = 4;
    /**
     * Delay of 10000 ms, or 10 seconds, between onApplicationStarted and submitting the
     * low-priority cleanup of old content.
     */
    private static final int DELETE_OLD_CONTENT_DELAY_MS = 10000;

    private final Context context;
    /**
     * Created while this object is being constructed, so it posts to that thread's Looper; every
     * task callback and status notification runs there.
     */
    private Handler handler = new Handler();

    private final ApiInfo appInfo;

    private SharedPreferences preferences;

    private ContentModel contentModel;

    private RegistrationInfo registration;

    private Location location;

    /**
     * Holds the dispatcher built from the API id and auth token. It is null before registration
     * and after reset, and ensureRegistered fills it lazily when registration exists but no
     * dispatcher does.
     */
    private AtomicReference<RequestDisptacher> requestDisptacher = new AtomicReference<RequestDisptacher>();

    private BroadcastReceiver connectivityReciever;
    /**
     * Written only by the connectivity receiver; true unless the last broadcast carried
     * EXTRA_NO_CONNECTIVITY set to true.
     */
    private boolean connectivity = false;

    private HttpClient httpClient;

    private VerveAdApi adApi;

    private CapiStatusListener capiStatusListener;
    /**
     * Set once the update flag has been delivered, so capiStatusListener.updateAvailable fires at
     * most once per instance.
     */
    private boolean updateNotified;

    public VerveImpl(Context context) {
        this(context, ApiInfo.createFromContext(context));
    }

    public VerveImpl(Context context, String id, String version) {
        this(context, new ApiInfo(id, version, ""));
    }

    public VerveImpl(Context context, ApiInfo apiInfo) {
        // A null context fails fast, before the executor, HTTP client or receiver are created.
        if (context == null) {
            throw new IllegalArgumentException("Context must be non-null");
        }

        adApi = new VerveAdApi(context);

        this.appInfo = apiInfo;
        this.context = context;

        // Background pool of up to THREAD_POOL_MAX_SIZE threads, queued tasks ordered by ThreadPoolQueueComparator
        ThreadPoolQueue workQueue = new ThreadPoolQueue(10, new ThreadPoolQueueComparator());
        // Core size 1 and maximum 4. A plain executor with an unbounded queue never grows past its
        // core thread, so ThreadPoolQueue.offer returns false whenever the pool should grow.
        // Core-thread timeout lets the pool shrink to zero threads after 60 idle seconds.
        execBackgroundExecutor = new VerveThreadPoolExecutor(1, THREAD_POOL_MAX_SIZE,
                THREAD_KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue);
        execBackgroundExecutor.allowCoreThreadTimeOut(true);

        DefaultHttpClient defaultClient = new DefaultHttpClient();
        ClientConnectionManager ccm = defaultClient.getConnectionManager();

        HttpParams params = HttpFactory.createParams(300000, 4);

        // A ThreadSafeClientConnManager built on the default client's scheme registry lets the
        // worker threads share one HTTP client; the same client goes to the ad API and to every
        // task set up here.
        httpClient = new VerveHttpClient(new ThreadSafeClientConnManager(params,
                ccm.getSchemeRegistry()), params) {
        };

        // Private preferences file that holds the stored locale and the flags written in
        // notifyCapiStatus; every task gets it through setPreferences.
        preferences = context.getSharedPreferences("verveapi", Context.MODE_PRIVATE);
        contentModel = new ContentModelImpl(context, this);

        adApi.setHttpClient(httpClient);

        // Listen to the connectivity changes
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Runs on the main thread for each connectivity broadcast; any other action trips
        // assertTrue, since the filter admits only CONNECTIVITY_ACTION.
        connectivityReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    assertTrue(false);
                } else {
                    // EXTRA_NO_CONNECTIVITY defaults to false, so a broadcast without it counts as
                    // connected.
                    connectivity = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                    NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

                    if (connectivity) {
                        logDebug("Connected " + info.getTypeName() + ", state:" + info.getDetailedState());
                    } else {
                        logDebug("No connectivity " + info.getTypeName() + ", state:" + info.getDetailedState());
                    }

                    // Only a registered client reports the change, as an UpdatePageSessionTask
                    // carrying the broadcast's NetworkInfo.
                    if (isRegistered()) {
                        updatePageViewSession(info);
                    }
                }
            }
        };

        // Stays registered with the context until close() unregisters it.
        context.registerReceiver(connectivityReciever, intentFilter);
    }

    /**
     * Priority queue, ordered by ThreadPoolQueueComparator, whose offer also decides whether the
     * executor grows.
     */
    private class ThreadPoolQueue extends PriorityBlockingQueue<Runnable> {
        private static final long serialVersionUID = 1L;

        public ThreadPoolQueue(int initialCapacity, Comparator<? super Runnable> comparator) {
            super(initialCapacity, comparator);
        }

        @Override
        public boolean offer(Runnable e) {
            // ThreadPoolExecutor.execute offers a task to the queue first and starts a non-core
            // thread only when offer returns false. With a maximum of 4: pool 3 and executing 3
            // returns false, so a fourth thread starts; pool 4 and executing 4 queues the task;
            // pool 2 and executing 1 queues it for the idle thread. This reads
            // execBackgroundExecutor, which the constructor assigns before any task is offered.
            int executing = execBackgroundExecutor.getExecutingCount();
            int threadCount = execBackgroundExecutor.getPoolSize();

            if (threadCount > executing) {
                // reuse idle thread, enqueue the task
                logDebug("ThreadPool - Reuse idle thread");
                return super.offer(e);
            } else {
                int maxThreads = execBackgroundExecutor.getMaximumPoolSize();
                if (threadCount < maxThreads) {
                    // spawn new thread to handle the request
                    logDebug("ThreadPool - Starting new thread");
                    return false;
                } else {
                    // don't spawn new thread, enqueue the task for later
                    logDebug("ThreadPool - Adding to queue");
                    return super.offer(e);
                }
            }
        }
    }

    // Thread pool in which an exclusive task holds the write lock, so it runs
    // only while no other task is running; other tasks share the read lock.
    private static class VerveThreadPoolExecutor extends ThreadPoolExecutor {
        /**
         * Counts tasks between beforeExecute and afterExecute; a worker still blocked waiting for
         * a lock isn't counted.
         */
        private AtomicInteger executingCount = new AtomicInteger();
        private ReentrantReadWriteLock.WriteLock writeLock;
        private ReentrantReadWriteLock.ReadLock readLock;

        public VerveThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
                long keepAliveTime, TimeUnit unit,
                BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);

            // Fair ordering keeps a waiting exclusive task from being starved by a stream of
            // readers, and readers that arrive after it wait behind it.
            ReentrantReadWriteLock locks = new ReentrantReadWriteLock(true); // fair
                                                                             // lock

            writeLock = locks.writeLock();
            readLock = locks.readLock();
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {
            // An exclusive task takes the write lock, so it starts only after every running task
            // has released the read lock, and it blocks all others until its afterExecute.
            if (isExclusive(r)) {
                logDebug("Obtaining write lock");
                writeLock.lock();
                logDebug("Obtained write lock");
            } else {
                logDebug("Obtaining read lock");
                readLock.lock();
                logDebug("Obtained read lock");
            }
            // Incremented only once the lock is held, and ThreadPoolQueue.offer reads this value
            // as the number of busy threads.
            executingCount.incrementAndGet();
            super.beforeExecute(t, r);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            // Releases the same kind of lock beforeExecute took; isExclusive returns the same
            // answer for the same runnable, so each lock is paired with its unlock.
            executingCount.decrementAndGet();
            if (isExclusive(r)) {
                assertTrue(writeLock.isHeldByCurrentThread());
                writeLock.unlock();
            } else {
                readLock.unlock();
            }
            super.afterExecute(r, t);
        }

        public int getExecutingCount() {
            return executingCount.get();
        }

        private static boolean isExclusive(Runnable r) {
            // Only a VerveTaskWrapper can be exclusive. submit wraps its argument in a FutureTask,
            // so tasks run synchronously through execute take the read lock.
            return ((r instanceof VerveTaskWrapper<?>) && ((VerveTaskWrapper<?>) r).isExclusive());
        }
    }

    private VerveThreadPoolExecutor execBackgroundExecutor;

    @Override
    public void close() {
        logDebug("Shuting down the API threads");

        // A registered client queues a new page-session task before shutdown; shutdown still runs
        // tasks that are already queued.
        if (isRegistered()) {
            startNewSession(registration);
        }

        context.unregisterReceiver(connectivityReciever);

        logDebug("Stopping background executor");
        execBackgroundExecutor.shutdown();

        try {
            logDebug("Awaiting termination");
            // Queued and running tasks get up to 5 seconds; after that, shutdownNow interrupts the
            // workers and drops whatever is still queued.
            if (!execBackgroundExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                logWarning("Forcing shutdown");
                execBackgroundExecutor.shutdownNow();
            }
        } catch (InterruptedException e) {
            logDebug("Shutdown was interrupted");
            execBackgroundExecutor.shutdownNow();
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }

        logDebug("Shutdown completed");

        // Closed last, after the pool has drained or been stopped, because tasks hold a reference
        // to this model.
        contentModel.close();
    }

    @Override
    public Locale getLocale() {
        // A locale exists only when locale-key is stored. A missing name, order or icon falls back
        // to "Unknown", 0 and an empty string. isRegistered depends on this returning non-null.
        String localeKey = preferences.getString("locale-key", null);
        if (localeKey != null) {
            String name = preferences.getString("locale-name", "Unknown");
            int displayOrder = preferences.getInt("locale-displayOrder", 0);
            String imageurl = preferences.getString("locale-iconUrl", "");

            return new Locale(localeKey, name, displayOrder, imageurl);
        }

        return null;
    }

    @Override
    public UserPreferences getUserPreferences() {
        return registration == null ? null : registration.getPreferences();
    }

    @Override
    public void setPrefrences(UserPreferences prefrences) {
        // The preferences are copied onto the registration only on success, inside a callback that
        // runs on the handler. The task needs registration, so an unregistered client gets failed
        // with IllegalStateException.
        SetUserPreferencesTask task = new SetUserPreferencesTask(registration, prefrences) {
            @Override
            public void finishedSuccessfully(UserPreferences prefs) {
                VerveImpl.this.registration.setPreferences(prefs);
                super.finishedSuccessfully(prefs);
            }
        };
        setupAndExecuteTask(task, true, false);
    }

    @Override
    public void getContetHierarchy(HierarchyListener listener) {
        logDebug(this + " get content hier: " + listener + " registration: " + registration);

        // Base URL and page are null when the client isn't registered; the requiresRegister check
        // then fails the task before it runs.
        HierachyTask task = new HierachyTask(listener, registration == null ? null : registration.getBaseUrl(),
                registration == null ? null : registration.getHierachyPage());
        setupAndExecuteTask(task, true, false);
    }

    /**
     * requiresRegister gates the task on isRegistered, and synchronous blocks the caller until the
     * pool finishes it. Failures to schedule or to wait call task.failed directly on the caller's
     * thread. Failures inside the task reach it through the handler instead.
     */
    private <T> void execute(VerveTask<T> task, boolean requiresRegister,
            boolean synchronous) {

        // The failure is reported and the task is not run.
        if (!isRegistered() && requiresRegister) {
            task.failed(new IllegalStateException("Not registered"));
            return;
        }

        if (requiresRegister) {
            // Creates a dispatcher when registration is valid but none is held. The current task
            // already holds the value read in setupAndExecuteTask, so a dispatcher created here
            // reaches later tasks.
            ensureRegistered();
        }

        logDebug("Executing task:" + task.getClass().getCanonicalName()
                + " in " + execBackgroundExecutor.getClass());

        if (synchronous) {
            try {
                // Blocks the calling thread. If that thread is the handler's thread, the task's
                // posted callbacks run only after this call returns.
                Future<?> future = execBackgroundExecutor
                        .submit(new VerveTaskWrapper<T>(handler, task));
                future.get();
            } catch (RejectedExecutionException e) {
                logWarning("Cannot schedule a new task", e);
                task.failed(e);
            } catch (InterruptedException e) {
                logWarning("Interrupeted while waiting for the task: "
                        + task, e);
                task.failed(e);
            } catch (ExecutionException e) {
                logWarning("Failed while waiting for the task: "
                        + task, e);
                task.failed(e);
            }
        } else {
            try {
                execBackgroundExecutor.execute(new VerveTaskWrapper<T>(
                        handler, task));
            } catch (RejectedExecutionException e) {
                logWarning("Cannot schedule a new task", e);
                task.failed(e);
            }
        }
    }

    @Override
    public void registerWithVerve(Locale locale, RegistrationListener listener) {
        logDebug(this + " registering " + locale);
        // Submitted with requiresRegister false, because this task is what establishes
        // registration. The override stores the info, publishes the API id to appInfo and the ad
        // base URL to the ad API, and builds a dispatcher. It then starts a session, which must
        // come after the dispatcher is set so the session task receives it.
        RegistrationTask task = new RegistrationTask(locale, listener) {
            @Override
            protected void setupRegistrationInfo(RegistrationInfo info) {
                logDebug(VerveImpl.this.toString() + " setup info " + info.getApiId());
                VerveImpl.this.registration = info;
                appInfo.setRegistrationId(VerveImpl.this.registration.getApiId());
                VerveImpl.this.adApi.setBaseAdUrl(info.getAdBaseUrl());
                VerveImpl.this.requestDisptacher.set(new RequestDispatcherImpl(info.getApiId(),
                        info.getAuthToken(), httpClient, VerveImpl.this));
                VerveImpl.this.startNewSession(info);
            }
        };

        setupAndExecuteTask(task, false, false);
    }

    @Override
    public void reset() {
        // Registration and dispatcher are cleared first, so later tasks see an unregistered
        // client. The new content model is created before ResetTask is set up, so the task
        // receives the new model.
        registration = null;
        requestDisptacher.set(null);
        contentModel.close();
        contentModel = new ContentModelImpl(context, this);
        setupAndExecuteTask(new ResetTask(), false, false);
        appInfo.setRegistrationId(null);
    }

    private void startNewSession(RegistrationInfo info) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // May be null when no network is active; it is passed to the task unchanged.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        StartPageSessionTask task = new StartPageSessionTask(networkInfo,
                info);

        // Requires registration, so an unregistered client reaches this task only as a failure.
        setupAndExecuteTask(task, true, false);
    }

    private void updatePageViewSession(NetworkInfo info) {
        if (this.isRegistered()) {
            assertTrue(isRegistered());
            UpdatePageSessionTask task = new UpdatePageSessionTask(info, location);
            setupAndExecuteTask(task, true, false);
        }
    }

    @Override
    public boolean isRegistered() {
        // All three parts are required: registration info, its auth token, and a stored locale.
        return registration != null && registration.getAuthToken() != null
                && getLocale() != null;
    }

    @Override
    public void registerWithVerve(RegistrationListener listener) {
        registerWithVerve(null, listener);
    }

    private void deleteOldContents() {
        // Goes through execute directly and skips setupAndExecuteTask, so this task receives only
        // the content model passed to its constructor. LOW priority is handed to the queue's
        // comparator.
        DeleteOldContentTask task = new DeleteOldContentTask(contentModel);
        task.setPriority(VerveTaskPriority.LOW);
        execute(task, false, false);
    }

    @Override
    public void getLocales(LocaleListener listener) {
        GetLocalesTask task = new GetLocalesTask(listener);
        setupAndExecuteTask(task, false, false);
    }

    // Marks the item as saved.
    @Override
    public void save(ContentItem item, boolean value) {
        SaveStoryTask task = new SaveStoryTask(item, true, value);
        setupAndExecuteTask(task, false, false);
    }

    // Removes the item from the saved items.
    @Override
    public void unsave(ContentItem item, boolean value) {
        SaveStoryTask task = new SaveStoryTask(item, false, value);
        setupAndExecuteTask(task, false, false);
    }

    /**
     * Saves the media item.
     * 
     * @param media
     *            - the media item.
     * @param thumbWidth
     *            - the thumbnail width
     * @param thumbHeight
     *            - the thumbnail height
     * @param fullWidth
     *            - the full image width
     */
    @Override
    public void saveMedia(MediaItem media, int thumbWidth, int thumbHeight,
            int fullWidth) {
        SaveMediaTask task = new SaveMediaTask(media, thumbWidth, thumbHeight,
                fullWidth);
        setupAndExecuteTask(task, false, false);
    }

    /**
     * Removes the media item from the saved media.
     * 
     * @param media
     *            - the media item.
     */
    @Override
    public void unsaveMedia(MediaItem media) {
        SaveMediaTask task = new SaveMediaTask(media, false, 0, 0, 0);
        setupAndExecuteTask(task, false, false);
    }

    /**
     * Retrieves the saved media items.
     * 
     * @param mediaListener
     *            - the media listener.
     * @param images
     *            - whether images are requested.
     */
    @Override
    public void getMedia(MediaListener mediaListener, boolean images) {
        GetMediaTask task = new GetMediaTask(mediaListener, images);
        setupAndExecuteTask(task, false, false);
    }

    /**
     * Gets the path of a saved full-size image.
     * 
     * @param imageUrl
     *            - the image URL.
     */
    @Override
    public void getFullImagePath(MediaListener mediaListener, String imageUrl, int widthrequested) {
        GetFullImageTask task = new GetFullImageTask(mediaListener, imageUrl, widthrequested);
        setupAndExecuteTask(task, false, false);
    }

    /**
     * Checks whether the media with the given URL has been saved.
     * 
     * @param url
     *            - the media URL.
     */
    @Override
    public void isMediaSaved(IsMediaSavedListener mediaSavedListener, String url) {
        IsMediaSavedTask task = new IsMediaSavedTask(mediaSavedListener, url);
        setupAndExecuteTask(task, false, false);
    }

    @Override
    public void getContent(ContentRequest contentRequest,
            ContentListener listener) {
        getContent(new ContentRequest[] { contentRequest }, listener);
    }

    @Override
    public void getContent(ContentRequest[] contentRequests,
            ContentListener listener) {
        getContent(contentRequests, listener, null);
    }

    @Override
    public void getContent(ContentRequest[] contentRequests,
            ContentListener listener, VerveTaskPriority priority) {
        // A null priority keeps the task's default of NORMAL.
        AbstractVerveTask<ContentResponse> task = new GetContentTask(
                listener, registration == null ? null : registration.getBaseUrl(), contentRequests);
        if (priority != null) {
            task.setPriority(priority);
        }
        setupAndExecuteTask(task, true, false);
    }

    @Override
    public void getCachedContentItem(String guid, CachedContentItemListener listener) {
        CachedContentItemTask task = new CachedContentItemTask(listener, guid);
        setupAndExecuteTask(task, false, false);
    }

    @Override
    public void search(SearchRequest searchRequest, SearchListener listener) {
        SearchTask task = new SearchTask(listener, registration == null ? null : registration.getBaseUrl(),
                searchRequest);
        setupAndExecuteTask(task, true, false);
    }

    @Override
    public void contentLookup(ContentLookupRequest lookupRequest,
            ContentLookupListener listener) {
        ContentLookupTask task = new ContentLookupTask(listener, registration == null ? null : registration
                .getBaseUrl(), lookupRequest);
        setupAndExecuteTask(task, true, false);
    }

    @Override
    public void queryLocation(QueryLocationListener listener, double latitude,
            double longitude) {
        // Unregistered callers pass an empty base URL here instead of null; the registration check
        // still fails the task.
        QueryLocationTask task = new QueryLocationTask(listener, registration == null ? "" : registration
                .getBaseUrl(), latitude, longitude);
        setupAndExecuteTask(task, true, false);
    }

    @Override
    public void queryLocation(QueryLocationListener listener, String postal) {
        QueryLocationTask task = new QueryLocationTask(listener, registration == null ? "" : registration
                .getBaseUrl(), postal);
        setupAndExecuteTask(task, true, false);
    }

    @Override
    public void setLocation(Location location) {
        logDebug("Setting location:" + location);
        this.location = location;
        if (adApi != null) {
            adApi.setLocation(location);
        }
        // This session update carries no NetworkInfo, only the new location.
        if (this.isRegistered()) {
            assertTrue(isRegistered());
            UpdatePageSessionTask task = new UpdatePageSessionTask(null, location);
            setupAndExecuteTask(task, true, false);
        }
    }

    @Override
    public VerveAdApi getAdApi() {
        return adApi;
    }

    @Override
    public ApiInfo getApiInfo() {
        return appInfo;
    }

    private void ensureRegistered() {
        if (requestDisptacher.get() == null) {
            // Builds the dispatcher from the current registration; execute calls this only after
            // isRegistered has passed, so registration is non-null.
            appInfo.setRegistrationId(registration.getApiId());
            requestDisptacher.set(new RequestDispatcherImpl(registration.getApiId(),
                    registration.getAuthToken(), httpClient, this));
        }
    }

    protected <T> void setupAndExecuteTask(AbstractVerveTask<T> task,
            boolean assumeRegistered, boolean waitUntilCompletion) {

        // Every task built through this method gets these shared values; the dispatcher is
        // whatever the reference holds at this moment, possibly null.
        task.setRequestDisptacher(requestDisptacher.get());
        task.setHttpClient(httpClient);
        task.setContext(context);
        task.setAppInfo(appInfo);
        task.setContentModel(contentModel);
        task.setApi(this);
        task.setPreferences(preferences);
        task.setCapiChangeListener(this);
        task.setHandler(handler);

        execute(task, assumeRegistered, waitUntilCompletion);
    }

    @Override
    public void reportContentView(DisplayBlock displayBlock, ContentItem item) {
        PageView ev = new PageView(item.getGuid(), displayBlock.getId(), item.getPartnerModuleId());

        ReportPageViewTask task = new ReportPageViewTask(ev);
        setupAndExecuteTask(task, false, false);
    }

    @Override
    public void reportCustomView(String guid, Integer displayBlockId, Integer partnerModuleId) {
        PageView ev = new PageView(guid, displayBlockId, partnerModuleId);
        ReportPageViewTask task = new ReportPageViewTask(ev);
        setupAndExecuteTask(task, false, false);
    }

    @Override
    public void reportContentListing(DisplayBlock displayBlock) {
        PageView ev = new PageView(null, displayBlock.getId(), displayBlock.getPartnerModuleId());
        ReportPageViewTask task = new ReportPageViewTask(ev);
        setupAndExecuteTask(task, false, false);
    }

    @Override
    public void reportMediaView(ContentItem item, MediaItem media) {

    }

    @Override
    public void flushPageviews() {
        if (isRegistered()) {
            logDebug("Flusing page view sessions");

            startNewSession(registration);
        }
    }

    @Override
    public void setCapiStatusListener(CapiStatusListener listener) {
        this.capiStatusListener = listener;
    }

    @Override
    public void notifyCapiStatus(int status) {
        // Bit 1 means re-registration, 2 hierarchy, 4 update and 0x10 disabled. Example: status 6
        // sets update and hierarchy, so the listener gets updateAvailable (first time only) and
        // hiearachyUpdated. The disabled bit only sets the re-registration preference and triggers
        // no listener call.
        boolean notifyUpdate = (status & 4) == 4;
        boolean notifyHierUpdate = (status & 2) == 2;
        boolean notifyRereg = (status & 1)
                == 1;
        boolean notifyDisabled = (status & 0x10)
                == 0x10;

        if (notifyHierUpdate) {
            logDebug("Hieararchy refresh");
            // Hierarchy bit: passes -1 to HierachyTask.setLastUpdate for the current locale.
            HierachyTask.setLastUpdate(preferences, getLocale(), -1);
        }

        if (notifyRereg || notifyDisabled) {
            logDebug("Reregistration required");
            RegistrationTask.setReregistrationRequired(preferences, true);
        }

        if (capiStatusListener != null) {
            // The listener callbacks run on the handler's thread; the preference writes above have
            // already happened on the calling thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (notifyUpdate && !updateNotified) {
                        updateNotified = true;
                        capiStatusListener.updateAvailable();
                    }

                    if (notifyHierUpdate) {
                        capiStatusListener.hiearachyUpdated();
                    }

                    if (notifyRereg) {
                        capiStatusListener.reregistrationRequired();
                    }
                }
            });
        }
    }

    @Override
    public String getDeviceId() {
        DeviceIdUtils idUtils = new DeviceIdUtils();
        // Reads or stores the id through the shared preferences.
        return idUtils.loadOrCreateDeviceId(context, preferences);
    }

    @Override
    public String toString() {
        return "capi[" + System.identityHashCode(this) + "]";
    }

    @Override
    public void onApplicationStarted() {
        // Cleanup waits 10 seconds on the handler and then goes to the pool at LOW priority.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteOldContents();
            }
        }, DELETE_OLD_CONTENT_DELAY_MS);
    }

    @Override
    public void migrateFromOldDatabase(String dbName, int dbVersion) {
        // Submitted without setupAndExecuteTask; the task gets the context, this API and the
        // content model through its constructor.
        DatabaseMigrationTask task = new DatabaseMigrationTask(context, this, contentModel, dbName,
                dbVersion);
        execute(task, false, false);
    }

}
