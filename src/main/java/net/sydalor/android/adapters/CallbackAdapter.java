/*
 * Bundles many small callbacks into one class: each instance carries a kind code plus two untyped
 * objects, and whichever interface method the caller invokes casts those objects to the types it
 * needs. Only create, accept, execute, invoke and then branch on kind; every other method ignores
 * it and assumes a fixed pairing of target and argument types, so a mismatched pairing fails with
 * ClassCastException at call time. The covered work spans player analytics and ad-loader dispatch,
 * event-store loading and cleanup, background task launch, connectivity broadcasts, credential
 * failures, remote-config fetch bookkeeping and its streaming connection, and login result
 * routing. Instances hold no mutable state of their own; any shared state lives in the target
 * objects, and several methods lock on those objects before touching it.
 */
package net.sydalor.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.util.Log;
import android.util.Pair;

import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.work.DirectExecutor;

import com.facebook.internal.CallbackManagerImpl$RequestCodeOffset;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.c1;
import io.reactivex.o;
import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sydalor.android.state3.ComposeLambdaAction;
import net.sydalor.android.article.ComponentCreator;
import net.sydalor.android.callbacks.BooleanCallback;
import net.sydalor.android.config.ConfigSource;
import net.sydalor.android.controllers.CredentialControllerBase;
import net.sydalor.android.credentials.CredentialHandler;
import net.sydalor.android.credentials.CredentialTask;
import net.sydalor.android.eventstore.EventBatchLimit;
import net.sydalor.android.eventstore.EventMetadata;
import net.sydalor.android.eventstore.EventRecord;
import net.sydalor.android.eventstore.EventStore;
import net.sydalor.android.eventstore.EventStoreHolder;
import net.sydalor.android.eventstore.StoreFunction;
import net.sydalor.android.execution.ExecutorTask;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.futures.ListenableFuture2;
import net.sydalor.android.futures.TaskRequest;
import net.sydalor.android.futures.Worker;
import net.sydalor.android.hosts.ActivityHost;
import net.sydalor.android.injection.Container;
import kotlin.Unit;
import net.sydalor.android.login.LoginHandler;
import net.sydalor.android.metrics.FunctionAdapter;
import net.sydalor.android.network2.ConnectivityProvider;
import net.sydalor.android.network2.HttpErrorReporter;
import net.sydalor.android.network2.ReceiverUnregisterer;
import net.sydalor.android.playback.AdPlaybackState;
import net.sydalor.android.playback.AdsLoaderState;
import net.sydalor.android.playback.DecoderCounters;
import net.sydalor.android.playback.LoadEventInfo2;
import net.sydalor.android.playback.MediaLoadData2;
import net.sydalor.android.playback.Metadata2;
import net.sydalor.android.playback.Metadata3;
import net.sydalor.android.playback.SeekParameters;
import net.sydalor.android.playerutil.EventAction;
import net.sydalor.android.playerutil.ItemConsumer;
import net.sydalor.android.proto.ContextHolder;
import net.sydalor.android.receivers.ConnectivityReceiver;
import net.sydalor.android.registry.CallbackRegistry;
import net.sydalor.android.registry.ResultCallback;
import net.sydalor.android.remoteconfig.FetchResult;
import net.sydalor.android.remoteconfig.FetchSnapshot;
import net.sydalor.android.remoteconfig.RealtimeConnection;
import net.sydalor.android.remoteconfig.RemoteConfigFetcher;
import net.sydalor.android.remoteconfig.RemoteConfigStore;
import net.sydalor.android.requests.RequestFactory;
import net.sydalor.android.result.Listener;
import net.sydalor.android.result.ResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.signin.SignInUtils;
import net.sydalor.android.state2.LegacyStateMigrator;
import net.sydalor.android.subtitles.Cues;
import net.sydalor.android.sync.GuardedBlock;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.tasks.ConfigTask;
import net.sydalor.android.tasks.FailureListener;
import net.sydalor.android.tasks.FlowCollector;
import net.sydalor.android.tasks.FlowUtils;
import net.sydalor.android.tasks.LocationRequestTask;
import net.sydalor.android.tasks.TaskContinuation;
import net.sydalor.android.trackgroups.TrackGroupArray2;
import net.sydalor.android.trackselection.TrackPicker;
import net.sydalor.android.trackselection.TrackPicker.MediaSourceFactory;
import net.sydalor.android.version.LibraryVersion;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour a given instance performs.
 */
public final class CallbackAdapter implements EventAction, FailureListener, GuardedBlock, StoreFunction, ItemConsumer, ComponentCreator, Worker, o, SingleTransformer, TrackPicker.TrackEntry.Factory, FlowCollector, TaskContinuation, io.reactivex.functions.a, Listener {
    /**
     * Chooses the branch in the methods that switch on it; the other methods ignore it, so its
     * value matters only for create, accept, execute, invoke and then.
     */
    public final int kind;
    /**
     * Receiver-side object for the selected behaviour; each method casts it to a different type,
     * so it must match the interface method that will actually be invoked.
     */
    public final Object target;
    /**
     * Second payload paired with target; its expected type likewise depends on the method and,
     * where there is a switch, on kind.
     */
    public final Object argument;

    /**
     * General constructor; nothing is validated here, so a wrong kind/type combination surfaces
     * only when the matching callback runs.
     */
    public CallbackAdapter(int kind, Object argument0, Object argument1) {
        this.kind = kind;
        this.target = argument0;
        this.argument = argument1;
    }

    /**
     * Kind 20 builds entries from a language string held in argument; every other kind treats
     * argument as an int[] and builds from it instead, in both cases passing the factory from
     * target along with the caller's renderer index, track groups and support flags.
     */
    @Override
    public final List create(int rendererIndex, TrackGroupArray2 trackGroup, int[] supports) {
        switch (this.kind) {
            case 20:
                return TrackPicker.createForLanguage((MediaSourceFactory) this.target, (String) this.argument, rendererIndex, trackGroup, supports);
            default:
                return TrackPicker.createForSupports((MediaSourceFactory) this.target, (int[]) this.argument, rendererIndex, trackGroup, supports);
        }
    }

    /**
     * Kind 14 forwards target, the raw argument and the listener to HlsInterstitialsAdsLoader.a;
     * any other kind casts them to AdsMediaSource and AdPlaybackState and calls
     * HlsInterstitialsAdsLoader.b instead.
     */
    @Override
    public final void accept(Object it) {
        switch (this.kind) {
            case 14:
                HlsInterstitialsAdsLoader.a((AdsLoaderState) this.target, this.argument, (HlsInterstitialsAdsLoader.Listener) it);
                return;
            default:
                HlsInterstitialsAdsLoader.b((AdsMediaSource) this.target, (AdPlaybackState) this.argument, (HlsInterstitialsAdsLoader.Listener) it);
                return;
        }
    }

    /**
     * Loads one batch of events, then attaches their stored metadata. The database arrives as the
     * function argument, while the store and query come from target and argument, so this only
     * works as a StoreFunction run against an open SQLiteDatabase.
     */
    @Override
    public final Object apply(Object object) {
        EventStore eventStore = (EventStore) this.target;
        EventQuery eventQuery = (EventQuery) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) object;
        EventBatchLimit eventBatchLimit = eventStore.batchLimit;
        // The query's own priority is read first and may take the whole batch on its own.
        ArrayList events = eventStore.loadEvents(database, eventQuery, eventBatchLimit.maxBatchSize);
        // Other priorities then top up the remaining room, in the order Priority.values() lists
        // them; for example, with maxBatchSize 100 and 60 events already loaded, the next priority
        // is asked for at most 40.
        for (Priority priority : Priority.values()) {
            // The query's own priority is skipped here because it was already loaded above; the
            // room check only runs for the other priorities.
            boolean otherPriority = priority != eventQuery.priority;
            int size = eventBatchLimit.maxBatchSize - events.size();
            if (otherPriority) {
                // Once the batch is full the loop stops, so later priorities are not queried at
                // all.
                if (size <= 0) {
                    break;
                }
                events.addAll(eventStore.loadEvents(database, eventQuery.withPriority(priority), size));
            }
        }
        HashMap map = new HashMap();
        // Builds a comma-separated id list such as "event_id IN (3,7,9)"; with no events it
        // becomes "event_id IN ()", which SQLite accepts and which matches no rows.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((EventRecord) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Groups metadata rows by event id, creating each id's set on first sight, so one
            // query serves the whole batch.
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set<EventMetadata> metadata = (Set) map.get(Long.valueOf(eventId));
                if (metadata == null) {
                    metadata = new HashSet<>();
                    map.put(Long.valueOf(eventId), metadata);
                }
                metadata.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        // A ListIterator is used so records can be replaced in place, keeping the batch order
        // built above.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            EventRecord eventRecord = (EventRecord) listIterator.next();
            long id = eventRecord.id;
            // Events with no metadata rows are left as loaded.
            if (map.containsKey(Long.valueOf(id))) {
                com.lansano.otpublishers.headless.cmp.consent.a builder = eventRecord.consentData.toBuilder();
                // Each stored name/value pair is passed to builder.i, and the result of
                // builder.j() becomes the consent data of a new record that keeps the original id
                // and query.
                for (EventMetadata it : (Set<EventMetadata>) map.get(Long.valueOf(id))) {
                    builder.i(it.name, it.value);
                }
                EventQuery eventQuery2 = eventRecord.query;
                ConsentData consentData = builder.j();
                EventRecord eventRecord2 = new EventRecord(id, eventQuery2, consentData);
                listIterator.set(eventRecord2);
            }
        }
        return events;
    }

    /**
     * Starts the block on the given executor and returns Unit right away, without waiting for the
     * work.
     */
    @Override
    public final Object attach(TaskRequest taskRequest) {
        Executor taskExecutor = (Executor) this.target;
        Lambda block = (Lambda) this.argument;
        // This single flag goes to both the future's listener and the ExecutorTask, so the two
        // share it.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        ListenableFuture2 listenableFuture2 = taskRequest.future;
        DirectExecutor listener = DirectExecutor.INSTANCE;
        BooleanCallback callback = new BooleanCallback(atomicBoolean, 1);
        // A request without a future gets no listener, leaving the flag to the ExecutorTask alone.
        if (listenableFuture2 != null) {
            // DirectExecutor.INSTANCE runs the listener on whatever thread completes the future,
            // with no extra hop.
            listenableFuture2.addListener(callback, listener);
        }
        taskExecutor.execute(new ExecutorTask(atomicBoolean, taskRequest, (Function0) block));
        return Unit.INSTANCE;
    }

    /**
     * Wires connectivity broadcasts into the emitter. The receiver is built around the provider
     * and emitter, and it is registered before being wrapped so the ReceiverUnregisterer gets the
     * same instance that was registered.
     */
    @Override
    public final void c(c1 emitter) {
        ConnectivityProvider connectivityProvider = (ConnectivityProvider) this.target;
        Context context = (Context) this.argument;
        ConnectivityReceiver networkChangeReceiver = new ConnectivityReceiver(connectivityProvider, emitter);
        context.registerReceiver(networkChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        ReceiverUnregisterer receiverUnregisterer = new ReceiverUnregisterer(context, networkChangeReceiver, connectivityProvider);
        // Hands the ReceiverUnregisterer wrapper to the emitter through DisposableHelper.set,
        // tying the receiver's cleanup to the emitter's disposable.
        DisposableHelper.set(emitter, new io.reactivex.disposables.c(receiverUnregisterer, 1));
        // The current status, read straight from the connectivity manager, is passed to emitter.b
        // only when emitter.a() returns false, so the first value does not wait for a broadcast.
        if (!emitter.a()) {
            emitter.b(ConnectivityProvider.getConnectivityStatus(connectivityProvider.connectivityManager));
        }
    }

    /**
     * Wraps the upstream Single: the reporter and the function from argument go into a
     * ComposeLambdaAction of kind 20, that action is wrapped in a FunctionAdapter of kind 21, and
     * the result is passed with the upstream to io.reactivex.internal.operators.single.d.
     */
    @Override
    public final SingleSource apply(Single complete) {
        HttpErrorReporter httpErrorReporter = (HttpErrorReporter) this.target;
        Function0 function0 = (Function0) this.argument;
        ComposeLambdaAction composeLambdaAction = new ComposeLambdaAction(20, httpErrorReporter, function0);
        FunctionAdapter predicate = new FunctionAdapter(composeLambdaAction, 21);
        return new io.reactivex.internal.operators.single.d(complete, predicate, 0);
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            // Kind 11 deletes the given event ids from the events table and returns null.
            case 11:
                ContextHolder contextHolder = (ContextHolder) this.target;
                Iterable iterable = (Iterable) this.argument;
                EventStore eventStore = (EventStore) contextHolder.eventStore;
                // With no ids there is nothing to delete, so no statement is compiled or run.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                // Any other kind reads argument as a map from a String key to an Integer count and
                // records each count as dropped events with reason INVALID_PAYLOD.
                ContextHolder contextHolder2 = (ContextHolder) this.target;
                for (Map.Entry it : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    EventStoreHolder eventStoreHolder = (EventStoreHolder) contextHolder2.eventStoreHolder;
                    // The Integer count is widened to long to fit recordDroppedEvent.
                    long count = ((Integer) it.getValue()).intValue();
                    ((EventStore) eventStoreHolder).recordDroppedEvent(count, LogEventDropped$Reason.INVALID_PAYLOD, (String) it.getKey());
                }
                return null;
        }
    }

    /**
     * Produces a LibraryVersion named by target, whose value is chosen by the ConfigSource kind;
     * the value stays an empty string whenever the lookup gives nothing.
     */
    @Override
    public final Object createComponent(Container container) {
        String libraryName = (String) this.target;
        ConfigSource configSource = (ConfigSource) this.argument;
        Context context = (Context) container.get(Context.class);
        String value = "";
        switch (configSource.kind) {
            case 2:
                // Kind 2 reports the app's targetSdkVersion; a missing ApplicationInfo leaves the
                // value empty.
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    value = String.valueOf(applicationInfo.targetSdkVersion);
                }
                return new LibraryVersion(libraryName, value);
            case 3:
                // Kind 3 reports minSdkVersion in the same way.
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                if (applicationInfo2 != null) {
                    value = String.valueOf(applicationInfo2.minSdkVersion);
                }
                return new LibraryVersion(libraryName, value);
            case 4:
                // Kind 4 checks the form-factor features in a fixed order and stops at the first
                // match, so a device declaring both television and watch reports "tv"; a device
                // with none of the four keeps the empty value.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    value = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    value = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    value = "auto";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    value = "embedded";
                }
                return new LibraryVersion(libraryName, value);
            default:
                // Every other kind looks up the installer package, which may be null, for example
                // for sideloaded installs; only a non-null name is passed through
                // FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    value = FirebaseCommonRegistrar.a(installerPackageName);
                }
                return new LibraryVersion(libraryName, value);
        }
    }

    /**
     * Forwards one analytics event to a listener: kinds 0 to 7 each call their own
     * DefaultAnalyticsCollector helper with the event time from target and a differently typed
     * argument, and any other kind treats argument as Cues.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.target, (LoadEventInfo2) this.argument, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) this.target, (DecoderCounters) this.argument, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.target, (Metadata2) this.argument, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.target, (MediaLoadData2) this.argument, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.target, (KeyRequestInfo) this.argument, (AnalyticsListener) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.target, (List) this.argument, (AnalyticsListener) obj);
                return;
            case 6:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) this.target, (SeekParameters) this.argument, (AnalyticsListener) obj);
                return;
            case 7:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) this.target, (Metadata3) this.argument, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.target, (Cues) this.argument, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Turns a sign-in failure into a GetCredentialException and reports it on the handler's
     * executor, unless the request was cancelled.
     */
    @Override
    public final void onFailure(Exception exc) {
        String str;
        GetCredentialException interruptedException;
        CredentialHandler credentialHandler = (CredentialHandler) this.target;
        CancellationSignal cancellationSignal = (CancellationSignal) this.argument;
        // An ApiException whose status code, read through its b field, appears in the interrupted
        // set maps to the interrupted tag; every other failure, including exceptions that are not
        // ApiException, maps to the no-credentials tag.
        if ((exc instanceof ApiException) && CredentialControllerBase.interruptedStatusCodes.contains(Integer.valueOf(((ApiException) exc).b.getStatusCode()))) {
            str = "GET_INTERRUPTED";
        } else {
            str = "GET_NO_CREDENTIALS";
        }
        String message = StringUtils.withExceptionMessage(exc, new StringBuilder("During begin sign in, failure response from one tap: "));
        // A String switch: each case confirms the match with equals, so a hash hit whose text does
        // not match, or any unrecognised tag, yields GetCredentialUnknownException.
        switch (str.hashCode()) {
            case -1567968963:
                if (!str.equals("GET_CANCELED_TAG")) {
                    interruptedException = new GetCredentialUnknownException(message);
                    break;
                } else {
                    interruptedException = new GetCredentialCancellationException(message);
                    break;
                }
            case -154594663:
                if (str.equals("GET_INTERRUPTED")) {
                    interruptedException = new GetCredentialInterruptedException(message);
                    break;
                } else {
                    interruptedException = new GetCredentialUnknownException(message);
                    break;
                }
            case 1996705159:
                if (str.equals("GET_NO_CREDENTIALS")) {
                    interruptedException = new NoCredentialException(message);
                    break;
                } else {
                    interruptedException = new GetCredentialUnknownException(message);
                    break;
                }
            default:
                interruptedException = new GetCredentialUnknownException(message);
                break;
        }
        // If the signal reports cancellation, nothing is posted and the failure is dropped.
        if (!SignInUtils.isCancelled(cancellationSignal)) {
            credentialHandler.getExecutor().execute(new CredentialTask(credentialHandler, interruptedException, 0));
        }
    }

    /**
     * Clears the stored migration pair, but only while it still belongs to the given token.
     */
    @Override
    public final void run() {
        LegacyStateMigrator migrator = (LegacyStateMigrator) this.target;
        String abTestRefreshToken = (String) this.argument;
        // Holding the repository's lock makes the check and the clear one step, so no other holder
        // of that lock can replace the pair in between.
        synchronized (migrator.migratedLegacyStateRepository) {
            kotlin.Pair pair2 = (kotlin.Pair) migrator.migratedLegacyStateRepository.get();
            // Intrinsics.areEqual is null-safe, so with no stored pair and a null token both sides
            // are null and the (already empty) slot is set to null again; with a pair whose second
            // is "t1" and a token "t2", nothing changes.
            if (Intrinsics.areEqual(pair2 != null ? (String) pair2.getSecond() : null, abTestRefreshToken)) {
                migrator.migratedLegacyStateRepository.set(null);
            }
        }
    }

    @Override
    public final Object then(LocationRequestTask task) {
        switch (this.kind) {
            // Kind 23 writes the outcome of a fetch and returns the same task, so later steps in
            // the chain still see the original result.
            case 23:
                RemoteConfigFetcher fetcher = (RemoteConfigFetcher) this.target;
                Date fetchTime = (Date) this.argument;
                if (task.isSuccessful()) {
                    RemoteConfigStore remoteConfigStore = fetcher.store;
                    synchronized (remoteConfigStore.lock) {
                        // Success stores status -1 together with the fetch time from argument,
                        // written under the store's lock.
                        remoteConfigStore.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        // A throttled failure stores status 2, any other exception stores 1, and a
                        // failure with a null exception writes nothing.
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            RemoteConfigStore remoteConfigStore2 = fetcher.store;
                            synchronized (remoteConfigStore2.lock) {
                                remoteConfigStore2.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            RemoteConfigStore remoteConfigStore3 = fetcher.store;
                            synchronized (remoteConfigStore3.lock) {
                                remoteConfigStore3.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
            case 24:
                // Kind 24 continues the fetch with a zero value and the map held in argument.
                return ((RemoteConfigFetcher) this.target).continueFetch(task, 0L, (HashMap) this.argument);
            default:
                // Any other kind handles one streaming connection attempt: it opens the stream on
                // success, then always closes streams, clears the connecting flag, decides on
                // retry or backoff, and drops the connection and session.
                RealtimeConnection realtimeConnection = (RealtimeConnection) this.target;
                ConfigTask configTask = (ConfigTask) this.argument;
                Integer statusCode = null;
                InputStream inputStream = null;
                InputStream inputStream2 = null;
                try {
                    try {
                        // A failed task is rethrown as an IOException so it reaches the same
                        // handler as a failure while reading the connection.
                        if (configTask.isSuccessful()) {
                            realtimeConnection.connection = (HttpURLConnection) configTask.getResult();
                            inputStream = realtimeConnection.connection.getInputStream();
                            inputStream2 = realtimeConnection.connection.getErrorStream();
                            int responseCode = realtimeConnection.connection.getResponseCode();
                            statusCode = Integer.valueOf(responseCode);
                            // Only a 200 response sets state 8, dispatches the connected event and
                            // opens a session that it then listens on; other codes fall through to
                            // the retry logic with their status recorded.
                            if (responseCode == 200) {
                                synchronized (realtimeConnection) {
                                    realtimeConnection.state = 8;
                                }
                                realtimeConnection.handler.dispatch(0, RemoteConfigStore.connectedEvent);
                                (realtimeConnection.session = realtimeConnection.openSession(realtimeConnection.connection)).listen();
                            }
                        } else {
                            throw new IOException(configTask.getException());
                        }
                    } catch (IOException e) {
                        // While the connection is still wanted the error is only logged, and the
                        // retry decision below runs; once stopped, state is set to 8 instead.
                        if (!realtimeConnection.stopped) {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        } else {
                            synchronized (realtimeConnection) {
                                realtimeConnection.state = 8;
                            }
                        }
                    }
                } catch (Throwable th) {
                    realtimeConnection.closeStreams(inputStream, inputStream2);
                    synchronized (realtimeConnection) {
                        realtimeConnection.connecting = false;
                    }
                    boolean retryable2 = !realtimeConnection.stopped && (statusCode == null || RealtimeConnection.isRetryableStatus(statusCode.intValue()));
                    if (retryable2) {
                        realtimeConnection.updateBackoffTime(new Date(System.currentTimeMillis()));
                    }
                    if (retryable2 || (statusCode != null && statusCode.intValue() == 200)) {
                        realtimeConnection.retryConnection();
                    } else if (statusCode != null) {
                        String errorMessage2 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                        if (statusCode.intValue() == 403) {
                            errorMessage2 = RealtimeConnection.readErrorMessage(realtimeConnection.connection.getErrorStream());
                        }
                        FirebaseRemoteConfigException.Code code2 = FirebaseRemoteConfigException.Code.UNKNOWN;
                        new FirebaseRemoteConfigServerException(statusCode.intValue(), errorMessage2, 0);
                        realtimeConnection.scheduleRetry();
                    }
                    throw th;
                }
                // Streams are closed even when they were never opened, since the null locals are
                // passed as they are.
                realtimeConnection.closeStreams(inputStream, inputStream2);
                synchronized (realtimeConnection) {
                    realtimeConnection.connecting = false;
                }
                // Only a connection that is still wanted and failed with a retryable status backs off.
                boolean retryable = !realtimeConnection.stopped && (statusCode == null || RealtimeConnection.isRetryableStatus(statusCode.intValue()));
                if (retryable) {
                    realtimeConnection.updateBackoffTime(new Date(System.currentTimeMillis()));
                }
                // A 200 also leads to a reconnect, since reaching this point after a 200 means the
                // session has returned. For example, a failure before any response while not
                // stopped leaves statusCode null, so it both backs off and reconnects; the same
                // failure after stopping does neither.
                if (retryable || (statusCode != null && statusCode.intValue() == 200)) {
                    realtimeConnection.retryConnection();
                } else if (statusCode != null) {
                    String errorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                    if (statusCode.intValue() == 403) {
                        errorMessage = RealtimeConnection.readErrorMessage(realtimeConnection.connection.getErrorStream());
                    }
                    FirebaseRemoteConfigException.Code code = FirebaseRemoteConfigException.Code.UNKNOWN;
                    new FirebaseRemoteConfigServerException(statusCode.intValue(), errorMessage, 0);
                    realtimeConnection.scheduleRetry();
                }
                // Both references are cleared so the next attempt starts fresh; the returned task
                // is already complete with a null value.
                realtimeConnection.connection = null;
                realtimeConnection.session = null;
                return FlowUtils.forResult(null);
        }
    }

    /**
     * Ignores its input; stores a completed task of the snapshot on the fetch result under that
     * object's lock, then returns a separate completed task with the same snapshot.
     */
    @Override
    public final ConfigTask afterSuccess(Object obj) {
        FetchResult fetchResult = (FetchResult) this.target;
        FetchSnapshot fetchSnapshot = (FetchSnapshot) this.argument;
        synchronized (fetchResult) {
            fetchResult.task = FlowUtils.forResult(fetchSnapshot);
        }
        return FlowUtils.forResult(fetchSnapshot);
    }

    /**
     * Shortcut used with attach: it fixes kind at 17, and the cast means a function that is not a
     * Kotlin Lambda fails here, at construction, rather than when attach runs.
     */
    public CallbackAdapter(Executor executor, Function0 function) {
        this.kind = 17;
        this.target = executor;
        this.argument = (Lambda) function;
    }

    /**
     * Delivers a login activity result, given as a pair of a numeric result code and an Intent, to
     * the callback registered for the Login request code.
     */
    @Override
    public final void onResult(Object obj) {
        LoginHandler loginHandler = (LoginHandler) this.target;
        RequestFactory requestFactory = (RequestFactory) this.argument;
        Pair pair = (Pair) obj;
        ActivityHost callbackManager = (ActivityHost) loginHandler.callbackManager;
        int toRequestCode = CallbackManagerImpl$RequestCodeOffset.Login.toRequestCode();
        Object first = pair.first;
        int resultCode = ((Number) first).intValue();
        Intent data = (Intent) pair.second;
        // The manager's own registry is tried first; only when it has no callback for that code is
        // the static registry read, under its lock. If neither has one, the result is dropped.
        ResultCallback callback = (ResultCallback) ((CallbackRegistry) callbackManager).callbacks.get(toRequestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        } else {
            ResultCallback staticCallback;
            synchronized (CallbackRegistry.staticLock) {
                staticCallback = (ResultCallback) CallbackRegistry.staticCallbacks.get(toRequestCode);
            }
            if (staticCallback != null) {
                staticCallback.onActivityResult(resultCode, data);
            }
        }
        // After dispatch the launcher is unregistered and the reference cleared, so the launcher
        // is released after a single result; a second result finds no launcher and skips this
        // step.
        ResultLauncher launcher = (ResultLauncher) requestFactory.launcher;
        if (launcher != null) {
            launcher.unregister();
        }
        requestFactory.launcher = null;
    }
}
