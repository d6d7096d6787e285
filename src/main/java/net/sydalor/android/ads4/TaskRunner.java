/*
 * Runs one of many small deferred tasks through a single Runnable, with the int kind chosen at
 * construction deciding in run() which branch executes and how the generic payload and target
 * objects are cast. Branches cover delivering a finished future to a callback, reactive stream
 * steps, ad loading and ad event delivery, loader completion, the long measurement startup
 * sequence, consent and session queries, service client calls, and draining a serial executor's
 * queue. Kind and target are fixed once built, but payload is reused by the serial-executor branch
 * to hold the runnable currently executing, which toString() then reports. Each constructor must
 * pair a kind with objects of the types that branch casts to, or run() fails with
 * ClassCastException.
 */
package net.sydalor.android.ads4;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.loader.content.ModernAsyncTask$Status;

import com.appnexus.opensdk.AdResponse;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.utils.Clog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.zzdb;
import com.google.android.gms.internal.measurement.zzin;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzr;
import com.google.common.util.concurrent.ListenableFuture;
import com.dorvolia.src.model.local.VFFilterType;

import io.reactivex.internal.disposables.DisposableHelper;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import net.sydalor.android.admanager.AdManagerRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import net.sydalor.android.ads.AdRequestBase;
import net.sydalor.android.adview.AdContainer;
import net.sydalor.android.adview.AdEventDispatcher;
import net.sydalor.android.analytics2.AppIdentity;
import net.sydalor.android.analytics2.ConfigFlags;
import net.sydalor.android.analytics2.ConsentSettings;
import net.sydalor.android.analytics2.ConsentUploadTask;
import net.sydalor.android.analytics2.DelayedTask;
import net.sydalor.android.analytics2.DmaConsent;
import net.sydalor.android.analytics2.EnvironmentInfo;
import net.sydalor.android.analytics2.EventApi;
import net.sydalor.android.analytics2.EventStore;
import net.sydalor.android.analytics2.GoogleAppIdResolver;
import net.sydalor.android.analytics2.InitParams;
import net.sydalor.android.analytics2.InstallReferrerConnection;
import net.sydalor.android.analytics2.JobCompletionListener;
import net.sydalor.android.analytics2.LogChannel;
import net.sydalor.android.analytics2.LongPreference;
import net.sydalor.android.analytics2.MeasurementBinder;
import net.sydalor.android.analytics2.MeasurementConfig;
import net.sydalor.android.analytics2.MeasurementCore;
import net.sydalor.android.analytics2.MeasurementEngine;
import net.sydalor.android.analytics2.MeasurementLog;
import net.sydalor.android.analytics2.MeasurementPreferences;
import net.sydalor.android.analytics2.MeasurementService;
import net.sydalor.android.analytics2.MeasurementServiceClient;
import net.sydalor.android.analytics2.MeasurementUtils;
import net.sydalor.android.analytics2.ScheduledAction;
import net.sydalor.android.analytics2.ScreenInfo;
import net.sydalor.android.analytics2.ServiceConnectionHandler;
import net.sydalor.android.analytics2.ServiceTask;
import net.sydalor.android.analytics2.TaskHost;
import net.sydalor.android.analytics2.TcfPreferenceListener;
import net.sydalor.android.analytics2.UploadComponent;
import net.sydalor.android.analytics2.UploadScheduler;
import net.sydalor.android.analytics2.WorkerThread;
import com.google.android.gms.common.internal.Preconditions;
import net.sydalor.android.comments7.CommentsAdapter;
import net.sydalor.android.comments.CommentsFilter;
import net.sydalor.android.comments.CommentsView;
import net.sydalor.android.compat.ReceiverCompat;
import net.sydalor.android.concurrent.SerialExecutor;
import net.sydalor.android.consent.UploadFlags;
import net.sydalor.android.core.Component;
import net.sydalor.android.coroutines.CancellableTask;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.proto2.BundleCallback;
import net.sydalor.android.internal.FlagsCheck;
import net.sydalor.android.internal.InstallReferrerProxy;
import net.sydalor.android.internal.InstallReferrerService;
import net.sydalor.android.internal.ParcelUtils;
import kotlin.Unit;
import net.sydalor.android.lifecycle.DataHolder;
import net.sydalor.android.loader.TaskLoader;
import net.sydalor.android.monitor.HealthMonitor;
import net.sydalor.android.platform.InstantApps;
import net.sydalor.android.platform.PackageWrapper;
import net.sydalor.android.receiver.AppReceiver;
import net.sydalor.android.services.ServiceHolder;
import net.sydalor.android.tasks.LoadTask;

/**
 * Kind values 0 to 28 have their own branches in run(); any other value falls to the default
 * branch, which treats target as an ad event dispatcher.
 */
public final class TaskRunner implements Runnable {

    // Selects which task run() performs.
    public final int kind;
    /**
     * Holds the input for most kinds; for kind 25 drainQueue overwrites it with the runnable being
     * executed and clears it afterwards, which is why it is not final.
     */
    public Object payload;
    /**
     * The object the task acts on or reports to; its required type depends on kind and is only
     * checked by the cast inside run().
     */
    public final Object target;

    /**
     * Stores container as payload and dataHolder as target, the reverse of the four-argument
     * constructor, so the argument order must match what the chosen kind reads from each field.
     */
    public TaskRunner(int type, Object container, Object dataHolder) {
        this.kind = type;
        this.payload = container;
        this.target = dataHolder;
    }

    /**
     * Handles a failed service connection: the client's service reference is dropped first, so
     * later calls see no bound service until a reconnect succeeds, then either a delayed retry is
     * scheduled or the connection is reset at once.
     */
    private final void retryOnError() {
        MeasurementServiceClient client = ((ServiceConnectionHandler) this.target).client;
        client.service = null;
        // Only error code 7777 takes the delayed retry path; every other code goes straight to
        // resetConnection().
        if (((ConnectionResult) this.payload).getErrorCode() == 7777) {
            // The single-thread scheduled executor is created lazily on the first such error and
            // kept on the client, so repeated errors reuse one thread instead of creating a pool
            // each time.
            if (client.retryExecutor == null) {
                client.retryExecutor = Executors.newScheduledThreadPool(1);
            }
            // The follow-up task is built from this runner with kind 8 and runs after the
            // SERVICE_RETRY_DELAY flag value, read as a Long and interpreted as milliseconds.
            client.retryExecutor.schedule(new io.reactivex.internal.operators.observable.j1(this, 8),
                    ((Long) ConfigFlags.SERVICE_RETRY_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
            return;
        }
        client.resetConnection();
    }

    /**
     * Queues the target runnable on the engine and asks it to schedule the pending list; the
     * engine is initialised and the worker-thread check is made before the list is touched.
     */
    private final void enqueueRunnable() {
        MeasurementEngine engine = (MeasurementEngine) this.payload;
        engine.ensureInitialized();
        Runnable runnable = (Runnable) this.target;
        engine.getWorker().checkOnWorkerThread();
        // The pending list is created on first use, so an engine that never receives a task keeps
        // a null list.
        if (engine.pendingTasks == null) {
            engine.pendingTasks = new ArrayList<>();
        }
        engine.pendingTasks.add(runnable);
        // Scheduling happens after the add, so the newly queued runnable is included in what the
        // engine schedules.
        engine.schedulePendingTasks();
    }

    /**
     * Reports completion of an upload job: the holder's owner must be both a Service and a
     * JobCompletionListener, otherwise the casts throw before onJobFinished is reached.
     */
    private final void finishUpload() {
        ServiceHolder holder = (ServiceHolder) this.payload;
        JobParameters jobParameters = (JobParameters) this.target;
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        ((JobCompletionListener) (Service) holder.owner).onJobFinished(jobParameters);
    }

    /**
     * Wraps drainQueue so that an Error thrown by a task returns the executor to IDLE (state 1)
     * under the queue lock before rethrowing. Without this reset the state would stay RUNNING and
     * every later worker would see state 4 in drainQueue and exit at once, leaving queued tasks
     * unrun.
     */
    private final void drainOnError() {
        try {
            drainQueue();
        } catch (Error error) {
            synchronized (((SerialExecutor) this.target).queue) {
                ((SerialExecutor) this.target).state = 1;
            }
            throw error;
        }
    }

    /**
     * Pushes the result of filtering comments by the payload filter type into the comments view.
     * The filter is computed first, but the view is only updated when the view model is ready and
     * settings are non-null; otherwise the result is discarded.
     */
    private final void updateFilterView() {
        CommentsFilter filter = (CommentsFilter) this.target;
        CommentsView commentsView = filter.view;
        List filtered = filter.filter((VFFilterType) this.payload);
        if (commentsView.viewModel.isReady() && commentsView.settings != null) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE: with zero comments the sort button
            // is hidden, with one or more it is shown.
            commentsView.sortButton.setVisibility(commentsView.viewModel.comments.size() == 0 ? 8 : 0);
            // The featured badge appears only when there is at least one comment and the view
            // model reports featured comments; for example 5 comments with none featured hides it.
            commentsView.featuredBadge.setVisibility(
                    commentsView.viewModel.comments.size() != 0 && commentsView.viewModel.hasFeatured() ? 0 : 8);
            commentsView.filterButton.setVisibility(commentsView.viewModel.comments.size() == 0 ? 8 : 0);
            View emptyView = commentsView.emptyView;
            // The filter result must be an ArrayList, since it is cast here and handed to the
            // adapter as its item list.
            ArrayList arrayList = (ArrayList) filtered;
            // The empty view depends on the filtered list, not on the full comment list, so a
            // filter that matches nothing shows it even when comments exist.
            emptyView.setVisibility(arrayList.size() != 0 ? 8 : 0);
            CommentsAdapter adapter = commentsView.adapter;
            // The adapter keeps this same list object as its items, then refresh() redraws from
            // it.
            adapter.items = arrayList;
            adapter.refresh();
            commentsView.progressView.setVisibility(8);
            // The filter button is set to allComments when featured comments exist and to featured
            // otherwise.
            commentsView.filterButton.setFilterType(
                    commentsView.viewModel.hasFeatured() ? VFFilterType.allComments : VFFilterType.featured);
            commentsView.viewModel.getClass();
        }
    }

    /**
     * Applies the payload layout parameters to the target ad container; the payload must be a
     * FrameLayout.LayoutParams.
     */
    private final void applyLayoutParams() {
        ((AdContainer) this.target).setLayoutParams((FrameLayout.LayoutParams) this.payload);
    }

    /**
     * Forwards the payload ad response to the target dispatcher's onAdResponse.
     */
    private final void deliverAdResponse() {
        ((AdEventDispatcher) this.target).onAdResponse((AdResponse) this.payload);
    }

    /**
     * Runs queued tasks of the target executor one by one until its queue is empty. On the first
     * pass the worker claims the executor by switching it to RUNNING (4) under the queue lock, or
     * exits if another worker already holds it. Each task is polled under the lock but run outside
     * it, so the lock is not held while task code runs. Interrupt flags seen between tasks are
     * cleared, remembered, and restored on the thread when the loop ends or throws.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                // The queue object itself is the lock for the executor's state and queue, and
                // drainOnError also synchronizes on it.
                ArrayDeque queue = ((SerialExecutor) this.target).queue;
                synchronized (queue) {
                    // The claim is made only once per call; later iterations just poll.
                    if (!started) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        // Another worker is already running the queue.
                        if (executor.state == 4) {
                            break;
                        }
                        // runCount rises once per successful claim, not once per task: a worker
                        // that finds two tasks queued adds 1, runs both, and exits on the third
                        // poll.
                        executor.runCount += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    // The polled task is kept in payload so toString can report it while it runs.
                    this.payload = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    // An empty poll sets state back to IDLE in the same lock hold as the poll,
                    // then the loop ends.
                    if (this.payload == null) {
                        ((SerialExecutor) this.target).state = 1;
                        break;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so the next task starts
                // without a pending interrupt, while the OR keeps a record that one happened.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    SerialExecutor.logger.log(Level.SEVERE,
                            "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Clearing in finally ensures the finished or failed task is not reported as
                    // running afterwards.
                    this.payload = null;
                }
            }
        } catch (Throwable th) {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw th;
        }
        // Normal exit restores the interrupt flag if any task-time interrupt was cleared during
        // the loop.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Dispatches on kind; each branch casts payload and target to its own types, and kinds 22 to
     * 28 delegate to the private helpers above.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Delivers a completed future to a callback: a failure exposed directly through
            // FailureAccess is passed on without calling getDone, an ExecutionException is
            // unwrapped to its cause, and any other throwable is passed as is.
            case 0: {
                ResultCallback callback = (ResultCallback) this.target;
                ListenableFuture listenableFuture = (ListenableFuture) this.payload;
                // The fast path only applies when the future implements FailureAccess and reports
                // a non-null failure; a null failure falls through to getDone.
                if (listenableFuture instanceof FailureAccess) {
                    Throwable failure = ((FailureAccess) listenableFuture).getFailure();
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object result;
                try {
                    result = FutureHelper.getDone(listenableFuture);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    callback.onFailure(th);
                    return;
                }
                // onSuccess is called outside the try block, so an exception thrown by the
                // callback itself propagates instead of being reported through onFailure.
                callback.onSuccess(result);
                return;
            }
            case 1: {
                io.reactivex.j source = (io.reactivex.j) this.target;
                io.reactivex.internal.operators.maybe.q observer = (io.reactivex.internal.operators.maybe.q) this.payload;
                ((io.reactivex.h) source).b(observer);
                return;
            }
            // The finally block calls e.dispose() even when delivering the error through b throws.
            case 2: {
                io.reactivex.internal.operators.observable.k1 emitter = (io.reactivex.internal.operators.observable.k1) this.target;
                try {
                    emitter.b.onError((Throwable) this.payload);
                } finally {
                    emitter.e.dispose();
                }
                return;
            }
            case 3:
                ((io.reactivex.internal.operators.observable.k1) this.target).b.onNext(this.payload);
                return;
            case 4:
                ((io.reactivex.internal.operators.observable.y5) this.target).b
                        .subscribe((io.reactivex.internal.operators.observable.x5) this.payload);
                return;
            case 5: {
                io.reactivex.internal.operators.observable.h7 windowObserver = (io.reactivex.internal.operators.observable.h7) this.target;
                io.reactivex.subjects.k subject = (io.reactivex.subjects.k) this.payload;
                windowObserver.h.offer(new io.reactivex.internal.operators.observable.g7(subject, false));
                if (windowObserver.O()) {
                    windowObserver.S();
                }
                return;
            }
            // getClass() forces a NullPointerException when the resource is null before
            // DisposableHelper.replace swaps the new disposable into it.
            case 6: {
                io.reactivex.internal.schedulers.g task = (io.reactivex.internal.schedulers.g) this.payload;
                io.reactivex.disposables.c resource = task.c;
                io.reactivex.disposables.b disposable = ((io.reactivex.internal.schedulers.k) this.target).c(task);
                resource.getClass();
                DisposableHelper.replace(resource, disposable);
                return;
            }
            case 7: {
                ((io.reactivex.internal.schedulers.b0) this.payload).e = true;
                ((io.reactivex.internal.schedulers.c0) this.target).b
                        .remove((io.reactivex.internal.schedulers.b0) this.payload);
                return;
            }
            case 8: {
                AdManagerAdView adView = (AdManagerAdView) this.payload;
                AdRequestBase request = (AdManagerRequest) this.target;
                // getClass() is used as a null check on the ad view before the load starts.
                adView.getClass();
                // Only IllegalStateException from loadAd is caught and reported with the
                // "AdManagerAdView.loadAd" tag; other exceptions propagate to the caller of run().
                try {
                    adView.controller.loadAd(request.requestData);
                } catch (IllegalStateException e) {
                    ErrorReporter.forContext(adView.getContext()).report("AdManagerAdView.loadAd", e);
                }
                return;
            }
            // Resumes the target task on the payload dispatcher with Unit as its result.
            case 9:
                ((CancellableTask) this.target).resumeUndispatched((CoroutineDispatcher) this.payload, Unit.INSTANCE);
                return;
            // Finishes a loader task with its result. A cancelled task that is the loader's
            // cancellingTask clears that slot and starts the pending task; a live task that is
            // still the loader's current one delivers its result unless the loader is abandoned.
            // Every branch marks the task FINISHED at the end.
            case 10: {
                LoadTask task = (LoadTask) this.target;
                Object result = this.payload;
                if (task.cancelled.get()) {
                    TaskLoader loader = task.loader;
                    // A cancelled task that is no longer the loader's cancellingTask changes
                    // nothing on the loader.
                    if (loader.cancellingTask == task) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else {
                    TaskLoader loader = task.loader;
                    // A result from a task the loader has since replaced is not delivered.
                    if (loader.task == task) {
                        // When the loader is abandoned, loader.task is left unchanged and the
                        // result is dropped.
                        if (!loader.abandoned) {
                            SystemClock.uptimeMillis();
                            loader.task = null;
                            DataHolder listener = loader.listener;
                            if (listener != null) {
                                // setValue is used when already on the main looper and postValue
                                // otherwise, so delivery from a background thread is handed off
                                // instead of set directly.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    listener.setValue(result);
                                } else {
                                    listener.postValue(result);
                                }
                            }
                        }
                    } else if (loader.cancellingTask == task) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                }
                task.status = ModernAsyncTask$Status.FINISHED;
                return;
            }
            // Runs a delayed task once on the host's worker. When the check on the headless helper
            // returns true, this runner is posted back to the worker and nothing else happens now.
            case 11: {
                TaskHost host = (TaskHost) this.payload;
                host.checkState();
                if (com.lansano.otpublishers.headless.Internal.Helper.f.E()) {
                    host.getWorker().post(this);
                } else {
                    DelayedTask delayedTask = (DelayedTask) this.target;
                    // scheduledAt is read and cleared before execute(), so a task whose time was
                    // already cleared to 0 is skipped, and any rescheduling done inside execute()
                    // is not wiped afterwards. For example scheduledAt 1500 becomes 0 and the task
                    // runs; scheduledAt 0 does nothing.
                    boolean scheduled = delayedTask.scheduledAt != 0L;
                    delayedTask.scheduledAt = 0L;
                    if (scheduled) {
                        delayedTask.execute();
                    }
                }
                return;
            }
            case 12: {
                // Asks the install referrer service for data about this app's package over a raw
                // binder call, logging a null reply or any exception instead of throwing.
                InstallReferrerConnection connection = (InstallReferrerConnection) this.target;
                MeasurementCore core = (MeasurementCore) ((ServiceHolder) connection.holder).owner;
                WorkerThread worker = core.worker;
                MeasurementCore.ensureReady(worker);
                worker.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                // The request bundle carries only the package name under the "package_name" key.
                bundle.putString("package_name", (String) connection.packageName);
                InstallReferrerService service = (InstallReferrerService) this.payload;
                try {
                    BinderProxy proxy = (InstallReferrerProxy) service;
                    Parcel data = proxy.obtainData();
                    ParcelUtils.writeParcelable(data, bundle);
                    // Transaction code 1 is sent with the bundle written as a parcelable; the
                    // reply is read back as a Bundle and then recycled.
                    Parcel reply = proxy.transact(1, data);
                    Bundle response = (Bundle) ParcelUtils.readParcelable(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        MeasurementLog logger = core.log;
                        MeasurementCore.ensureReady(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementLog logger = core.log;
                    MeasurementCore.ensureReady(logger);
                    logger.error.logArg("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                WorkerThread worker2 = core.worker;
                MeasurementCore.ensureReady(worker2);
                worker2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Performs measurement startup on the worker thread: builds and initialises the core's
            // components in a fixed order, fills in app identity, applies default and stored
            // consent, handles app id changes, and schedules uploads and trigger fetches.
            // Components that track an initialized flag throw "Can't initialize twice" if reached
            // again, so this branch is meant to run once per core.
            case 13: {
                MeasurementCore core = (MeasurementCore) this.target;
                InitParams params = (InitParams) this.payload;
                WorkerThread worker = core.worker;
                MeasurementLog log = core.log;
                MeasurementPreferences preferences = core.preferences;
                MeasurementUtils utils = core.utils;
                MeasurementCore.ensureReady(worker);
                worker.checkOnWorkerThread();
                MeasurementConfig config = core.config;
                ((MeasurementCore) config.owner).getClass();
                // Environment info is started and stored on the core before the identity, store
                // and client are created.
                EnvironmentInfo environmentInfo = new EnvironmentInfo(core);
                environmentInfo.start();
                core.environmentInfo = environmentInfo;
                zzdb initData = params.initData;
                // Without init data the dynamite version is 0 and the runtime app id is an empty
                // string; with init data but no extras bundle only the version is taken.
                long dynamiteVersion = initData == null ? 0L : initData.zza;
                String runtimeAppId = "";
                if (initData != null) {
                    BaseBundle extras = initData.zzd;
                    if (extras != null) {
                        runtimeAppId = extras.getString("runtime_google_app_id", "");
                    }
                }
                long sdkVersion = params.sdkVersion;
                AppIdentity identity = new AppIdentity(core, sdkVersion, dynamiteVersion, runtimeAppId);
                identity.initialize();
                core.appIdentity = identity;
                EventStore eventStore = new EventStore(core);
                eventStore.initialize();
                core.eventStore = eventStore;
                MeasurementServiceClient serviceClient = new MeasurementServiceClient(core);
                serviceClient.initialize();
                core.serviceClient = serviceClient;
                // Utils initialisation: reject a second run, then seed randomId from SecureRandom.
                boolean utilsInitialized = utils.initialized;
                MeasurementCore utilsOwner = (MeasurementCore) utils.owner;
                if (utilsInitialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.checkOnWorkerThread();
                Random random = new SecureRandom();
                long nextLong = random.nextLong();
                // Zero counts as unset, so a zero draw is retried once; a second zero only logs a
                // warning, and the value is stored either way.
                if (nextLong == 0L) {
                    nextLong = random.nextLong();
                    if (nextLong == 0L) {
                        MeasurementLog utilsLog = ((MeasurementCore) utils.owner).log;
                        MeasurementCore.ensureReady(utilsLog);
                        utilsLog.warning.log("Utils falling back to Random for random id");
                    }
                }
                utils.randomId.set(nextLong);
                // Each component's initialisation bumps initializedComponents; the total is
                // compared against componentCount further down.
                utilsOwner.initializedComponents.incrementAndGet();
                utils.initialized = true;
                if (preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
                preferences.sharedPreferences = ((MeasurementCore) preferences.owner).context
                        .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                preferences.hasBeenOpened = preferences.sharedPreferences.getBoolean("has_been_opened", false);
                // has_been_opened records whether preferences were opened before: the first run
                // reads false, keeps false in hasBeenOpened, and writes true for later runs.
                if (!preferences.hasBeenOpened) {
                    SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // Math.max clamps a negative flag to 0, but checkArgument below still requires a
                // positive interval, so a flag value of 0 or -5 makes startup throw here.
                long interval = Math.max(0L, ((Long) ConfigFlags.HEALTH_MONITOR_INTERVAL.get(null)).longValue());
                HealthMonitor healthMonitor = new HealthMonitor();
                healthMonitor.preferences = preferences;
                Preconditions.checkNotEmpty("health_monitor");
                Preconditions.checkArgument(interval > 0L);
                healthMonitor.startKey = "health_monitor:start";
                healthMonitor.countKey = "health_monitor:count";
                healthMonitor.valueKey = "health_monitor:value";
                healthMonitor.intervalMillis = interval;
                preferences.healthMonitor = healthMonitor;
                ((MeasurementCore) preferences.owner).initializedComponents.incrementAndGet();
                preferences.initialized = true;
                // App identity initialisation resolves package, installer, version and app name,
                // then the google app id and safelisted events.
                AppIdentity appIdentity = core.appIdentity;
                if (appIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementCore identityOwner = (MeasurementCore) appIdentity.owner;
                MeasurementLog versionLog = identityOwner.log;
                MeasurementLog identityLog = identityOwner.log;
                MeasurementCore.ensureReady(versionLog);
                versionLog.verbose.logArgs(appIdentity.sdkVersion, "sdkVersion bundled with app, dynamiteVersion",
                        appIdentity.dynamiteVersion);
                Context context = identityOwner.context;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                String fallbackAppId = "";
                String versionName = "Unknown";
                String installer = "unknown";
                int versionCode;
                String appName;
                // Without a PackageManager the identity falls back to "Unknown" names and
                // Integer.MIN_VALUE as the version code, and the installer stays "unknown".
                if (packageManager == null) {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.error.logArg("PackageManager is null, app identity information might be inaccurate. appId",
                            MeasurementLog.safeAppId(packageName));
                    versionCode = Integer.MIN_VALUE;
                    appName = "Unknown";
                    versionName = "Unknown";
                } else {
                    try {
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        MeasurementCore.ensureReady(identityLog);
                        identityLog.error.logArg("Error retrieving app installer package name. appId",
                                MeasurementLog.safeAppId(packageName));
                    }
                    // A null installer is recorded as "manual_install"; an installer equal to
                    // com.android.vending is stored as an empty string; any other name is kept.
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    appName = "Unknown";
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            // An empty or null application label keeps appName as "Unknown".
                            if (!TextUtils.isEmpty(applicationLabel)) {
                                appName = applicationLabel.toString();
                            } else {
                                appName = "Unknown";
                            }
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        } else {
                            versionCode = Integer.MIN_VALUE;
                            appName = "Unknown";
                            versionName = "Unknown";
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        MeasurementCore.ensureReady(identityLog);
                        identityLog.error.logArgs(MeasurementLog.safeAppId(packageName),
                                "Error retrieving package info. appId, appName", appName);
                        versionCode = Integer.MIN_VALUE;
                    }
                }
                appIdentity.packageName = packageName;
                appIdentity.installerPackage = installer;
                appIdentity.versionName = versionName;
                appIdentity.versionCode = versionCode;
                appIdentity.appName = appName;
                // The install time is always stored as 0 here.
                appIdentity.installTime = 0L;
                // States 0, 1, 3, 4, 6, 7 and 8 each log their own message; any other value, such
                // as 2 or 5, logs a generic "disabled" message plus an internal error.
                int state = identityOwner.getMeasurementState();
                if (state == 0) {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.verbose.log("App measurement collection enabled");
                } else if (state == 1) {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.info.log("App measurement deactivated via the manifest");
                } else if (state == 3) {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                } else if (state == 4) {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.info.log("App measurement disabled via the manifest");
                } else if (state == 6) {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.notice.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                } else if (state == 7) {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.info.log("App measurement disabled via the global data collection setting");
                } else if (state == 8) {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.info.log("App measurement disabled due to denied storage consent");
                } else {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.info.log("App measurement disabled");
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.internalError.log("Invalid scion state in identity");
                }
                // Resetting to an empty string first means an IllegalStateException during lookup
                // leaves the id empty rather than stale.
                appIdentity.googleAppId = "";
                try {
                    String appIdValue = appIdentity.configuredAppId;
                    // A configured app id takes precedence; only when it is empty is the id
                    // resolved from the resource package, and an empty result falls back to the
                    // empty fallbackAppId.
                    if (TextUtils.isEmpty(appIdValue)) {
                        appIdValue = GoogleAppIdResolver.resolve(context, identityOwner.resourcePackage);
                    }
                    appIdentity.googleAppId = !TextUtils.isEmpty(appIdValue) ? appIdValue : fallbackAppId;
                    if (state == 0) {
                        MeasurementCore.ensureReady(identityLog);
                        identityLog.verbose.logArgs(appIdentity.packageName,
                                "App measurement enabled for app package, google app id", appIdentity.googleAppId);
                    }
                } catch (IllegalStateException e) {
                    MeasurementCore.ensureReady(identityLog);
                    identityLog.error.logArgs(MeasurementLog.safeAppId(packageName),
                            "Fetching Google App Id failed with exception. appId", e);
                }
                // The safelist comes from a string-array resource whose id is stored in manifest
                // metadata under "analytics.safelisted_events"; missing metadata, a missing key or
                // a missing resource all leave the list null.
                List safelisted = null;
                appIdentity.safelistedEvents = null;
                MeasurementConfig ownerConfig = identityOwner.config;
                MeasurementCore configOwner = (MeasurementCore) ownerConfig.owner;
                Preconditions.checkNotEmpty("analytics.safelisted_events");
                BaseBundle metadata = ownerConfig.getMetadata();
                Integer resourceId;
                if (metadata == null) {
                    MeasurementLog configLog = configOwner.log;
                    MeasurementCore.ensureReady(configLog);
                    configLog.error.log("Failed to load metadata: Metadata bundle is null");
                    resourceId = null;
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    resourceId = metadata.getInt("analytics.safelisted_events");
                } else {
                    resourceId = null;
                }
                if (resourceId != null) {
                    try {
                        String[] stringArray = configOwner.context.getResources().getStringArray(resourceId);
                        if (stringArray != null) {
                            safelisted = Arrays.asList(stringArray);
                        }
                    } catch (Resources.NotFoundException e) {
                        MeasurementLog configLog = configOwner.log;
                        MeasurementCore.ensureReady(configLog);
                        configLog.error.logArg("Failed to load string array from metadata: resource not found", e);
                    }
                }
                // The safelist is only used when it is non-empty and every entry is a valid event name.
                safelist:
                {
                    // A null list skips the checks and still reaches the assignment, storing null;
                    // any break out of the block leaves safelistedEvents at the null set earlier.
                    // For example with two names, if the second fails isValidName, the safelist
                    // stays null.
                    if (safelisted != null) {
                        if (safelisted.isEmpty()) {
                            MeasurementCore.ensureReady(identityLog);
                            identityLog.notice.log("Safelisted event list is empty. Ignoring");
                            break safelist;
                        }
                        Iterator iterator = safelisted.iterator();
                        while (iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            MeasurementUtils ownerUtils = identityOwner.utils;
                            MeasurementCore.ensurePresent(ownerUtils);
                            if (!ownerUtils.isValidName("safelisted event", eventName)) {
                                break safelist;
                            }
                        }
                    }
                    appIdentity.safelistedEvents = safelisted;
                }
                // The instant-app flag is 1 or 0, and is 0 without checking when there is no
                // PackageManager.
                if (packageManager != null) {
                    appIdentity.instantApp = InstantApps.isInstantApp(context) ? 1 : 0;
                } else {
                    appIdentity.instantApp = 0;
                }
                ((MeasurementCore) appIdentity.owner).initializedComponents.incrementAndGet();
                appIdentity.initialized = true;
                UploadScheduler uploadScheduler = new UploadScheduler(core);
                uploadScheduler.initialize();
                core.uploadScheduler = uploadScheduler;
                if (uploadScheduler.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // The job scheduler is fetched from the system service named "jobscheduler" and
                // kept on the upload scheduler.
                uploadScheduler.jobScheduler = (JobScheduler) ((MeasurementCore) uploadScheduler.owner).context
                        .getSystemService("jobscheduler");
                ((MeasurementCore) uploadScheduler.owner).initializedComponents.incrementAndGet();
                uploadScheduler.initialized = true;
                MeasurementCore.ensureReady(log);
                LogChannel debug = log.debug;
                LogChannel info = log.info;
                LogChannel verbose = log.verbose;
                LogChannel error = log.error;
                // The config is prepared before any startup messages are logged.
                config.prepare();
                info.logArg("App measurement initialized, version", 161000L);
                MeasurementCore.ensureReady(log);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = identity.getAppId();
                // The debug-app check decides which hint is logged: how to turn fast debug logging
                // off, or how to turn it on for this app id.
                if (utils.isDebugApp(appId, config.debugApp)) {
                    MeasurementCore.ensureReady(log);
                    info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                } else {
                    MeasurementCore.ensureReady(log);
                    info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(String.valueOf(appId)));
                }
                MeasurementCore.ensureReady(log);
                debug.log("Debug-level message logging enabled");
                int componentCount = core.componentCount;
                AtomicInteger initializedComponents = core.initializedComponents;
                // A component count mismatch is only logged; startup continues and
                // core.initialized is still set to true.
                if (componentCount != initializedComponents.get()) {
                    MeasurementCore.ensureReady(log);
                    error.logArgs(core.componentCount, "Not all components initialized", initializedComponents.get());
                }
                core.initialized = true;
                long startTime = core.startTime;
                EventApi eventApi = core.eventApi;
                WorkerThread coreWorker = core.worker;
                MeasurementCore.ensureReady(coreWorker);
                coreWorker.checkOnWorkerThread();
                MeasurementCore.ensureStarted(core.uploadScheduler);
                // Uploads are scheduled only when the upload scheduler reports
                // CLIENT_UPLOAD_ELIGIBLE.
                zzin eligibility = core.uploadScheduler.getUploadEligibility();
                zzin eligible = zzin.CLIENT_UPLOAD_ELIGIBLE;
                FlagsCheck.check();
                // The receiver is registered when trigger URIs are enabled and the ad services
                // state is 1, or when client upload is eligible; for example triggers off but
                // eligible still registers it, and also schedules an upload.
                boolean triggersEnabled = config.isEnabled(null, ConfigFlags.TRIGGER_URIS);
                boolean scheduleUpload = eligibility == eligible;
                boolean registerReceiver = false;
                if (triggersEnabled) {
                    utils.checkOnWorkerThread();
                    if (utils.getAdServicesState() == 1L) {
                        registerReceiver = true;
                    }
                }
                if (registerReceiver || scheduleUpload) {
                    utils.checkOnWorkerThread();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    AppReceiver receiver = new AppReceiver(utilsOwner, 2, false);
                    ReceiverCompat.register(utilsOwner.context, receiver, filter, 2);
                    MeasurementLog receiverLog = utilsOwner.log;
                    MeasurementCore.ensureReady(receiverLog);
                    receiverLog.debug.log("Registered app receiver");
                    // The upload is scheduled only on the eligible path, using the UPLOAD_DELAY
                    // flag, even when the receiver was registered for triggers alone.
                    if (scheduleUpload) {
                        MeasurementCore.ensureStarted(core.uploadScheduler);
                        core.uploadScheduler.scheduleUpload((Long) ConfigFlags.UPLOAD_DELAY.get(null));
                    }
                }
                // Consent setup: manifest defaults for ad and analytics storage win when either is
                // set and source -10 passes canOverride against the stored consent_source, read as
                // 100 when the key is absent.
                com.lansano.otpublishers.headless.cmp.api.r appInstanceId = preferences.appInstanceId;
                ConsentSettings storedConsent = preferences.getConsent();
                int consentSource = storedConsent.source;
                zzji adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                zzji analyticsStorage = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                zzji uninitialized = zzji.UNINITIALIZED;
                ConsentSettings manifestConsent;
                if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                        && ConsentSettings.canOverride(-10, preferences.getSharedPreferences().getInt("consent_source", 100))) {
                    EnumMap map = new EnumMap<>(zzjk.class);
                    map.put(zzjk.AD_STORAGE, adStorage);
                    map.put(zzjk.ANALYTICS_STORAGE, analyticsStorage);
                    manifestConsent = new ConsentSettings(map, -10);
                } else {
                    // Without manifest defaults, a non-empty app id combined with a stored source
                    // of 0, 10, 30 or 40 resets consent to a source -10 default, set with false as
                    // its second argument.
                    if (!TextUtils.isEmpty(core.getAppIdentity().getGoogleAppId())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 40)) {
                        MeasurementCore.ensureActive(eventApi);
                        ConsentSettings defaultConsent = new ConsentSettings(-10);
                        eventApi.setConsent(defaultConsent, false);
                    }
                    manifestConsent = null;
                }
                // Manifest consent is set with true as its second argument; otherwise the stored
                // consent is applied unchanged.
                if (manifestConsent != null) {
                    MeasurementCore.ensureActive(eventApi);
                    eventApi.setConsent(manifestConsent, true);
                } else {
                    manifestConsent = storedConsent;
                }
                MeasurementCore.ensureActive(eventApi);
                MeasurementCore eventOwner = (MeasurementCore) eventApi.owner;
                eventApi.applyConsent(manifestConsent);
                preferences.checkOnWorkerThread();
                // The DMA source is parsed from the stored "dma_consent_settings" string, which is
                // read as null when the key is absent.
                int dmaSource = DmaConsent.parse(preferences.getSharedPreferences().getString("dma_consent_settings", null)).source;
                zzji adPersonalization = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                // The ad personalization default from the manifest is only logged here, not
                // applied.
                if (adPersonalization != uninitialized) {
                    MeasurementCore.ensureReady(log);
                    verbose.logArg("Default ad personalization consent from Manifest", adPersonalization);
                }
                zzji adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                // The ad user data default is applied when set and source -10 passes canOverride
                // against the stored DMA source; otherwise a non-empty app id with DMA source 0 or
                // 30 gets a source -10 DMA default.
                if (adUserData != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                    MeasurementCore.ensureActive(eventApi);
                    EnumMap map = new EnumMap<>(zzjk.class);
                    map.put(zzjk.AD_USER_DATA, adUserData);
                    eventApi.setDmaConsent(new DmaConsent(map, -10, null, null), true);
                } else if (!TextUtils.isEmpty(core.getAppIdentity().getGoogleAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    MeasurementCore.ensureActive(eventApi);
                    eventApi.setDmaConsent(new DmaConsent(-10, null, null, null), true);
                }
                Boolean tcfEnabled = config.getBooleanMetadata("google_analytics_tcf_data_enabled");
                // A missing TCF metadata flag counts as enabled; only an explicit false skips the
                // TCF listener.
                if (tcfEnabled == null || tcfEnabled) {
                    MeasurementCore.ensureReady(log);
                    debug.log("TCF client enabled.");
                    MeasurementCore.ensureActive(eventApi);
                    eventApi.checkOnWorkerThread();
                    MeasurementLog eventLog = eventOwner.log;
                    MeasurementCore.ensureReady(eventLog);
                    eventLog.debug.log("Register tcfPrefChangeListener.");
                    // The TCF action and listener are created once and reused, so running this
                    // again registers the same listener object.
                    if (eventApi.tcfListener == null) {
                        eventApi.tcfAction = new ScheduledAction(eventApi, eventOwner, 2);
                        eventApi.tcfListener = new TcfPreferenceListener(eventApi);
                    }
                    MeasurementPreferences ownerPreferences = eventOwner.preferences;
                    MeasurementCore.ensurePresent(ownerPreferences);
                    ownerPreferences.getTcfPreferences().registerOnSharedPreferenceChangeListener(eventApi.tcfListener);
                    MeasurementCore.ensureActive(eventApi);
                    eventApi.refreshTcfData();
                }
                LongPreference firstOpenTime = preferences.firstOpenTime;
                // First-open time is written only while it is still 0, using the core's start
                // time; later starts keep the first value.
                if (firstOpenTime.get() == 0L) {
                    MeasurementCore.ensureReady(log);
                    verbose.logArg("Persisting first open", startTime);
                    firstOpenTime.set(startTime);
                }
                MeasurementCore.ensureActive(eventApi);
                UploadFlags uploadFlags = eventApi.uploadFlags;
                // uploadState is touched only when the upload flags are both enabled and set.
                if (uploadFlags.isEnabled() && uploadFlags.isSet()) {
                    MeasurementPreferences flagPreferences = ((MeasurementCore) uploadFlags.owner).preferences;
                    MeasurementCore.ensurePresent(flagPreferences);
                    flagPreferences.uploadState.p(null);
                }
                // When uploading is impossible and measurement is enabled, each missing permission
                // or unregistered component is logged before the final error; with measurement
                // disabled nothing is logged.
                if (!core.isUploadPossible()) {
                    if (core.isMeasurementEnabled()) {
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            MeasurementCore.ensureReady(log);
                            error.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementCore.ensureReady(log);
                            error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context coreContext = core.context;
                        // Receiver and service registration checks are skipped for instant-app
                        // callers and for package-side configs.
                        if (!PackageWrapper.of(coreContext).isCallerInstantApp() && !config.isPackageSide()) {
                            if (!MeasurementUtils.isReceiverEnabled(coreContext)) {
                                MeasurementCore.ensureReady(log);
                                error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(coreContext)) {
                                MeasurementCore.ensureReady(log);
                                error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementCore.ensureReady(log);
                        error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // When the stored gmp_app_id differs from the current non-empty id, all
                    // preferences are wiped except measurement_enabled, the event store is
                    // cleared, the service is reconnected, first-open time is reset to start time
                    // and the app instance id is cleared. For example stored "A" with current "B"
                    // wipes; an empty stored id skips the wipe and just stores the current id.
                    if (!TextUtils.isEmpty(core.getAppIdentity().getGoogleAppId())) {
                        String googleAppId = core.getAppIdentity().getGoogleAppId();
                        preferences.checkOnWorkerThread();
                        String storedAppId = preferences.getSharedPreferences().getString("gmp_app_id", null);
                        boolean empty = TextUtils.isEmpty(googleAppId);
                        boolean storedEmpty = TextUtils.isEmpty(storedAppId);
                        if (!empty && !storedEmpty) {
                            Preconditions.checkNotNull(googleAppId);
                            if (!googleAppId.equals(storedAppId)) {
                                MeasurementCore.ensureReady(log);
                                info.log("Rechecking which service to use due to a GMP App Id change");
                                preferences.checkOnWorkerThread();
                                preferences.checkOnWorkerThread();
                                Boolean storedMeasurementEnabled;
                                // measurement_enabled is read before clear() so it can be written
                                // back afterwards; a key that was absent stays absent.
                                if (preferences.getSharedPreferences().contains("measurement_enabled")) {
                                    storedMeasurementEnabled = preferences.getSharedPreferences().getBoolean("measurement_enabled", true);
                                } else {
                                    storedMeasurementEnabled = null;
                                }
                                SharedPreferences.Editor editor = preferences.getSharedPreferences().edit();
                                editor.clear();
                                editor.apply();
                                if (storedMeasurementEnabled != null) {
                                    preferences.checkOnWorkerThread();
                                    SharedPreferences.Editor editor2 = preferences.getSharedPreferences().edit();
                                    editor2.putBoolean("measurement_enabled", storedMeasurementEnabled);
                                    editor2.apply();
                                }
                                core.getEventStore().clear();
                                core.serviceClient.disconnect();
                                core.serviceClient.reconnect();
                                firstOpenTime.set(startTime);
                                appInstanceId.p(null);
                            }
                        }
                        // The current id is written on every start with a non-empty id, so the
                        // next start compares against it.
                        String currentAppId = core.getAppIdentity().getGoogleAppId();
                        preferences.checkOnWorkerThread();
                        SharedPreferences.Editor editor = preferences.getSharedPreferences().edit();
                        editor.putString("gmp_app_id", currentAppId);
                        editor.apply();
                    }
                    // Without analytics storage consent the stored app instance id is cleared
                    // before it is cached on the event API.
                    if (!preferences.getConsent().isGranted(zzjk.ANALYTICS_STORAGE)) {
                        appInstanceId.p(null);
                    }
                    MeasurementCore.ensureActive(eventApi);
                    String cachedId = appInstanceId.n();
                    eventApi.cachedAppInstanceId.set(cachedId);
                    // Probing for the remote config class: when it cannot be loaded and rollout
                    // state is non-empty, a warning is logged and that state is cleared.
                    try {
                        utilsOwner.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException e) {
                        com.lansano.otpublishers.headless.cmp.api.r rolloutState = preferences.rolloutState;
                        if (!TextUtils.isEmpty(rolloutState.n())) {
                            MeasurementCore.ensureReady(log);
                            log.warning.log("Remote config removed with active feature rollouts");
                            rolloutState.p(null);
                        }
                    }
                    if (!TextUtils.isEmpty(core.getAppIdentity().getGoogleAppId())) {
                        boolean measurementEnabled = core.isMeasurementEnabled();
                        SharedPreferences sharedPreferences = preferences.sharedPreferences;
                        // Deferred collection is written only when the preference key is absent, a
                        // null preferences object counting as absent, and the config has no
                        // default; the stored value is the inverse of measurement enabled.
                        if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection"))
                                && !config.hasDeferredCollectionDefault()) {
                            preferences.setDeferredCollection(!measurementEnabled);
                        }
                        if (measurementEnabled) {
                            MeasurementCore.ensureActive(eventApi);
                            eventApi.onCollectionEnabled();
                        }
                        UploadComponent uploadComponent = core.uploadComponent;
                        MeasurementCore.ensureActive(uploadComponent);
                        uploadComponent.session.reset();
                        // A fresh AtomicReference is passed each start, and default event
                        // parameters are read from preferences and sent to the service.
                        core.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                        core.getServiceClient().sendDefaultEventParameters(preferences.defaultEventParameters.read());
                    }
                }
                FlagsCheck.check();
                // Trigger URIs are fetched some time after boot: the delay is bootDelaySeconds
                // times 1000 plus a jitter of 0 to 4999 ms minus elapsed realtime, with a floor of
                // 500 ms. If the flag were 90 with jitter 1200 at 60000 ms uptime, the delay is
                // 31200 ms and is logged; at 200000 ms uptime it becomes 500 and is not logged.
                if (config.isEnabled(null, ConfigFlags.TRIGGER_URIS)) {
                    utils.checkOnWorkerThread();
                    if (utils.getAdServicesState() == 1L) {
                        long bootDelaySeconds = ((Integer) ConfigFlags.TRIGGER_URI_BOOT_DELAY.get(null)).intValue();
                        int jitter = new Random().nextInt(5000);
                        // getClass() serves as a null check on the clock before SystemClock is
                        // read.
                        core.clock.getClass();
                        long delay = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            MeasurementCore.ensureReady(log);
                            verbose.logArg("Waiting to fetch trigger URIs until some time after boot. Delay in millis", delay);
                        }
                        MeasurementCore.ensureActive(eventApi);
                        eventApi.checkOnWorkerThread();
                        // The trigger fetch action is created once and then reused for each
                        // schedule call.
                        if (eventApi.triggerFetch == null) {
                            eventApi.triggerFetch = new ScheduledAction(eventApi, eventOwner, 0);
                        }
                        eventApi.triggerFetch.schedule(delay);
                    }
                }
                // startupComplete is set last, so any exception earlier in this branch leaves it
                // unset.
                preferences.startupComplete.set(true);
                return;
            }
            // Sets or clears a conditional user property for the property's app id, depending on
            // whether the value read through zzc.zza() is null; nothing happens when no app
            // metadata exists for that id.
            case 14: {
                MeasurementEngine engine = ((MeasurementBinder) this.target).engine;
                engine.ensureInitialized();
                zzah property = (zzah) this.payload;
                if (property.zzc.zza() == null) {
                    engine.getClass();
                    String propertyAppId = property.zza;
                    // A null app id on the property fails checkNotNull before any metadata lookup.
                    Preconditions.checkNotNull(propertyAppId);
                    zzr appMetadata = engine.getAppMetadata(propertyAppId);
                    if (appMetadata != null) {
                        engine.clearConditionalProperty(property, appMetadata);
                    }
                } else {
                    engine.getClass();
                    String propertyAppId = property.zza;
                    Preconditions.checkNotNull(propertyAppId);
                    zzr appMetadata = engine.getAppMetadata(propertyAppId);
                    if (appMetadata != null) {
                        engine.setConditionalProperty(property, appMetadata);
                    }
                }
                return;
            }
            // Answers a session id request: null is returned when analytics storage consent is
            // denied, the session has expired at the current wall-clock time, or the stored id is
            // 0; otherwise the stored id is sent. For example stored 1234 and not expired sends
            // 1234.
            case 15: {
                BundleCallback callback = (BundleCallback) this.payload;
                Component api = (EventApi) this.target;
                MeasurementCore owner = (MeasurementCore) api.owner;
                MeasurementCore apiOwner = (MeasurementCore) api.owner;
                UploadComponent uploadComponent = owner.uploadComponent;
                MeasurementCore.ensureActive(uploadComponent);
                MeasurementCore uploadOwner = (MeasurementCore) uploadComponent.owner;
                MeasurementPreferences preferences = uploadOwner.preferences;
                MeasurementCore.ensurePresent(preferences);
                Long sessionId;
                if (!preferences.getConsent().isGranted(zzjk.ANALYTICS_STORAGE)) {
                    MeasurementLog logger = uploadOwner.log;
                    MeasurementCore.ensureReady(logger);
                    logger.notice.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    MeasurementCore.ensurePresent(preferences);
                    LongPreference storedSession = preferences.sessionId;
                    uploadOwner.clock.getClass();
                    // The expiry check uses System.currentTimeMillis(), not elapsed realtime, so
                    // wall-clock changes affect it.
                    if (!preferences.isSessionExpired(System.currentTimeMillis()) && storedSession.get() != 0L) {
                        sessionId = storedSession.get();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    MeasurementUtils ownerUtils = apiOwner.utils;
                    MeasurementCore.ensurePresent(ownerUtils);
                    ownerUtils.sendLong(callback, sessionId);
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // A missing session id is still answered, with a null result, and a
                        // RemoteException from the callback is logged rather than thrown.
                        callback.onResult(null);
                    } catch (RemoteException e) {
                        MeasurementLog logger = apiOwner.log;
                        MeasurementCore.ensureReady(logger);
                        logger.error.logArg("getSessionId failed with exception", e);
                    }
                }
                return;
            }
            // Sets measurement enabled from the payload Boolean, passing true as the second
            // argument.
            case 16:
                ((EventApi) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            // Stores a proposed DMA consent only when its source passes canOverride against the
            // stored source, then informs the service; a lower-precedence proposal is logged and
            // dropped.
            case 17: {
                Component api = (EventApi) this.target;
                MeasurementCore owner = (MeasurementCore) api.owner;
                MeasurementPreferences preferences = owner.preferences;
                MeasurementLog logger = owner.log;
                MeasurementCore.ensurePresent(preferences);
                preferences.checkOnWorkerThread();
                preferences.checkOnWorkerThread();
                DmaConsent stored = DmaConsent.parse(preferences.getSharedPreferences()
                        .getString("dma_consent_settings", null));
                DmaConsent proposed = (DmaConsent) this.payload;
                int source = proposed.source;
                if (ConsentSettings.canOverride(source, stored.source)) {
                    SharedPreferences.Editor editor = preferences.getSharedPreferences().edit();
                    // The serialized form is stored, so later reads parse it back through
                    // DmaConsent.parse.
                    editor.putString("dma_consent_settings", proposed.serialized);
                    editor.apply();
                    MeasurementCore.ensureReady(logger);
                    logger.verbose.logArg("Setting DMA consent(FE)", proposed);
                    MeasurementCore apiOwner = (MeasurementCore) api.owner;
                    // The service is sent a ServiceTask of kind 1 when it supports DMA consent;
                    // otherwise a consent upload with freshly built app metadata is queued only if
                    // that is supported, and with neither supported nothing is sent.
                    if (apiOwner.getServiceClient().isDmaConsentSupported()) {
                        MeasurementServiceClient client = apiOwner.getServiceClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        client.runOrQueue(new ServiceTask(client, 1));
                    } else {
                        MeasurementServiceClient client = apiOwner.getServiceClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        if (client.isConsentUploadSupported()) {
                            zzr appMetadata = client.buildAppMetadata(false);
                            client.runOrQueue(new ConsentUploadTask(client, appMetadata));
                        }
                    }
                } else {
                    MeasurementCore.ensureReady(logger);
                    logger.info.logArg("Lower precedence consent source ignored, proposed source", source);
                }
                return;
            }
            // Installs an event interceptor: setting the same instance again is allowed, while
            // replacing a non-null interceptor with a different one, including null, fails the
            // checkState. For example null to A succeeds, A to A succeeds, A to B throws.
            case 18: {
                EventApi api = ((AppMeasurementDynamiteService) this.target).b_3.eventApi;
                MeasurementCore.ensureActive(api);
                EventInterceptor interceptor = (EventInterceptor) this.payload;
                api.checkOnWorkerThread();
                api.checkInitialized();
                EventInterceptor current = api.eventInterceptor;
                if (interceptor != current) {
                    Preconditions.checkState(current == null, "EventInterceptor already set.");
                }
                api.eventInterceptor = interceptor;
                return;
            }
            // Updates the external id; identity is reset only when an earlier non-null id differs
            // from the new one. For example null to "a" does not reset, "a" to "b" resets, and "a"
            // to null also resets.
            case 19: {
                MeasurementCore owner = (MeasurementCore) ((EventApi) this.payload).owner;
                AppIdentity identity = owner.getAppIdentity();
                String id = (String) this.target;
                String current = identity.externalId;
                boolean changed = current != null && !current.equals(id);
                identity.externalId = id;
                if (changed) {
                    owner.getAppIdentity().reset();
                }
                return;
            }
            // Sends the current screen to the bound service; with no service it only logs an
            // error. A null screen is sent as id 0 with null name and class, and recordServiceCall
            // runs only after a successful call.
            case 20: {
                MeasurementServiceClient client = (MeasurementServiceClient) this.target;
                MeasurementService service = client.service;
                MeasurementCore owner = (MeasurementCore) client.owner;
                if (service == null) {
                    MeasurementLog logger = owner.log;
                    MeasurementCore.ensureReady(logger);
                    logger.error.log("Failed to send current screen to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ScreenInfo screen = (ScreenInfo) this.payload;
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, owner.context.getPackageName());
                        } else {
                            service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
                                    owner.context.getPackageName());
                        }
                        client.recordServiceCall();
                    } catch (RemoteException e) {
                        MeasurementLog logger = ((MeasurementCore) client.owner).log;
                        MeasurementCore.ensureReady(logger);
                        logger.error.logArg("Failed to send current screen to the service", e);
                    }
                }
                return;
            }
            // Forwards the payload component name to the client's onServiceDisconnected.
            case 21:
                ((ServiceConnectionHandler) this.target).client.onServiceDisconnected((ComponentName) this.payload);
                return;
            case 22:
                retryOnError();
                return;
            case 23:
                enqueueRunnable();
                return;
            case 24:
                finishUpload();
                return;
            case 25:
                drainOnError();
                return;
            case 26:
                updateFilterView();
                return;
            case 27:
                applyLayoutParams();
                return;
            case 28:
                deliverAdResponse();
                return;
            // Any kind without its own case is treated as an ad click: the payload is passed as a
            // String to onAdClicked, but only when adView.i is non-null.
            default: {
                AdEventDispatcher dispatcher = (AdEventDispatcher) this.target;
                if (dispatcher.adView.i != null) {
                    Clog.d(Clog.baseLogTag, "onAdClicked clickUrl");
                    AdView adView = dispatcher.adView;
                    adView.i.onAdClicked(adView, (String) this.payload);
                }
                return;
            }
        }
    }

    /**
     * Gives readable descriptions for kinds 0 and 25; all other kinds use Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                ToStringBuilder builder = new ToStringBuilder(TaskRunner.class.getSimpleName());
                ResultCallback callback = (ResultCallback) this.target;
                // The callback is appended as a new ValueEntry at the builder's tail, and the tail
                // pointer moves to it so later entries chain after it.
                ValueEntry entry = new ValueEntry(4, false);
                ((ValueEntry) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = callback;
                return builder.toString();
            }
            // While a task runs, its description is reported; otherwise the executor state is
            // named: 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, anything else "null". For example an
            // idle worker with state 3 prints "SequentialExecutorWorker{state=QUEUED}".
            case 25: {
                Runnable running = (Runnable) this.payload;
                String description;
                if (running != null) {
                    description = "SequentialExecutorWorker{running=" + running + "}";
                } else {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SerialExecutor) this.target).state;
                    description = builder.append(state != 1
                            ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                            .append("}").toString();
                }
                return description;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Stores obj as target and obj2 as payload, the opposite order from the three-argument
     * constructor.
     */
    public TaskRunner(Object obj, int i, Object obj2, boolean flag) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Builds the install referrer task (kind 12), with the service as payload and the connection
     * as target.
     */
    public TaskRunner(InstallReferrerConnection connection, InstallReferrerService service, InstallReferrerConnection other) {
        kind = 12;
        this.payload = service;
        this.target = connection;
    }

    /**
     * Builds the session id task (kind 15); a null api fails with NullPointerException at
     * construction rather than in run().
     */
    public TaskRunner(EventApi api, BundleCallback callback) {
        kind = 15;
        this.payload = callback;
        Objects.requireNonNull(api);
        this.target = api;
    }

    /**
     * Builds the current-screen task (kind 20); the client must be non-null, but a null screen is
     * allowed and handled in run().
     */
    public TaskRunner(MeasurementServiceClient client, ScreenInfo screen) {
        kind = 20;
        this.payload = screen;
        Objects.requireNonNull(client);
        this.target = client;
    }

    /**
     * Builds the pending-task enqueue (kind 23), with the engine as payload and the runnable as
     * target.
     */
    public TaskRunner(ServiceHolder holder, MeasurementEngine engine, Runnable runnable) {
        kind = 23;
        this.payload = engine;
        this.target = runnable;
    }

    /**
     * Builds a serial executor worker (kind 25) with payload left null, so toString reports the
     * executor state until a task starts.
     */
    public TaskRunner(SerialExecutor executor) {
        kind = 25;
        this.target = executor;
    }

}
