/*
 * Bundles many small deferred tasks into one Runnable: a constructor stores a task number in b and
 * a target object in c, and run() casts c to the type that number expects and performs one action
 * on it. The tasks include completing and disposing stream observers, recording drag positions,
 * draining reference queues, analytics work (clearing elapsed times, handling a backgrounded app,
 * setting up the upload controller, scheduling batch uploads, registering triggers), ad callbacks,
 * a wake lock timeout and a view-binding rebind. Nothing ties b to the type of c, so a target of
 * the wrong type fails with ClassCastException only when run() executes. Any number without its
 * own case falls to the default branch, which treats c as an HTTPGet.
 */
package io.reactivex.internal.operators.observable;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appnexus.opensdk.BannerAdView;
import com.appnexus.opensdk.NativeAdRequest;
import com.appnexus.opensdk.NativeAdRequestListener;
import com.appnexus.opensdk.utils.HTTPGet;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.gms.measurement.internal.zzr;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;

import mnn.Android.R;

import net.sydalor.android.ads.AdLoadListener;
import net.sydalor.android.ads.NoOpAdLoader;
import net.sydalor.android.ads2.NoOpAdsService;
import net.sydalor.android.ads2.NullAdManager;
import net.sydalor.android.ads4.ItemListener;
import net.sydalor.android.ads4.RemoteAdListener;
import net.sydalor.android.ads4.TaskRunner;
import net.sydalor.android.analytics2.AnalyticsConfig;
import net.sydalor.android.analytics2.AnalyticsDatabase;
import net.sydalor.android.analytics2.AnalyticsLogger;
import net.sydalor.android.analytics2.AnalyticsPreferences;
import net.sydalor.android.analytics2.AnalyticsService;
import net.sydalor.android.analytics2.AnalyticsTracker;
import net.sydalor.android.analytics2.AnalyticsUtils;
import net.sydalor.android.analytics2.BackgroundEvent;
import net.sydalor.android.analytics2.ConnectorAppInfoTask;
import net.sydalor.android.analytics2.ConnectorTask;
import net.sydalor.android.analytics2.EngagementTimeout;
import net.sydalor.android.analytics2.EngagementTimer;
import net.sydalor.android.analytics2.Flag;
import net.sydalor.android.analytics2.Flags;
import net.sydalor.android.analytics2.LongPreference;
import net.sydalor.android.analytics2.MeasurementServiceConnection;
import net.sydalor.android.analytics2.PendingTrigger;
import net.sydalor.android.analytics2.RemoteConfig;
import net.sydalor.android.analytics2.ServiceConnector;
import net.sydalor.android.analytics2.SessionTracker;
import net.sydalor.android.analytics2.TrackerTask;
import net.sydalor.android.analytics2.UploadController;
import net.sydalor.android.analytics2.UploadHelper;
import net.sydalor.android.analytics2.UploadQueue;
import net.sydalor.android.analytics2.UploadScheduler;
import net.sydalor.android.analytics2.UploadState;
import net.sydalor.android.analytics2.UploadValidator;
import net.sydalor.android.analytics2.WorkerScheduler;
import net.sydalor.android.binding.Binding;
import net.sydalor.android.cache.EntryReference;
import net.sydalor.android.parcelcreators.Preconditions2;
import net.sydalor.android.completion.CallbackHolder;
import net.sydalor.android.completion.CompletionCallback;
import net.sydalor.android.dispatch.ContinuationDispatcher;
import net.sydalor.android.ads3.AdPlaybackManager;
import net.sydalor.android.job.MeasurementJob;
import net.sydalor.android.lifecycle.AttachStateListener;
import net.sydalor.android.logging.AdsLogger;
import net.sydalor.android.nativead.NativeAdResult;
import net.sydalor.android.bottompicker.BottomPickerDialog;
import net.sydalor.android.holder2.ProfileHelper;
import net.sydalor.android.sheet.DraggableSheet;
import net.sydalor.android.state.StateHolder;
import kotlin.coroutines.Continuation;
import com.google.android.gms.common.util.DefaultClock;
import net.sydalor.android.upload.UploadCallbacks;
import net.sydalor.android.wakelock.WakeLockWrapper;

public final class j1 implements Runnable {
    // Selects which task run() performs
    public final int b;
    // The object the task works on
    public final Object c;

    /**
     * The caller must pass a target whose type matches the case for taskType; the pairing is not
     * checked here, only by the cast in run().
     */
    public j1(Object target, int taskType) {
        this.b = taskType;
        this.c = target;
    }

    /**
     * Fixes the task type at 6, so run() asks this scheduler's upload controller to process
     * uploads.
     */
    public j1(UploadScheduler scheduler, boolean flag) {
        this.b = 6;
        this.c = scheduler;
    }

    /**
     * Fixes the task type at 10, the one-time setup of the given controller followed by its first
     * upload pass.
     */
    public j1(UploadController controller, com.lansano.otpublishers.headless.UI.UIProperty.d properties) {
        this.b = 10;
        this.c = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            // Calls onComplete on the k1's field b, then disposes its field e in a finally block,
            // so e is released even when onComplete throws.
            case 0:
                {
                    k1 completion = (k1) this.c;
                    try {
                        completion.b.onComplete();
                    } finally {
                        completion.e.dispose();
                    }
                    return;
                }
            case 1:
                ((r6) this.c).d.dispose();
                return;
            case 2:
                {
                    // Copies the content layout's current Y position into dragStartY on the
                    // dialog.
                    BottomPickerDialog bottomPickerDialog = (BottomPickerDialog) this.c;
                    bottomPickerDialog.dragStartY = bottomPickerDialog.contentLayout.getY();
                    return;
                }
            case 3:
                {
                    ProfileHelper profileHelper = (ProfileHelper) this.c;
                    // getClass() throws NullPointerException at once if the target is null, before
                    // the loop starts.
                    profileHelper.getClass();
                    // This task returns only when its thread is interrupted. It blocks on the
                    // reference queue and unregisters each entry as it is enqueued.
                    while (true) {
                        try {
                            // remove() blocks until a reference is enqueued, so the tertiary field
                            // must hold a ReferenceQueue for this cast to succeed.
                            profileHelper.unregisterEntry((EntryReference) ((ReferenceQueue) profileHelper.tertiary).remove());
                        } catch (InterruptedException interrupted) {
                            // The interrupt flag is set again rather than swallowed, and the task
                            // ends.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            case 4:
                ContinuationDispatcher.dispatch((Continuation) this.c);
                return;
            case 5:
                {
                    // Resets elapsed_time to 0 on every row of raw_events; passing null as both
                    // the where clause and its arguments makes update() match all rows.
                    AnalyticsDatabase analyticsDatabase = (AnalyticsDatabase) this.c;
                    try {
                        SQLiteDatabase database = analyticsDatabase.getDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("elapsed_time", Long.valueOf(0L));
                        database.update("raw_events", contentValues, null, null);
                    } catch (SQLiteException e) {
                        // An SQLiteException is logged through the logger of the service held as
                        // the database's helper and is not rethrown, so the task ends quietly; the
                        // logger must be initialized first.
                        AnalyticsLogger logger = ((AnalyticsService) analyticsDatabase.sDefaultHelper).logger;
                        AnalyticsService.requireInitialized(logger);
                        logger.error.logWithArg("Failed to remove elapsed times from raw events table", e);
                    }
                    return;
                }
            case 6:
                ((UploadScheduler) this.c).uploadController.processUpload();
                return;
            case 7:
                {
                    // Builds the ComponentName of the measurement service inside the app's own
                    // package and hands it to the connector's disconnect handler.
                    ServiceConnector connector = ((MeasurementServiceConnection) this.c).connector;
                    Context appContext = ((AnalyticsService) connector.sDefaultHelper).appContext;
                    connector.handleServiceDisconnected(new ComponentName(appContext, "com.google.android.gms.measurement.AppMeasurementService"));
                    return;
                }
            case 8:
                {
                    // Reaches the connector through the runner's connection and posts a
                    // ConnectorTask of kind 0 to the service's worker scheduler, so the connector
                    // work runs there rather than on this thread.
                    ServiceConnector connector = ((MeasurementServiceConnection) ((TaskRunner) this.c).connection).connector;
                    WorkerScheduler scheduler = ((AnalyticsService) connector.sDefaultHelper).scheduler;
                    AnalyticsService.requireInitialized(scheduler);
                    scheduler.post(new ConnectorTask(connector, 0));
                    return;
                }
            case 9:
                {
                    // Handles the app going to the background: it persists the background flag,
                    // turns on recording, credits engagement time, sends refreshed app info to the
                    // service and may schedule a batch upload.
                    BackgroundEvent event = (BackgroundEvent) this.c;
                    SessionTracker sessionTracker = (SessionTracker) event.source.sessionTracker;
                    // The worker-thread check runs before any state is touched; every later step
                    // relies on being on the worker thread.
                    sessionTracker.checkOnWorkerThread();
                    AnalyticsService service = (AnalyticsService) sessionTracker.sDefaultHelper;
                    AnalyticsLogger logger = service.logger;
                    Context appContext = service.appContext;
                    AnalyticsService.requireInitialized(logger);
                    logger.debug.log("Application going to the background");
                    AnalyticsPreferences preferences = service.preferences;
                    AnalyticsService.requireCreated(preferences);
                    // Stores the backgrounded state in preferences before the session tracker is
                    // updated.
                    preferences.appBackgrounded.set(true);
                    sessionTracker.checkOnWorkerThread();
                    sessionTracker.recording = true;
                    AnalyticsConfig config = service.config;
                    // When engagement recording is enabled, the event's elapsed time is recorded
                    // as user engagement and the engagement timer's pending timeout task is
                    // cancelled.
                    if (!config.isEngagementRecordingDisabled()) {
                        long elapsedTime = event.elapsedTime;
                        EngagementTimer engagementTimer = sessionTracker.engagementTimer;
                        engagementTimer.recordUserEngagement(elapsedTime, false, false);
                        ((EngagementTimeout) engagementTimer.timeoutTask).cancel();
                    }
                    long timestampMillis = event.timestampMillis;
                    AnalyticsService.requireInitialized(logger);
                    logger.info.logWithArg("Application backgrounded at: timestamp_millis", timestampMillis);
                    AnalyticsTracker tracker = service.tracker;
                    AnalyticsService.requireComponent(tracker);
                    // Both the tracker and the connector require the worker thread and an
                    // initialized state before app info can be built.
                    tracker.checkOnWorkerThread();
                    AnalyticsService trackerService = (AnalyticsService) tracker.sDefaultHelper;
                    tracker.checkInitialized();
                    ServiceConnector connector = trackerService.getServiceConnector();
                    connector.checkOnWorkerThread();
                    connector.checkInitialized();
                    // A remote service older than version 242600 does not get the app info
                    refreshAppInfo: {
                        // When no remote service is used the version check is skipped, so the app
                        // info is always sent.
                        if (connector.isRemoteServiceUsed()) {
                            AnalyticsUtils connectorUtils = ((AnalyticsService) connector.sDefaultHelper).utils;
                            AnalyticsService.requireCreated(connectorUtils);
                            if (connectorUtils.getServiceVersion() < 242600) {
                                break refreshAppInfo;
                            }
                        }
                        ServiceConnector appInfoConnector = trackerService.getServiceConnector();
                        appInfoConnector.checkOnWorkerThread();
                        appInfoConnector.checkInitialized();
                        // buildAppInfo(true) builds the app info snapshot that a
                        // ConnectorAppInfoTask of kind 2 then delivers through runOnService.
                        zzr appInfo = appInfoConnector.buildAppInfo(true);
                        appInfoConnector.runOnService(new ConnectorAppInfoTask(appInfoConnector, appInfo, 2));
                    }
                    // Batch upload is scheduled only when the SGTM_BATCH_UPLOAD flag is on. The
                    // latency is a fixed 1000 ms when fast upload is enabled for this package,
                    // otherwise the package's SGTM_UPLOAD_MIN_LATENCY value, so a configured 5000
                    // gives a 5000 ms minimum latency.
                    if (config.isEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
                        AnalyticsUtils utils = service.utils;
                        AnalyticsService.requireCreated(utils);
                        long latencyMillis;
                        if (utils.isFastUploadEnabled(appContext.getPackageName(), config.uploadSettings)) {
                            latencyMillis = 1000L;
                        } else {
                            latencyMillis = config.getLong(appContext.getPackageName(), Flags.SGTM_UPLOAD_MIN_LATENCY);
                        }
                        AnalyticsService.requireInitialized(logger);
                        logger.verbose.logWithArg("[sgtm] Scheduling batch upload with minimum latency in millis", latencyMillis);
                        // The batch uploader must be started before scheduleUpload is called.
                        AnalyticsService.requireStarted(service.batchUploader);
                        service.batchUploader.scheduleUpload(latencyMillis);
                    }
                    return;
                }
            case 10:
                {
                    // Builds the upload components on the worker thread in a fixed order:
                    // callbacks, database, remote config, state, validator, helper, queue and
                    // scheduler, calling each component's initialize() before storing it on the
                    // controller.
                    UploadController controller = (UploadController) this.c;
                    controller.getWorker().checkOnWorkerThread();
                    controller.callbacks = new UploadCallbacks(controller);
                    AnalyticsDatabase database = new AnalyticsDatabase(controller);
                    database.initialize();
                    controller.database = database;
                    RemoteConfig remoteConfig = controller.remoteConfig;
                    AnalyticsConfig config = controller.getConfig();
                    // remoteConfig must be non-null before it is handed to the config.
                    Preconditions2.checkNotNull(remoteConfig);
                    config.remoteConfig = remoteConfig;
                    UploadState uploadState = new UploadState(controller);
                    uploadState.initialize();
                    controller.uploadState = uploadState;
                    UploadValidator validator = new UploadValidator(controller);
                    validator.initialize();
                    controller.validator = validator;
                    UploadHelper uploadHelper = new UploadHelper(controller, 1);
                    uploadHelper.initialize();
                    controller.uploadHelper = uploadHelper;
                    UploadQueue uploadQueue = new UploadQueue(controller);
                    uploadQueue.initialize();
                    controller.uploadQueue = uploadQueue;
                    controller.uploadScheduler = new UploadScheduler(controller);
                    // A mismatch between initializedComponents and expectedComponents is logged as
                    // an error but does not stop setup.
                    if (controller.initializedComponents != controller.expectedComponents) {
                        controller.getLogger().error.logWithArgs(controller.initializedComponents, "Not all upload components initialized", controller.expectedComponents);
                    }
                    // The initialized flag is set only after every component field above has been
                    // assigned.
                    controller.initialized.set(true);
                    controller.getLogger().verbose.log("UploadController is now fully initialized");
                    controller.getWorker().checkOnWorkerThread();
                    AnalyticsDatabase preparedDatabase = controller.database;
                    UploadController.requireUploadComponent(preparedDatabase);
                    // The database is prepared before stale trigger URIs are pruned and before
                    // uploads are processed.
                    preparedDatabase.prepare();
                    AnalyticsDatabase triggerDatabase = controller.database;
                    UploadController.requireUploadComponent(triggerDatabase);
                    triggerDatabase.checkOnWorkerThread();
                    triggerDatabase.checkInitialized();
                    // Stale trigger URIs are pruned only when the database supports them and
                    // TRIGGER_URI_MAX_AGE is non-zero; a max age of 0 keeps every row.
                    if (triggerDatabase.supportsTriggerUris()) {
                        Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                        if (((Long) maxAge.get(null)).longValue() != 0L) {
                            SQLiteDatabase sqlDatabase = triggerDatabase.getDatabase();
                            AnalyticsService service = (AnalyticsService) triggerDatabase.sDefaultHelper;
                            service.clock.getClass();
                            // A row is deleted when its timestamp differs from now by more than
                            // the max age in either direction: with now at 100000 and max age
                            // 60000, a row at 30000 (70000 apart) is deleted and one at 50000
                            // (50000 apart) stays; abs() also removes rows stamped far in the
                            // future.
                            String[] selectionArgs = {String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))};
                            int delete = sqlDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", selectionArgs);
                            if (delete > 0) {
                                AnalyticsLogger logger = service.logger;
                                AnalyticsService.requireInitialized(logger);
                                logger.verbose.logWithArg("Deleted stale trigger uris. rowsDeleted", delete);
                            }
                        }
                    }
                    // A stored first run time of 0 means none was recorded yet, so the current
                    // wall-clock time is saved once and later runs keep the earlier value.
                    if (controller.uploadState.firstRunTime.get() == 0L) {
                        LongPreference firstRunTime = controller.uploadState.firstRunTime;
                        ((DefaultClock) controller.getClock()).getClass();
                        firstRunTime.set(System.currentTimeMillis());
                    }
                    // The first upload pass starts only after all setup and pruning above have
                    // finished.
                    controller.processUpload();
                    return;
                }
            case 11:
                {
                    // Schedules a batch upload after the delay held in the UPLOAD_DELAY flag; the
                    // service's batch uploader must already be started.
                    AnalyticsService service = (AnalyticsService) ((MeasurementJob) this.c).service;
                    AnalyticsService.requireStarted(service.batchUploader);
                    service.batchUploader.scheduleUpload((Long) Flags.UPLOAD_DELAY.get(null));
                    return;
                }
            case 12:
                {
                    AnalyticsService service = (AnalyticsService) this.c;
                    AnalyticsUtils utils = service.utils;
                    AnalyticsTracker tracker = service.tracker;
                    AnalyticsService.requireCreated(utils);
                    utils.checkOnWorkerThread();
                    // The trigger is registered only when getTriggerEligibility() returns exactly
                    // 1; any other value just logs a warning.
                    if (utils.getTriggerEligibility() == 1L) {
                        AnalyticsService.requireComponent(tracker);
                        tracker.checkOnWorkerThread();
                        // A pending trigger, if any, is cancelled before a TrackerTask of kind 3
                        // starts on a new thread of its own rather than on the worker.
                        PendingTrigger pendingTrigger = tracker.pendingTrigger;
                        if (pendingTrigger != null) {
                            pendingTrigger.cancel();
                        }
                        AnalyticsService.requireComponent(tracker);
                        TrackerTask trackerTask = new TrackerTask(tracker, 3);
                        new Thread(trackerTask).start();
                    } else {
                        AnalyticsLogger logger = service.logger;
                        AnalyticsService.requireInitialized(logger);
                        logger.warning.log("registerTrigger called but app not eligible");
                    }
                    return;
                }
            case 13:
                {
                    // Repeats itself: while the target's t field is false it calls j() and posts
                    // this same runnable on s again with delay B, so setting t to true ends the
                    // loop at the next run.
                    com.appnexus.opensdk.g adView = (com.appnexus.opensdk.g) this.c;
                    if (adView.t) {
                        return;
                    }
                    adView.j();
                    adView.s.postDelayed(this, adView.B);
                    return;
                }
            case 14:
                {
                    BannerAdView bannerAdView = (BannerAdView) this.c;
                    // Acts only when the banner's first child is a g; it passes that child with
                    // its n and o fields to the banner's o() and then requests a new layout of the
                    // child.
                    if (bannerAdView.getChildAt(0) instanceof com.appnexus.opensdk.g) {
                        com.appnexus.opensdk.g childAdView = (com.appnexus.opensdk.g) bannerAdView.getChildAt(0);
                        bannerAdView.o(childAdView, childAdView.n, childAdView.o);
                        childAdView.requestLayout();
                    }
                    return;
                }
            case 15:
                ((com.appnexus.opensdk.o) this.c).a();
                return;
            case 16:
                {
                    // Copies the layout width and height of the view in the target's c.c field
                    // into g and h; it returns early when either c is null and keeps the old
                    // values when the view has no layout params.
                    com.appnexus.opensdk.q sizeTracker = (com.appnexus.opensdk.q) this.c;
                    com.appnexus.opensdk.g adView = sizeTracker.c;
                    if (adView == null || adView.c == null) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = adView.c.getLayoutParams();
                    if (layoutParams != null) {
                        sizeTracker.g = layoutParams.width;
                        sizeTracker.h = layoutParams.height;
                    }
                    return;
                }
            case 17:
                {
                    // Hands the loaded response to the request's listener, or destroys the
                    // response when no listener is set.
                    NativeAdResult nativeAdResult = (NativeAdResult) this.c;
                    NativeAdRequest nativeAdRequest = nativeAdResult.request;
                    NativeAdRequestListener nativeAdRequestListener = nativeAdRequest.b;
                    if (nativeAdRequestListener != null) {
                        nativeAdRequestListener.onAdLoaded(nativeAdResult.response);
                    } else {
                        nativeAdResult.response.destroy();
                    }
                    // Whichever path ran, both response fields are cleared and the request's h
                    // flag is reset to false.
                    nativeAdResult.responseData = null;
                    nativeAdResult.response = null;
                    nativeAdRequest.h = false;
                    return;
                }
            case 19:
                {
                    // Copies the content layout's current Y position into touchDownY on the sheet.
                    DraggableSheet draggableSheet = (DraggableSheet) this.c;
                    draggableSheet.touchDownY = draggableSheet.contentLayout.getY();
                    return;
                }
            case 20:
                {
                    // Reports failure code 1 to the owner's listener when one is set; a
                    // RemoteException from the listener is logged and not rethrown.
                    AdLoadListener adLoadListener = ((NoOpAdLoader) this.c).owner.listener;
                    if (adLoadListener != null) {
                        try {
                            adLoadListener.onAdFailedToLoad(1);
                        } catch (RemoteException e) {
                            AdsLogger.logFailure("Could not notify onAdFailedToLoad event.", e);
                        }
                    }
                    return;
                }
            case 21:
                {
                    // Same failure report as the previous task, with the listener read directly
                    // from the manager.
                    AdLoadListener adLoadListener = ((NullAdManager) this.c).listener;
                    if (adLoadListener != null) {
                        try {
                            adLoadListener.onAdFailedToLoad(1);
                        } catch (RemoteException e) {
                            AdsLogger.logFailure("Could not notify onAdFailedToLoad event.", e);
                        }
                    }
                    return;
                }
            case 22:
                {
                    // Completes the listener with an empty list; a RemoteException is only logged.
                    ItemListener itemListener = ((NoOpAdsService) this.c).listener;
                    if (itemListener != null) {
                        try {
                            itemListener.onComplete(Collections.emptyList());
                        } catch (RemoteException e) {
                            AdsLogger.logFailure("Could not notify onComplete event.", e);
                        }
                    }
                    return;
                }
            case 23:
                {
                    // A null target is allowed here, and then no remote method is called.
                    RemoteAdListener remoteAdListener = (RemoteAdListener) this.c;
                    if (remoteAdListener != null) {
                        try {
                            remoteAdListener.onFailure(1);
                        } catch (RemoteException e) {
                            AdsLogger.logRemoteFailure("#007 Could not call remote method.", e);
                        }
                    }
                    return;
                }
            case 24:
                {
                    // Force-releases a wake lock still held at timeout, under its lock so the
                    // check and release cannot interleave with other code holding that lock.
                    WakeLockWrapper wakeLock = (WakeLockWrapper) this.c;
                    Object lock = wakeLock.lock;
                    synchronized (lock) {
                        if (wakeLock.isHeld()) {
                            Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                            // Pending releases are cleared first; if the lock is still held after
                            // that, refCount is reset to 1 before release(), whatever count
                            // remained.
                            wakeLock.releaseAllPending();
                            if (wakeLock.isHeld()) {
                                wakeLock.refCount = 1;
                                wakeLock.release();
                            }
                        }
                    }
                    return;
                }
            case 25:
                ((StateHolder) this.c).setState(0);
                return;
            case 26:
                {
                    // The callback is invoked while holding the holder's lock, so it cannot run at
                    // the same time as other code holding that lock; a null callback is skipped.
                    CallbackHolder callbackHolder = (CallbackHolder) this.c;
                    synchronized (callbackHolder.lock) {
                        CompletionCallback callback = (CompletionCallback) callbackHolder.callback;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                    return;
                }
            case 27:
                synchronized (this) {
                    ((Binding) this.c).pendingRebind = false;
                }
                // Drain all enqueued references
                while (Binding.REFERENCE_QUEUE.poll() != null) {}
                // While the root is detached, bindings do not run; the shared reattach listener is
                // removed before being added so it is not registered twice on the root.
                if (!((Binding) this.c).root.isAttachedToWindow()) {
                    View root = ((Binding) this.c).root;
                    AttachStateListener reattachedListener = Binding.ROOT_REATTACHED_LISTENER;
                    root.removeOnAttachStateChangeListener(reattachedListener);
                    ((Binding) this.c).root.addOnAttachStateChangeListener(reattachedListener);
                } else {
                    Binding binding = (Binding) this.c;
                    // If bindings are already executing, a rebind is requested instead of running
                    // them re-entrantly; otherwise they run only when something is pending, with
                    // executing set to true around the call.
                    if (binding.executing) {
                        binding.requestRebind();
                    } else if (binding.hasPendingBindings()) {
                        binding.executing = true;
                        binding.executeBindings();
                        binding.executing = false;
                    }
                }
                return;
            case 28:
                {
                    // Sends the adViewableImpression event through the bridge, with event data
                    // built from the current ad and null as the second argument.
                    AdPlaybackManager adPlaybackManager = (AdPlaybackManager) this.c;
                    Ad ad = adPlaybackManager.currentAd;
                    adPlaybackManager.bridge.sendEvent("'adViewableImpression'", adPlaybackManager.buildEventData(ad, null));
                    return;
                }
            default:
                {
                    // Every task number without its own case lands here: the target must be an
                    // HTTPGet, and the result of its c() is passed to its d().
                    HTTPGet httpGet = (HTTPGet) this.c;
                    httpGet.d(httpGet.c());
                    return;
                }
        }
    }
}
