/*
 * Packs ten unrelated deferred actions into one no-argument function. The step chosen at
 * construction picks the action, and four untyped slots hold the objects that action needs; invoke
 * casts them back to their types. The actions are: routing an item click, batching stored events
 * into a queue, moving a work item into a foreground service, running a store transaction,
 * starting video-ad tracking, loading a player page into a web view, stepping down a bottom sheet,
 * closing a modal, restarting a float animation, and acting on a sheet whose shown flag is off.
 * Callers must put the matching object types in the matching slots for the step, or invoke fails
 * with a ClassCastException.
 */
package net.sydalor.android.callbacks;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import androidx.compose.material3.SheetValue;
import androidx.work.impl.foreground.SystemForegroundService;

import com.torvalix.app.core.android.webview.youtube.YouTubePlayerWebViewClient;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.welredor.android.EventProperties;
import com.welredor.android.common.moshi.DateAdapter;
import com.welredor.android.engine.model.Event;
import com.welredor.android.event.api.model.ClientInfo;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.ads4.ChromeClient;
import net.sydalor.android.animation.AnimatedValue;
import net.sydalor.android.animation.AnimationConfig;
import net.sydalor.android.animation.AnimatedFloatState;
import net.sydalor.android.animation.FloatUtils;
import net.sydalor.android.animation.TargetAnimation;
import net.sydalor.android.animation.ValueConverter;
import net.sydalor.android.bridge.FlowCollectorUtil;
import net.sydalor.android.bridge.WorkGenerationId;
import net.sydalor.android.bridge.WorkSpec;
import androidx.compose.material3.SheetState;
import net.sydalor.android.checks.ViewFinder;
import net.sydalor.android.clientcontext.ClientContextProvider;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.continuations2.DispatchingSuspendLambda;
import net.sydalor.android.continuations3.SuspendTaskContinuation;
import net.sydalor.android.coroutine2.AdTracker;
import net.sydalor.android.coroutine2.EmptyEventListener;
import net.sydalor.android.coroutine2.EventStore;
import net.sydalor.android.coroutine2.LinkHandler;
import net.sydalor.android.coroutine2.TimestampProvider;
import net.sydalor.android.coroutine2.TrackedEventLogMessage;
import net.sydalor.android.coroutine2.TrackerComponents;
import net.sydalor.android.dispatch.SwitchLambda;
import net.sydalor.android.dispatch5.CompletionLambda;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.eventapi.EventQueue;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.eventstore.EventStoreAdapter;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.foreground.ForegroundIntents;
import net.sydalor.android.format.DateFormatter;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.lambdas.TransactionLambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.listeners.ListenerLambda;
import net.sydalor.android.location.DefaultLocation;
import net.sydalor.android.modal.ModalController;
import net.sydalor.android.provider2.PageViewLogger;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.playerevents.PlayerListener;
import net.sydalor.android.readers.HtmlFormatter;
import net.sydalor.android.sheet.SheetLayout;
import net.sydalor.android.sheetlambdas.ExpandLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import net.sydalor.android.tagged.StringUtils;
import kotlin.text.StringsKt;
import net.sydalor.android.time.ZoneProvider;
import net.sydalor.android.time.ZonedTime;
import net.sydalor.android.tracking.MapFunction;
import net.sydalor.android.tracking2.AdProperties;
import net.sydalor.android.tracking2.EventPropertyUtils;
import net.sydalor.android.tracking2.PageProperties;
import net.sydalor.android.uiutil.UiHelper;
import androidx.work.impl.Processor;
import net.sydalor.android.work.RunningWork;
import net.sydalor.android.workers.ForegroundInfo;
import net.sydalor.android.workers.LogHolder;
import net.sydalor.android.workutils.WakeLockFactory;
import net.sydalor.android.workutils.WorkRequest;
import net.sydalor.android.youtube.PlayerCommand;
import net.sydalor.android.youtube.YouTubeWebView;

public final class Dispatcher implements Function0 {
    /**
     * Values 0 to 8 pick a case in invoke, and any other value runs the default branch.
     */
    public final int step;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always sets step 4, the ad-tracking branch, with the slots holding event properties,
     * tracker, page properties and ad properties in that order; the long argument is not stored.
     */
    public Dispatcher(EventProperties eventProperties, AdTracker adTracker, PageProperties pageProperties, long j, AdProperties adProperties) {
        this.step = 4;
        this.first = eventProperties;
        this.second = adTracker;
        this.third = pageProperties;
        this.fourth = adProperties;
    }

    /**
     * General form: the caller gives the step and fills the four slots in the order that the
     * chosen branch casts them.
     */
    public Dispatcher(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.step = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        // Every branch runs inside this try, so any throwable, checked or not, leaves through
        // sneakyThrow unchanged instead of being wrapped.
        try {
            // The step selects which captured action runs.
            switch (step) {
                case 0: {
                    // Step 0 hands the click to ItemClickHandler and passes the same content item
                    // as both the first and the last argument.
                    KitchenSinkData data = (KitchenSinkData) this.first;
                    ItemClickHandler.handleClick(data, (AnalyticsDispatcher) this.second, (NavigationHelper) this.third,
                            (ArrayList) this.fourth, data);
                    break;
                }
                case 1: {
                    EventQueue queue = (EventQueue) this.first;
                    List entities = (List) this.second;
                    // The third slot is not read in this branch; the fourth carries the session id
                    // stamped on every event of the batch.
                    String sessionId = (String) this.fourth;
                    Iterable iterable = (Iterable) entities;
                    // Capacity is the entity count when the list is a Collection, otherwise 10.
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (EventEntity entity : (Iterable<EventEntity>) iterable) {
                        String name = entity.name;
                        String time = DateAdapter.a.toDateString(entity.time);
                        String viewId = entity.viewId;
                        Map properties = entity.properties;
                        // Each event keeps the entity's name, properties and view id, and its time
                        // is turned into a string by toDateString.
                        list.add(new Event(name, properties, time, sessionId, viewId, null, 32, null));
                    }
                    // The whole batch goes to the queue in one call after all entities are
                    // converted, so an empty entity list still makes one enqueue call with no
                    // events.
                    queue.enqueue(list);
                    break;
                }
                case 2: {
                    WorkRequest updater = (WorkRequest) this.first;
                    UUID id = (UUID) this.second;
                    ForegroundInfo foregroundInfo = (ForegroundInfo) this.third;
                    Context context = (Context) this.fourth;
                    // Step 2 requires the work spec to still exist and not be finished; otherwise
                    // the foreground request is rejected with IllegalStateException before any
                    // state changes.
                    String workSpecId = id.toString();
                    WorkSpec workSpec = updater.workSpecDao.getWorkSpec(workSpecId);
                    if (workSpec == null || workSpec.state.isFinished()) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    Processor processor = updater.processor;
                    // Holding the processor lock makes the move from the enqueued map to the
                    // foreground map atomic for every other user of that lock.
                    synchronized (processor.mLock) {
                        LogHolder.get()
                                .info(Processor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        // Only work still in the enqueued map is moved; if it is absent, no wake
                        // lock, map entry or service start happens, but the notify intent below is
                        // still sent.
                        RunningWork runningWork = (RunningWork) processor.mEnqueuedWorkMap.remove(workSpecId);
                        if (runningWork != null) {
                            // The wake lock is created and acquired only when none is held yet,
                            // and it stays in the processor for later moves.
                            if (processor.mForegroundLock == null) {
                                (processor.mForegroundLock = WakeLockFactory.newWakeLock(processor.mAppContext, "ProcessorForegroundLck")).acquire();
                            }
                            processor.mForegroundWorkMap.put(workSpecId, runningWork);
                            // The start intent carries the running work's generational id together
                            // with the foreground info.
                            Intent intent = ForegroundIntents.createStartForegroundIntent(processor.mAppContext,
                                    LanguageParser.generationalId(runningWork.workSpec), foregroundInfo);
                            processor.mAppContext.startForegroundService(intent);
                        }
                    }
                    WorkGenerationId generationId = LanguageParser.generationalId(workSpec);
                    String tag = ForegroundIntents.TAG;
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    // ACTION_NOTIFY passes the notification id, service type and notification from
                    // the foreground info, tagged with the spec id and generation of the spec
                    // looked up above.
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.mNotificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.mForegroundServiceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.mNotification);
                    intent.putExtra("KEY_WORKSPEC_ID", generationId.workSpecId);
                    intent.putExtra("KEY_GENERATION", generationId.generation);
                    context.startService(intent);
                    // Step 2 returns null, where the other branches return Unit or a provider.
                    return null;
                }
                case 3: {
                    TrackedEventLogMessage store = (TrackedEventLogMessage) this.first;
                    String name = (String) this.second;
                    Integer count = (Integer) this.third;
                    Date date = (Date) this.fourth;
                    // Step 3 wraps the store, name, count and date in a transaction lambda and
                    // runs it against that same store.
                    DefaultLocation.execute(store, new TransactionLambda(store, name, count, date, 9));
                    break;
                }
                case 4: {
                    EventProperties eventProperties = (EventProperties) this.first;
                    AdTracker adTracker = (AdTracker) this.second;
                    PageProperties pageProperties = (PageProperties) this.third;
                    AdProperties adProperties = (AdProperties) this.fourth;
                    EventProperties.Builder builder;
                    // Starts from a copy-builder of the given properties, or from an empty builder
                    // when none are given or the copy yields null.
                    if (eventProperties == null || (builder = eventProperties.toBuilder$core_productionNormalRelease()) == null) {
                        builder = new EventProperties.Builder();
                    }
                    ZonedTime now = ZonedTime.now(ZoneProvider.systemDefault());
                    DateFormatter formatter = EventProperties.LOCAL_TIME_DATE_FORMATTER;
                    ViewFinder.requireNotNull(formatter, "formatter");
                    // Adds local_time, the current moment in the system default zone, formatted by
                    // the shared event formatter; requireNotNull throws if that formatter is null.
                    EventProperties properties = builder.with("local_time", formatter.format(now)).build();
                    // A fresh random view id on each invocation is shared by the tracker
                    // components and the view-id provider, so each run's events carry their own
                    // view id.
                    String viewId = UUID.randomUUID().toString();
                    PageViewLogger viewIdProvider = new PageViewLogger(viewId, 2);
                    TrackerComponents components = adTracker.components;
                    components.setViewId(viewId);
                    // Title, url and referrer are set to null when no page properties are given.
                    components.setTitle(pageProperties != null ? pageProperties.title : null);
                    components.setUrl(pageProperties != null ? pageProperties.url : null);
                    components.setReferrer(pageProperties != null ? pageProperties.referrer : null);
                    TimestampProvider result = new TimestampProvider();
                    ClientContextProvider clientContextProvider = adTracker.clientContextProvider;
                    EventStore eventStore = adTracker.eventStore;
                    EventStoreAdapter storeAdapter = new EventStoreAdapter(eventStore);
                    ConfigProviderImpl configProvider = adTracker.configProvider;
                    EmptyEventListener listener = EmptyEventListener.INSTANCE;
                    // Engagement tracking is enabled from the start and begins with zero delay.
                    io.reactivex.internal.operators.single.b engagementEnabled = Single.just(Boolean.TRUE);
                    io.reactivex.internal.operators.single.b startDelay = Single.just(0L);
                    io.reactivex.Observable configuration = configProvider.configuration;
                    SwitchLambda mapper = new SwitchLambda(25);
                    // The completion flag is the first mapped configuration value. If none arrives
                    // within 500 ms, the timeout raises an error that onErrorReturnItem turns into
                    // false, and first(false) also gives false when the stream ends empty. For
                    // example, a configuration stream that stays silent for 600 ms yields false.
                    io.reactivex.Observable flagSource = configuration.map(new MapFunction(mapper, 20))
                            .timeout(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.e.b);
                    Boolean fallback = Boolean.FALSE;
                    Single completionEnabled = flagSource.onErrorReturnItem(fallback).first(fallback);
                    ClientInfo info = clientContextProvider.getClientInfo();
                    // Engagement properties merge the ad properties, when present, with the
                    // properties that include local_time.
                    EventProperties[] engagementSources = {adProperties != null ? DisplayUtils.toEventProperties(adProperties) : null,
                            properties};
                    EventProperties engagementProperties = EventPropertyUtils.merge(engagementSources);
                    new com.welredor.android.a(engagementEnabled, "VideoAdView", "VideoAdEngagement", "VideoAdCompletion", info,
                            storeAdapter, startDelay, viewIdProvider, engagementProperties, completionEnabled, listener);
                    EventPropertyUtils.merge(adProperties != null ? DisplayUtils.toEventProperties(adProperties) : null, properties);
                    // Tracking properties merge the ad properties with the caller's original event
                    // properties, so they carry no local_time entry.
                    EventProperties[] trackingSources = {adProperties != null ? DisplayUtils.toEventProperties(adProperties) : null,
                            eventProperties};
                    EventProperties trackingProperties = EventPropertyUtils.merge(trackingSources);
                    com.uber.rxdogtag.p.I(adTracker.listener, new LinkHandler(viewIdProvider, trackingProperties, 1));
                    FlowCollectorUtil.attach(adTracker);
                    // Step 4 returns a new timestamp provider instead of Unit.
                    return result;
                }
                case 5: {
                    PlayerCommand command = (PlayerCommand) this.first;
                    com.lansano.otpublishers.headless.UI.UIProperty.c playerOptions = (com.lansano.otpublishers.headless.UI.UIProperty.c) this.second;
                    String videoId = (String) this.third;
                    PlayerListener playerListener = (PlayerListener) this.fourth;
                    // Step 5 prepares the web view before loading: the listener lambda wraps the
                    // player listener, playback may start without a user gesture, and cache mode
                    // -1 is WebSettings.LOAD_DEFAULT.
                    YouTubeWebView webView = command.webView;
                    ListenerLambda listener = new ListenerLambda(playerListener, 28);
                    webView.listener = listener;
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    settings.setCacheMode(-1);
                    webView.setWebViewClient(new YouTubePlayerWebViewClient(webView));
                    // Both bridge objects are registered before the page loads, because added
                    // interfaces only become visible to scripts of the next loaded page.
                    webView.addJavascriptInterface(webView.bridge, "YouTubePlayerBridge");
                    webView.addJavascriptInterface(webView.callbacks, "YouTubePlayerCallbacks");
                    InputStream stream = webView.getResources().openRawResource(R.raw.ayp_youtube_player);
                    String html;
                    try {
                        try {
                            // The raw resource is read as UTF-8 and its lines are joined with
                            // newline separators; any read error becomes a RuntimeException with a
                            // fixed message.
                            InputStreamReader reader = new InputStreamReader(stream, "utf-8");
                            html = CollectionsKt.joinToString(HtmlFormatter.readLines(new BufferedReader(reader)), "\n", "",
                                    "", -1, "...", null);
                        } catch (Exception e) {
                            throw new RuntimeException("Can't parse HTML file.");
                        }
                    } catch (Throwable t) {
                        // On any failure the stream is closed through closeFinally with that
                        // failure passed in, and the failure is rethrown; on success the stream is
                        // closed just after.
                        try {
                            throw t;
                        } finally {
                            UiHelper.closeFinally(stream, t);
                        }
                    }
                    stream.close();
                    // Two placeholders are replaced: the video id, quoted, or the bare word
                    // undefined when no id is given; and the player variables, taken from the
                    // options' string form.
                    String page = StringsKt.replace(StringsKt.replace(html, "<<injectedVideoId>>",
                            videoId != null ? StringUtils.surround('\'', "'", videoId) : "undefined", false), "<<injectedPlayerVars>>",
                            playerOptions.toString(), false);
                    String origin = playerOptions.b.getString("origin");
                    // The options' origin value becomes the base URL, so the loaded page runs
                    // under that origin.
                    webView.loadDataWithBaseURL(origin, page, "text/html", "utf-8", null);
                    // The chrome client is attached only after loading has been started.
                    webView.setWebChromeClient(new ChromeClient(webView));
                    break;
                }
                case 6: {
                    SheetState sheetState = (SheetState) this.first;
                    CoroutineScope scope = (CoroutineScope) this.second;
                    AnimatedValue animatedValue = (AnimatedValue) this.third;
                    Function0 onDismiss = (Function0) this.fourth;
                    // Step 6: an expanded sheet that also has a partially expanded anchor is
                    // handled by two coroutines, one on the animated value and one on the sheet,
                    // and onDismiss is not handed on.
                    if (sheetState.getCurrentValue() == SheetValue.Expanded) {
                        SheetLayout anchors = sheetState.anchoredDraggableState.getAnchors();
                        SheetValue value = SheetValue.PartiallyExpanded;
                        if (anchors.anchorMap.containsKey(value)) {
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExpandLambda(animatedValue, null, 4));
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DispatchingSuspendLambda(sheetState, null, 7));
                            return Unit.INSTANCE;
                        }
                    }
                    // In every other case a single coroutine acts on the sheet, and onDismiss goes
                    // to a completion lambda attached to that job.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DispatchingSuspendLambda(sheetState, null, 8))
                            .invokeOnCompletion(new CompletionLambda(4, onDismiss));
                    return Unit.INSTANCE;
                }
                case 7: {
                    ModalController controller = (ModalController) this.first;
                    MutableState visible = (MutableState) this.second;
                    Function0 onClose = (Function0) this.third;
                    MutableState text = (MutableState) this.fourth;
                    // Step 7 order: clear the visible flag, dismiss the controller, reset the text
                    // to an empty string, and call onClose last, after all that state has changed.
                    visible.setValue(Boolean.FALSE);
                    ModalController.dismiss(controller);
                    text.setValue("");
                    onClose.invoke();
                    break;
                }
                case 8: {
                    Float initial = (Float) this.first;
                    AnimatedFloatState state = (AnimatedFloatState) this.second;
                    Float target = (Float) this.third;
                    AnimationConfig spec = (AnimationConfig) this.fourth;
                    // Step 8 rebuilds the animation only when either end differs from the stored
                    // one. Float.equals compares boxed values, so 0.0 and -0.0 differ and NaN
                    // equals NaN. For example, stored 0 to 1 with new 0 to 1 changes nothing,
                    // while new 0 to 0.5 builds a new animation.
                    if (!initial.equals(state.initialValue) || !target.equals(state.targetValue)) {
                        state.initialValue = initial;
                        state.targetValue = target;
                        ValueConverter converter = FloatUtils.FLOAT_CONVERTER;
                        state.animation = new TargetAnimation(spec, converter, initial, target, null);
                        // Marks playback running, clears isFinished and sets needsReset so the
                        // state picks up the new animation.
                        state.playback.isRunning.setValue(Boolean.TRUE);
                        state.isFinished = false;
                        state.needsReset = true;
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Step 9 and any step outside 0 to 8 land here: when the shown flag is false,
                    // a coroutine runs with the sheet and onHidden; when it is true, nothing
                    // happens.
                    CoroutineScope scope = (CoroutineScope) this.first;
                    State shown = (MutableState) this.second;
                    SheetState sheetState = (SheetState) this.third;
                    Function0 onHidden = (Function0) this.fourth;
                    // Unboxing throws if the state holds null.
                    if (!(Boolean) shown.getValue()) {
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new SuspendTaskContinuation(sheetState, onHidden, null, 25));
                    }
                    return Unit.INSTANCE;
                }
            }
            // Branches that break out of the switch return Unit.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable is thrown as it is;
        // the RuntimeException return type only lets callers put throw in front of the call.
        throw (T) thrown;
    }
}
