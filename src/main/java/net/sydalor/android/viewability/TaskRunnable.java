/*
 * Carries one small deferred job per instance and runs it on whatever thread or executor receives
 * the Runnable: listener callbacks, task continuations, IPC connection and timeout handling, a
 * serial executor drain loop, background content fetching, remote logger loading and script engine
 * setup. The int kind picks the branch in run, and target and payload are untyped slots whose
 * meaning and types depend entirely on that branch. Some branches sit in private helper methods
 * that run calls, and those helpers read the same two slots. The only state an instance changes is
 * payload, which the serial drain branch overwrites with each next queued task. Most other shared
 * state lives in the objects passed in, and those branches lock on those objects' own monitors
 * before touching it.
 */
package net.sydalor.android.viewability;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.appnexus.opensdk.Ad;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.AdViewRequestManager;
import com.appnexus.opensdk.BaseNativeAdResponse;
import com.appnexus.opensdk.NativeAdEventListener;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.transitionanimation.Animator;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import net.sydalor.android.ads.AdConfig;
import net.sydalor.android.ads4.AdWebView;
import net.sydalor.android.ads.AdWebViewFactory;
import net.sydalor.android.ads4.BoolFlagKey;
import net.sydalor.android.ads.BridgeContext;
import net.sydalor.android.ads.CancellableFuture;
import net.sydalor.android.ads.ClearcutInterface;
import net.sydalor.android.ads.ClearcutProxy;
import net.sydalor.android.ads.ClearcutTags;
import net.sydalor.android.ads.ContentFetchRequest;
import net.sydalor.android.ads.ContentFetcher;
import net.sydalor.android.ads.ContentRequest;
import net.sydalor.android.ads.ContextHolder;
import net.sydalor.android.ads.EventContext;
import net.sydalor.android.ads.EventLogger;
import net.sydalor.android.ads.EventRecord;
import net.sydalor.android.ads.FeatureFlags;
import net.sydalor.android.ads.FetchQueue;
import net.sydalor.android.ads.FetchTask;
import net.sydalor.android.ads.InboundMessageTask;
import net.sydalor.android.ads.InboundQueue;
import net.sydalor.android.ads.JavascriptEngine;
import net.sydalor.android.ads.JavascriptEngineFactory;
import net.sydalor.android.ads.JsLoadedHandler;
import net.sydalor.android.ads.LoadTimeoutRunnable;
import net.sydalor.android.ads.LogTags;
import net.sydalor.android.ads.NoopAdListener;
import net.sydalor.android.ads.PendingEvent;
import net.sydalor.android.ads.PendingEventRunnable;
import net.sydalor.android.ads.PendingTask;
import net.sydalor.android.ads.RequestReloadHandler;
import net.sydalor.android.ads.ScriptLoader;
import net.sydalor.android.ads.ScriptMessage;
import net.sydalor.android.ads4.SignalHolder;
import net.sydalor.android.ads.TimingEvent;
import net.sydalor.android.parcelcreators.Preconditions2;
import net.sydalor.android.ads2.AdLoadState;
import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.constraints.ConstraintLog;
import net.sydalor.android.consumer.ResultConsumer;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.dialog.DialogHolder;
import net.sydalor.android.dialog.DialogScreen;
import net.sydalor.android.dispatch.ExecutorStates;
import net.sydalor.android.dispatch.SerialExecutor;
import net.sydalor.android.adsignals.IFrameModuleMapper;
import net.sydalor.android.engine.AdSizeSpec;
import net.sydalor.android.engine.EngineLoadResult;
import net.sydalor.android.errors.ErrorHandlers;
import net.sydalor.android.executor.ExecutorThreadConfig;
import net.sydalor.android.fetch.FetchResult;
import net.sydalor.android.foreground.ForegroundIntents;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.ipc.MessengerIpcClient;
import net.sydalor.android.ipc.MessengerRequest;
import net.sydalor.android.ipc.ServiceConnectTask;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.module.DaggerModule;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.richtext.PlayerWrapper;
import net.sydalor.android.processor.WorkProcessor;
import net.sydalor.android.processor.WorkRunner;
import net.sydalor.android.ads8.AdRequestInfo;
import net.sydalor.android.sections.SectionName;
import net.sydalor.android.serial.ReleasableHolder;
import net.sydalor.android.services.AdServices;
import net.sydalor.android.shared.BridgeSession;
import net.sydalor.android.bridge.TaggedDispatcher;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.shared.WorkInfoRecord;
import net.sydalor.android.shared.WorkItem;
import net.sydalor.android.tasks.CompletionListener;
import net.sydalor.android.tasks.ConfigTask;
import net.sydalor.android.tasks.ContinuationTask;
import net.sydalor.android.tasks.ErrorListener;
import net.sydalor.android.tasks.LocationRequestTask;
import net.sydalor.android.tasks.ResultContinuation;
import net.sydalor.android.tasks.SuccessListener;
import net.sydalor.android.tasks.TaskCompletion;
import net.sydalor.android.tasks.TaskExecutor;
import net.sydalor.android.tasks.TaskExecutors;
import net.sydalor.android.timing.TimingLogger;
import net.sydalor.android.typeface.TypefaceCallback;
import net.sydalor.android.util.AdTimers;
import net.sydalor.android.util.DebugLog;
import net.sydalor.android.webview.WebViewRequest;
import com.google.android.gms.dynamic.IObjectWrapper;
import net.sydalor.android.wrapper.ObjectWrapperImpl;

/**
 * Every branch casts target and payload to the types it expects, so a caller pairing a kind with
 * the wrong objects only finds out through a ClassCastException when run executes.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own cases in run; any other value, including a negative one, falls
     * to the default branch that builds a script engine.
     */
    public final int kind;
    public final Object target;
    /**
     * Left non-final because kind 8 replaces it with the next runnable polled from the serial
     * executor, so the same instance can be rescheduled carrying the task that is still to run.
     */
    public Object payload;

    /**
     * The second argument becomes target and the third becomes payload.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Fills the same fields in the other order: the first argument becomes payload and the third
     * becomes target, so callers must choose the constructor that matches how they ordered their
     * objects.
     */
    public TaskRunnable(Object obj, int i, Object obj2, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Runs the target and then releases the holder under its lock; the finally block means the
     * release happens even when the runnable throws, and that throwable still propagates to the
     * caller after the release.
     */
    private final void runAndRelease() {
        try {
            ((Runnable) this.target).run();
        } finally {
            synchronized (((ReleasableHolder) this.payload).lock) {
                ((ReleasableHolder) this.payload).release();
            }
        }
    }

    /**
     * The listener is read and called while holding the completion's lock, so any other code that
     * locks on the same object cannot change the listener slot during the callback; a null
     * listener makes this a no-op.
     */
    private final void deliverComplete() {
        TaskCompletion taskCompletion = (TaskCompletion) this.target;
        synchronized (taskCompletion.lock) {
            CompletionListener completionListener = (CompletionListener) taskCompletion.listener;
            if (completionListener != null) {
                completionListener.onComplete((LocationRequestTask) this.payload);
            }
        }
    }

    /**
     * The exception is taken from the finished task and passed through
     * Preconditions2.reportException before the listener receives it; nothing is read from the
     * task when no listener is set.
     */
    private final void deliverFailure() {
        TaskCompletion taskCompletion = (TaskCompletion) this.target;
        synchronized (taskCompletion.lock) {
            ErrorListener errorListener = (ErrorListener) taskCompletion.listener;
            if (errorListener != null) {
                Exception exception = ((LocationRequestTask) this.payload).getException();
                Preconditions2.reportException(exception);
                errorListener.onFailure(exception);
            }
        }
    }

    /**
     * getResult is only called when a listener exists, so a task without a success listener is
     * never queried here.
     */
    private final void deliverSuccess() {
        TaskCompletion taskCompletion = (TaskCompletion) this.target;
        synchronized (taskCompletion.lock) {
            SuccessListener successListener = (SuccessListener) taskCompletion.listener;
            if (successListener != null) {
                successListener.onSuccess(((LocationRequestTask) this.payload).getResult());
            }
        }
    }

    /**
     * Runs entirely under the client's monitor, so the state change and the queued follow-up
     * happen together with respect to other code that synchronizes on the client.
     */
    private final void handleServiceConnected() {
        MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.payload;
        IBinder iBinder = (IBinder) this.target;
        synchronized (messengerIpcClient) {
            // A null binder fails every outstanding request with a fixed message and leaves
            // service and state untouched.
            if (iBinder == null) {
                messengerIpcClient.failAll("Null service connection");
                return;
            }
            try {
                // Building the dispatcher can throw RemoteException, in which case the catch below
                // fails all requests with that exception's message and state is not changed.
                messengerIpcClient.service = new TaggedDispatcher(iBinder);
                // State is set to 2 before the follow-up task is handed to the executor, so the
                // value is already in place by the time that task can run.
                messengerIpcClient.state = 2;
                ((ScheduledExecutorService) messengerIpcClient.executorHolder.executor).execute(new ServiceConnectTask(messengerIpcClient, 0));
            } catch (RemoteException e) {
                messengerIpcClient.failAll(e.getMessage());
            }
        }
    }

    /**
     * Fires for one request id; the lookup and the removal both happen under the client's monitor,
     * so the request is taken out of the pending map before anything else under that lock can see
     * it.
     */
    private final void handleRequestTimeout() {
        MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.payload;
        int i = ((MessengerRequest) this.target).id;
        synchronized (messengerIpcClient) {
            MessengerRequest messengerRequest = (MessengerRequest) messengerIpcClient.pending.get(i);
            // If no pending entry has this id, the timeout has nothing to do and returns without
            // logging.
            if (messengerRequest == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + i);
            // The entry is removed before it is failed, so the id can no longer be found once the
            // failure is reported; drainQueue then runs with the request already gone.
            messengerIpcClient.pending.remove(i);
            messengerRequest.fail(new zzt("Timed out waiting for response", null));
            messengerIpcClient.drainQueue();
        }
    }

    /**
     * Builds a request from the fetch settings, skips the fetch when the view is already tagged as
     * expected, fetches, and then decides from the result whether the request goes back on the
     * fetcher's queue.
     */
    private final void fetchContentOnUiThread() {
        ContentFetchRequest contentFetchRequest = (ContentFetchRequest) this.target;
        View view = (View) this.payload;
        // Dereferences the fetch request so a null target throws NullPointerException here; this
        // sits before the try, so that exception is not caught by the handler below.
        contentFetchRequest.getClass();
        try {
            // Copies each setting into a fresh request object; the duplicate check further down
            // compares against this object when it looks in the pending list.
            ContentRequest contentRequest = new ContentRequest(contentFetchRequest.url, contentFetchRequest.adUnitId, contentFetchRequest.width, contentFetchRequest.height, contentFetchRequest.refreshCount, contentFetchRequest.slot, contentFetchRequest.format, contentFetchRequest.flags);
            PlayerWrapper playerWrapper = AdServices.services.contextProvider;
            Object obj = playerWrapper.first;
            Context context = null;
            // The context is read under the provider's lock; when no holder has been set yet,
            // context stays null and the tag check below is skipped, so the fetch always proceeds.
            synchronized (obj) {
                ContextHolder contextHolder = (ContextHolder) playerWrapper.second;
                if (contextHolder != null) {
                    context = contextHolder.context;
                }
            }
            if (context != null && !TextUtils.isEmpty(contentFetchRequest.expectedTag)) {
                Resources resources = context.getResources();
                BoolFlagKey boolFlagKey = AdConfig.CONTENT_FETCH_ENABLED;
                // The resource id name is read from settings under that flag key and resolved as
                // an id in the app's own package; the view's tag stored under that id is what gets
                // compared.
                String tag = (String) view.getTag(resources.getIdentifier((String) AdsSingletons.INSTANCE.settingsStore.get(boolFlagKey), "id", context.getPackageName()));
                // A matching tag means this view was already handled for the expected value, so
                // the method returns before any fetch.
                if (tag != null && tag.equals(contentFetchRequest.expectedTag)) {
                    return;
                }
            }
            FetchResult fetch = contentFetchRequest.fetch(view, contentRequest);
            // Marked as fetched right after the fetch returns, whichever way the checks below go.
            contentRequest.markFetched();
            // Because && binds tighter than ||, this returns when code is 0 and either status or
            // refreshCount is 0; for example status 3, code 0, refreshCount 2 does not return and
            // goes on to the duplicate check.
            if (fetch.status == 0 && fetch.code == 0 || fetch.code == 0 && contentRequest.refreshCount == 0) {
                return;
            }
            // With code 0 the request is only requeued if an equal request is not already pending;
            // the lookup holds the fetcher's lock so it sees a consistent list.
            if (fetch.code == 0) {
                ContentFetcher contentFetcher = contentFetchRequest.fetcher;
                synchronized (contentFetcher.lock) {
                    if (((LinkedList) contentFetcher.pending).contains(contentRequest)) {
                        return;
                    }
                }
            }
            // Any nonzero code skips the duplicate check and always enqueues the request.
            contentFetchRequest.fetcher.enqueueRequest(contentRequest);
        } catch (Exception e) {
            int i = DebugLog.version;
            LogTree.error("Exception in fetchContentOnUIThread", e);
            AdServices.services.errorReporter.error("ContentFetchTask.fetchContent", e);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable;
        Object obj = null;
        WorkItem workItem = null;
        switch (this.kind) {
            case 0:
                final AdViewRequestManager adViewRequestManager = (AdViewRequestManager) this.target;
                AdViewRequestManager.b((AdView) ((Ad) this.payload), adViewRequestManager.l);
                return;
            case 1:
                Animator animator = (Animator) this.payload;
                animator.clearAnimation();
                ((MediatedAdView) this.target).destroy();
                animator.setAnimation();
                return;
            case 2:
                ((BaseNativeAdResponse) ((NativeAdResponse) this.payload)).b((NativeAdEventListener) this.target);
                return;
            case 3:
                ExecutorThreadConfig threadConfig = (ExecutorThreadConfig) this.target;
                // The policy flags any network call on the current thread and penaltyDeath ends
                // the process when one happens; the policy stays set on this thread after the task
                // returns.
                if (threadConfig.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // A throwable from the task is swallowed so the executor thread survives; it is
                // only logged when the tag is loggable at level 6, which is Log.ERROR.
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th) {
                    // Only dereferences the logger, throwing NullPointerException if it is null;
                    // the log call below goes straight to android.util.Log.
                    threadConfig.logger.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                        return;
                    }
                    return;
                }
            case 4:
                DaggerModule daggerModule = (DaggerModule) this.payload;
                Typeface typeface = (Typeface) this.target;
                TypefaceCallback typefaceCallback = (TypefaceCallback) daggerModule.listener;
                // A typeface with no registered callback is simply dropped.
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceLoaded(typeface);
                    return;
                }
                return;
            case 5:
                ((ResultConsumer) this.payload).accept(this.target);
                return;
            case 6:
                // The work item is found under the processor's lock, but isReady is checked after
                // that lock has been released.
                WorkProcessor workProcessor = ((ForegroundIntents) this.target).holder.processor;
                String str = (String) this.payload;
                synchronized (workProcessor.lock) {
                    WorkRunner findWork = workProcessor.findWork(str);
                    if (findWork != null) {
                        workItem = findWork.work;
                        obj = workItem;
                    }
                }
                // obj and workItem are always assigned together, so a non-null obj also means
                // workItem is non-null.
                if (obj != null && workItem.isReady()) {
                    synchronized (((ForegroundIntents) this.target).lock) {
                        ((ForegroundIntents) this.target).pendingMap.put(LanguageParser.wrapAsPair(workItem), obj);
                        // The pending entry is written and the job is started while holding the
                        // foreground lock, so both maps are updated for the same key before other
                        // code locking on it can look at them.
                        ForegroundIntents foregroundIntents = (ForegroundIntents) this.target;
                        Job start = ConstraintLog.start(foregroundIntents.context, workItem, (CoroutineScope) ((UserSession) foregroundIntents.session).scope, foregroundIntents);
                        ((ForegroundIntents) this.target).activeMap.put(LanguageParser.wrapAsPair(workItem), start);
                    }
                    return;
                }
                return;
            case 7:
                TimingEvent timingEvent = (TimingEvent) this.payload;
                Long l = (Long) this.target;
                // Only dereferences the clock; the reading itself comes straight from SystemClock.
                AdServices.services.clock.getClass();
                // Elapsed time uses the boot-based clock, so the Long in target must come from
                // SystemClock.elapsedRealtime too; a start of 10000 with a current reading of
                // 10250 logs 250 under "cld_r".
                TimingLogger.logTiming(timingEvent, "cld_r", SystemClock.elapsedRealtime() - l.longValue());
                return;
            case 8:
                // Counts the tasks polled in this pass; after each one is polled, i is compared
                // with 16.
                int i = 0;
                while (true) {
                    try {
                        // A throwable from one task is reported to the uncaught handler and the
                        // loop carries on with the next task, so one failure does not stop the
                        // queue.
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th2) {
                            BuildersKt.reportThrowable(th2, ErrorHandlers.uncaughtHandler);
                        }
                        runnable = ((SerialExecutor) this.target).pollNext();
                        // An empty queue ends the drain here.
                        if (runnable == null) {
                            return;
                        }
                        // The polled task is stored in payload so that, if this instance is
                        // rescheduled below, its next run starts with that task.
                        this.payload = runnable;
                        i++;
                        // After 16 tasks in one pass the runnable tries to reschedule itself: with
                        // 20 queued tasks it runs tasks 1 to 16, polls task 17 into payload, and
                        // returns once scheduleDrain accepts it; if tryBeginDrain refuses, the
                        // loop keeps running tasks inline.
                        if (i >= 16) {
                            SerialExecutor serialExecutor = (SerialExecutor) this.target;
                            if (ExecutorStates.tryBeginDrain(serialExecutor.executor, serialExecutor)) {
                                SerialExecutor serialExecutor2 = (SerialExecutor) this.target;
                                ExecutorStates.scheduleDrain(serialExecutor2.executor, serialExecutor2, this);
                                return;
                            }
                        }
                    } catch (Throwable th3) {
                        // Reached when polling or rescheduling throws; the running count is
                        // decremented under the executor's lock and the throwable is rethrown to
                        // the caller.
                        SerialExecutor serialExecutor3 = (SerialExecutor) this.target;
                        synchronized (serialExecutor3.lock) {
                            SerialExecutor.runningUpdater.decrementAndGet(serialExecutor3);
                            throw th3;
                        }
                    }
                }
            case 9:
                AdLoadState adLoadState = (AdLoadState) this.payload;
                View adView = (View) ObjectWrapperImpl.unwrap((IObjectWrapper) this.target);
                ((AdRequestInfo) adLoadState.container).addView(adView);
                return;
            case 10:
                synchronized (((com.lansano.otpublishers.headless.cmp.api.b) this.target).f) {
                    SectionName sectionName = (SectionName) ((com.lansano.otpublishers.headless.cmp.api.b) this.target).g;
                    Object obj2 = this.payload;
                    // Null check on the section name only; it is not used further.
                    sectionName.getClass();
                    List list = (List) obj2;
                    // The first record's value becomes the new value; an empty or null list counts
                    // as null.
                    if (list != null && list.size() > 0) {
                        obj = ((WorkInfoRecord) list.get(0)).getValue();
                    } else {
                        obj = null;
                    }
                    com.lansano.otpublishers.headless.cmp.api.b observer = (com.lansano.otpublishers.headless.cmp.api.b) this.target;
                    Object obj3 = observer.d_3;
                    // The value is stored and forwarded only when it changes: null to non-null, or
                    // non-null to a different value, including null; for example a stored "A" with
                    // a new "A" does nothing, while a new null stores and forwards null.
                    if (obj3 == null && obj != null) {
                        observer.d_3 = obj;
                        observer.c.i(obj);
                    } else if (obj3 != null && !obj3.equals(obj)) {
                        com.lansano.otpublishers.headless.cmp.api.b observer2 = (com.lansano.otpublishers.headless.cmp.api.b) this.target;
                        observer2.d_3 = obj;
                        observer2.c.i(obj);
                    }
                }
                return;
            case 11:
                runAndRelease();
                return;
            case 12:
                LocationRequestTask locationRequestTask = (LocationRequestTask) this.payload;
                // A cancelled antecedent cancels the result task without ever calling the
                // continuation.
                if (((ConfigTask) locationRequestTask).cancelled) {
                    ((ContinuationTask) this.target).resultTask.cancelTask();
                    return;
                }
                Object then;
                try {
                    // RuntimeExecutionException, which the tasks library uses to wrap a failed
                    // task's cause, is unwrapped so the result task fails with the original
                    // exception whenever that cause is an Exception.
                    then = ((ContinuationTask) this.target).continuation.then(locationRequestTask);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationTask) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationTask) this.target).resultTask.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((ContinuationTask) this.target).resultTask.setException(e2);
                    return;
                }
                ((ContinuationTask) this.target).resultTask.setResult(then);
                return;
            case 13:
                ContinuationTask continuationTask = (ContinuationTask) this.target;
                LocationRequestTask locationRequestTask2;
                try {
                    // The continuation returns another task, and the result task finishes only
                    // when that inner task does; no cancellation check is made first, so a
                    // cancelled antecedent reaches the continuation like any other.
                    locationRequestTask2 = (LocationRequestTask) continuationTask.continuation.then((LocationRequestTask) this.payload);
                } catch (RuntimeExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        continuationTask.resultTask.setException((Exception) e3.getCause());
                        return;
                    } else {
                        continuationTask.resultTask.setException(e3);
                        return;
                    }
                } catch (Exception e4) {
                    continuationTask.resultTask.setException(e4);
                    return;
                }
                // A null inner task is turned into a NullPointerException failure, since there
                // would be nothing to attach listeners to.
                if (locationRequestTask2 == null) {
                    continuationTask.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Attaching all three listeners with the direct executor makes the continuation
                // object report the inner task's success, failure or completion on whichever
                // thread finishes that task.
                TaskExecutor taskExecutor = TaskExecutors.directExecutor;
                locationRequestTask2.addOnSuccessListener(taskExecutor, continuationTask);
                locationRequestTask2.addOnFailureListener(taskExecutor, continuationTask);
                locationRequestTask2.addOnCompleteListener(taskExecutor, continuationTask);
                return;
            case 14:
                deliverComplete();
                return;
            case 15:
                deliverFailure();
                return;
            case 16:
                deliverSuccess();
                return;
            case 17:
                TaskCompletion taskCompletion = (TaskCompletion) this.target;
                ConfigTask resolve;
                try {
                    // getResult on a failed antecedent throws RuntimeExecutionException, which the
                    // first catch unwraps into onFailure with the original cause.
                    resolve = ((ResultContinuation) taskCompletion.lock).resolve(((LocationRequestTask) this.payload).getResult());
                } catch (RuntimeExecutionException e5) {
                    if (e5.getCause() instanceof Exception) {
                        taskCompletion.onFailure((Exception) e5.getCause());
                        return;
                    } else {
                        taskCompletion.onFailure(e5);
                        return;
                    }
                } catch (CancellationException unused) {
                    // A CancellationException from resolving cancels the completion instead of
                    // failing it.
                    taskCompletion.cancel();
                    return;
                } catch (Exception e6) {
                    taskCompletion.onFailure(e6);
                    return;
                }
                // A null task from resolve fails with NullPointerException; otherwise the
                // completion follows the returned task through the three listeners below.
                if (resolve == null) {
                    taskCompletion.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                TaskExecutor taskExecutor2 = TaskExecutors.directExecutor;
                resolve.addOnSuccessListener(taskExecutor2, taskCompletion);
                resolve.addOnFailureListener(taskExecutor2, taskCompletion);
                resolve.addOnCompleteListener(taskExecutor2, taskCompletion);
                return;
            case 18:
                ConfigTask configTask = (ConfigTask) this.payload;
                try {
                    // The callable's return value becomes the task result, and any throwable ends
                    // the task with an exception instead of escaping into the executor thread.
                    configTask.setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e7) {
                    configTask.setException(e7);
                    return;
                } catch (Throwable th4) {
                    // Errors and other non-Exception throwables are wrapped in RuntimeException
                    // because setException takes an Exception.
                    configTask.setException(new RuntimeException(th4));
                    return;
                }
            case 19:
                ((DialogScreen) ((DialogHolder) this.payload).owner).dialog.getWindow().setBackgroundDrawable((BitmapDrawable) this.target);
                return;
            case 20:
                handleServiceConnected();
                return;
            case 21:
                handleRequestTimeout();
                return;
            case 22:
                BridgeSession bridgeSession = (BridgeSession) this.payload;
                ScriptMessage scriptMessage = (ScriptMessage) this.target;
                String tag = LogTags.TAG;
                BridgeContext bridgeContext = (BridgeContext) bridgeSession.bridgeContext;
                // Null check on the bridge context before it is used.
                bridgeContext.getClass();
                // The script message is wrapped in a task and handed to the inbound queue.
                InboundMessageTask inboundMessageTask = new InboundMessageTask(scriptMessage, 16);
                InboundQueue inboundQueue = bridgeContext.core.inboundQueue;
                inboundQueue.add(25, inboundMessageTask);
                // flush is called right after add, on this same thread.
                inboundQueue.flush();
                return;
            case 23:
                sendPendingTask();
                return;
            case 24:
                BridgeSession bridgeSession2 = (BridgeSession) this.payload;
                PendingEvent pendingEvent = (PendingEvent) this.target;
                bridgeSession2.getClass();
                String tag2 = LogTags.TAG;
                ((BridgeContext) bridgeSession2.bridgeContext).core.pendingQueue.enqueuePending(pendingEvent);
                return;
            case 25:
                // put may block this thread until the queue accepts the task.
                try {
                    ((FetchQueue) this.target).queue.put((FetchTask) this.payload);
                    return;
                } catch (InterruptedException unused2) {
                    // On interrupt the task is not queued and the thread's interrupt status is
                    // restored, so code further up can still see the interrupt.
                    Thread.currentThread().interrupt();
                    return;
                }
            case 26:
                fetchContentOnUiThread();
                return;
            case 27:
                // Cancellation only goes one way: a cancelled payload cancels the target future
                // and may interrupt it, while a payload that is not cancelled leaves the target
                // alone.
                if (((CancellableFuture) this.payload).isCancelled()) {
                    ((Future) this.target).cancel(true);
                    return;
                }
                return;
            case 28:
                BoolFlagKey boolFlagKey = AdConfig.CLEARCUT_ENABLED;
                // The remote logger is only loaded when this setting is on; otherwise the holder
                // is left as it was.
                boolean clearcutEnabled = (Boolean) AdsSingletons.INSTANCE.settingsStore.get(boolFlagKey);
                Context clearcutContext = (Context) this.target;
                PlayerWrapper clearcutHolder = (PlayerWrapper) this.payload;
                if (clearcutEnabled) {
                    try {
                        try {
                            // Any exception from looking up or instantiating the remote module is
                            // rethrown as zzr, which the outer catch turns into an info log.
                            IBinder iBinder = (IBinder) IFrameModuleMapper.getRemoteCreator(clearcutContext).instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                            int i2 = ClearcutTags.version;
                            if (iBinder != null) {
                                // A binder whose local interface already matches, in the same
                                // process, is used directly; otherwise calls go through the proxy
                                // under the same interface name.
                                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                                if (localInterface instanceof ClearcutInterface) {
                                    obj = (ClearcutInterface) localInterface;
                                } else {
                                    obj = new ClearcutProxy(iBinder, "com.google.android.gms.ads.clearcut.IClearcut", 0);
                                }
                            }
                        } catch (Exception e8) {
                            throw new zzr(e8);
                        }
                        // When instantiate returned null, obj stays null, and the call on the next
                        // line throws NullPointerException, which the catch below handles, so flag
                        // is never set.
                        clearcutHolder.first = obj;
                        ((ClearcutProxy) ((ClearcutInterface) clearcutHolder.first)).sendLogEvent(new ObjectWrapperImpl(clearcutContext));
                        // flag is set only after the log event has been sent without an exception.
                        clearcutHolder.flag = true;
                        return;
                    } catch (zzr | RemoteException | NullPointerException unused3) {
                        LogTree.info("Cannot dynamite load clearcut");
                    }
                }
                return;
            default:
                // With no matching case, builds a hidden web view engine, registers its message
                // handlers, starts loading the script and arms a load timeout, all sharing one
                // start time and one list.
                JavascriptEngineFactory javascriptEngineFactory = (JavascriptEngineFactory) this.target;
                WebViewRequest webViewRequest = (WebViewRequest) this.payload;
                AdServices.services.clock.getClass();
                // Wall-clock start time; the same value goes to the load result, the /jsLoaded
                // handler and the timeout runnable so each measures from the same moment.
                long currentTimeMillis = System.currentTimeMillis();
                ArrayList arrayList = new ArrayList();
                JavascriptEngine javascriptEngine;
                try {
                    DebugLog.log("loadJavascriptEngine > Before createJavascriptEngine");
                    Context context = (Context) webViewRequest.context;
                    VersionInfoParcel versionInfoParcel = (VersionInfoParcel) webViewRequest.versionInfo;
                    // The web view is created at zero size and marked setWillNotDraw(true), so it
                    // runs scripts without drawing anything.
                    javascriptEngine = new JavascriptEngine();
                    (javascriptEngine.webView = AdWebViewFactory.create(context, new AdSizeSpec(0, 0, 0), "", false, false, null, null, versionInfoParcel, null, null, new NoopAdListener(), null, null, null, null, null)).getView().setWillNotDraw(true);
                    DebugLog.log("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable th5) {
                    // Creation failure is reported one of three ways, chosen by two settings: with
                    // the report flag on, only reportError is called; otherwise a warning or an
                    // error is logged and notifyFailure tells the factory.
                    int i3 = DebugLog.version;
                    LogTree.error("Error creating webview.", th5);
                    BoolFlagKey boolFlagKey2 = AdConfig.WEBVIEW_FAIL_REPORT;
                    AdsSingletons adsSingletons = AdsSingletons.INSTANCE;
                    if (((Boolean) adsSingletons.settingsStore.get(boolFlagKey2)).booleanValue()) {
                        javascriptEngineFactory.reportError("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", th5);
                        return;
                    } else if (((Boolean) adsSingletons.settingsStore.get(AdConfig.WEBVIEW_FAIL_LOG)).booleanValue()) {
                        AdServices.services.errorReporter.warn("SdkJavascriptFactory.loadJavascriptEngine", th5);
                        javascriptEngineFactory.notifyFailure();
                        return;
                    } else {
                        AdServices.services.errorReporter.error("SdkJavascriptFactory.loadJavascriptEngine", th5);
                        javascriptEngineFactory.notifyFailure();
                        return;
                    }
                }
                DebugLog.log("loadJavascriptEngine > Before setting new engine loaded listener");
                // The result holds the request, the shared list, the start time, the factory as
                // listener and the engine, and it is what the engine's loaded callback receives.
                EngineLoadResult engineLoadResult = new EngineLoadResult();
                engineLoadResult.request = webViewRequest;
                engineLoadResult.pendingRefs = arrayList;
                engineLoadResult.startTime = currentTimeMillis;
                engineLoadResult.listener = javascriptEngineFactory;
                engineLoadResult.engine = javascriptEngine;
                AdWebView adWebView = javascriptEngine.webView;
                // The loaded callback can only be attached when the engine has a web view.
                if (adWebView != null) {
                    adWebView.getCallbacks().onLoadedListener = new SignalHolder(engineLoadResult, 11);
                }
                DebugLog.log("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                JsLoadedHandler jsLoadedHandler = new JsLoadedHandler(webViewRequest, currentTimeMillis, javascriptEngineFactory, javascriptEngine);
                javascriptEngine.registerHandler("/jsLoaded", jsLoadedHandler);
                // The wrapper is made first and filled afterwards because the reload handler takes
                // the wrapper in its constructor, so the handler ends up able to reach itself
                // through it.
                TargetWrapper targetWrapper = new TargetWrapper();
                RequestReloadHandler requestReloadHandler = new RequestReloadHandler(webViewRequest, javascriptEngine, targetWrapper);
                targetWrapper.target = requestReloadHandler;
                DebugLog.log("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                // /requestReload is registered when the feature flag is off, or when the app's
                // package name equals the fixed one given here.
                if (!((Boolean) FeatureFlags.ENABLE_REQUEST_RELOAD.get()).booleanValue() || TextUtils.equals(((Context) webViewRequest.context).getPackageName(), "com.google.android.gms")) {
                    javascriptEngine.registerHandler("/requestReload", requestReloadHandler);
                }
                // The script path decides how loading happens: a path ending in ".js", HTML that
                // starts with "<html>", or anything else, which goes to the loader unchanged in
                // mode 2.
                String str3 = (String) webViewRequest.jsPath;
                DebugLog.log("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(str3)));
                if (str3.endsWith(".js")) {
                    DebugLog.log("loadJavascriptEngine > Before newEngine.loadJavascript");
                    DebugLog.log("loadJavascript on adWebView from path: ".concat(str3));
                    // A .js path is wrapped in a minimal page whose only content is a script tag,
                    // so "a/b.js" becomes a document with src="a/b.js" in its head.
                    String concat = "<!DOCTYPE html><html><head><script src=\"".concat(str3).concat("\"></script></head><body></body></html>");
                    // Loading is posted to the main thread instead of being done here.
                    JavascriptEngine.runOnMainThread(new ScriptLoader(javascriptEngine, concat, 0));
                    DebugLog.log("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (str3.startsWith("<html>")) {
                    DebugLog.log("loadJavascriptEngine > Before newEngine.loadHtml");
                    DebugLog.log("loadHtml on adWebView from html");
                    JavascriptEngine.runOnMainThread(new ScriptLoader(javascriptEngine, str3, 1));
                    DebugLog.log("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    DebugLog.log("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    DebugLog.log("loadHtmlWrapper on adWebView from path: ".concat(str3));
                    JavascriptEngine.runOnMainThread(new ScriptLoader(javascriptEngine, str3, 2));
                    DebugLog.log("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }
                DebugLog.log("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                Handler uiHandler = AdTimers.uiHandler;
                // The timeout runnable shares the engine, the list and the start time, and fires
                // on the UI handler after the delay in milliseconds read from settings.
                uiHandler.postDelayed(new LoadTimeoutRunnable(webViewRequest, javascriptEngineFactory, javascriptEngine, arrayList, currentTimeMillis, 0), ((Integer) AdsSingletons.INSTANCE.settingsStore.get(AdConfig.JS_LOAD_DELAY_MS)).intValue());
                return;
        }
    }

    private final void sendPendingTask() {
        // Takes the bridge session from payload and the pending task from target, then logs one
        // event for that task through the session's event logger.
        BridgeSession bridgeSession = (BridgeSession) this.payload;
        PendingTask pendingTask = (PendingTask) this.target;
        // Empty block: only acquires and releases the task's monitor.
        synchronized (pendingTask) {
        }
        // Entering and leaving the monitor above means writes that another thread made while
        // holding the task's lock are visible to this thread from here on.
        String tag = LogTags.TAG;
        EventLogger eventLogger = ((BridgeContext) bridgeSession.bridgeContext).core.eventLogger;
        // The record is created from the logger's own event context, then logged with code 1020
        // together with a runnable that carries both the record and the pending task.
        EventRecord eventRecord = eventLogger.newRecord((EventContext) eventLogger.config.eventContext);
        eventLogger.log(eventRecord, 1020, new PendingEventRunnable(eventRecord, pendingTask, 12));
    }
}
