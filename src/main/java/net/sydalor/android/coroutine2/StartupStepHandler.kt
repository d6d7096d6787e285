/*
 * Runs one startup callback, chosen by stepId, on a single untyped argument. Steps 0, 1, 4 and
 * every other id take a Throwable and log or report it. Step 2 decides from an SdkConfiguration
 * whether the SDK is enabled and returns that flag paired with the configuration, which is exactly
 * the shape step 3 destructures. When the flag is true, step 3 assembles the running pipeline: the
 * lifecycle observer, application state tracking, the combined session state flows and the segment
 * flows. Otherwise step 3 returns only the StartupAction step 4 completable.
 */
package net.sydalor.android.coroutine2

import android.app.Application
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.rx2.asFlow
import net.sydalor.android.appstate.AppStateCallbacks
import net.sydalor.android.appstate.ApplicationStateAction
import net.sydalor.android.collectors.SegmentStateCollector
import net.sydalor.android.common.EventPublisher
import net.sydalor.android.common.VersionPatterns
import net.sydalor.android.events.EventSyncerImpl
import net.sydalor.android.flows.FlowCombination
import net.sydalor.android.functions.StateFunctions
import net.sydalor.android.lifecycle.ActivityLifecycleObserver
import net.sydalor.android.messages.ReportMessage
import net.sydalor.android.reporting.ErrorReporterImpl
import net.sydalor.android.rxbridge.RxLambda
import net.sydalor.android.state.FlowMarker
import net.sydalor.android.storage.EventDaoImpl
import net.sydalor.android.storage.EventDaoQuery
import net.sydalor.android.tracking.TrackerCallback

/**
 * The same class serves as an error callback (0, 1, 4, else) and as a mapping function (2, 3). The
 * argument type expected depends on stepId, and a wrong type throws ClassCastException.
 */
internal class StartupStepHandler(
    private val stepId: Int,
    private val host: WorkspaceSession
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? {
        val session = host;
        when (stepId) {
            // Only logs; the argument must be a Throwable.
            0 -> {
                val error = o1 as Throwable;
                session.logError("Error initialising welredor", error);
                return Unit;
            }

            // Calls dispose on session.disposables before logging. StartupStepProvider step 1
            // installs this step as the onError of the component initialisation.
            1 -> {
                val error = o1 as Throwable;
                session.disposables.dispose();
                session.logError("Unhandled error when starting", error);
                return Unit;
            }

            2 -> {
                val configuration = o1 as SdkConfiguration;
                val sdkEnabledProvider = session.sdkEnabledProvider;
                val versionsByPlatform = configuration.b;
                // This list survives only on the Amazon branch when there is no "amazon" entry. In
                // that case the provider's b value is tested against "3", "4" and "4.5.1".
                var patterns: List<String> = listOf("3", "4", "4.5.1");
                val defaultPatterns = listOf("4.*", "3.*", "2.*", "1.*");
                // When the provider's a equals "Amazon", the "amazon" entry is used if present.
                // For any other value, the "android" entry is used, falling back to
                // defaultPatterns when it is missing.
                if (sdkEnabledProvider.a == "Amazon") {
                    val amazonPatterns = versionsByPlatform["amazon"];
                    if (amazonPatterns != null) {
                        patterns = amazonPatterns;
                    }
                } else {
                    patterns = versionsByPlatform["android"] ?: defaultPatterns;
                }
                // The SDK stays enabled only when none of the configured patterns match.
                var enabled = false;
                // Each pattern goes through VersionPatterns.toRegex and must match the whole
                // string, because Regex.matches tests the entire input. The checks are nested, so
                // later lists are tested only when earlier ones find nothing.
                val platformMatches = patterns
                    .map { VersionPatterns.toRegex(it) }
                    .any { it.matches(sdkEnabledProvider.b) };
                if (!platformMatches) {
                    val appMatches = configuration.d
                        .map { VersionPatterns.toRegex(it) }
                        .any { it.matches(sdkEnabledProvider.e) };
                    if (!appMatches) {
                        // Only entries whose key pattern matches the provider's c value are kept.
                        // Their value lists are then tested against d, and a null d is matched as
                        // an empty string.
                        val matchingEntries = configuration.c.filter {
                            VersionPatterns.toRegex(it.key).matches(sdkEnabledProvider.c)
                        };
                        val versionMatches = matchingEntries.any { entry ->
                            entry.value.any { VersionPatterns.toRegex(it).matches(sdkEnabledProvider.d ?: "") }
                        };
                        if (!versionMatches) {
                            enabled = true;
                        }
                    }
                }
                // Any match in the three checks gives Pair(false, configuration). Only a miss in
                // all three gives Pair(true, configuration).
                return Pair(enabled, configuration);
            }

            // Expects the Pair built by step 2; an argument of any other shape fails the cast.
            3 -> {
                val (enabled, configuration) = o1 as Pair<Boolean, SdkConfiguration>;
                if (enabled) {
                    // The EventDaoQuery on the event DAO is created only when configuration.E is
                    // true. This happens before the rest of the pipeline is built.
                    if (configuration.E) {
                        val eventDao = session.database.z() as EventDaoImpl;
                        net.sydalor.android.rx0.g.F(eventDao.db, false, true, EventDaoQuery(eventDao, configuration.g, 0));
                    }
                    session.metricTracker();
                    SdkMetrics(0L, 0L, 0, 0, SdkState.Starting).copy(0L, 0L, 0, 0, SdkState.Idle);
                    // session.context must be the Application itself. The observer receives it,
                    // the state tracker and its callbacks before the completable that observes it
                    // is built.
                    val application = session.context as Application;
                    val applicationStateTracker = session.applicationStateTracker();
                    val lifecycleObserver = ActivityLifecycleObserver();
                    lifecycleObserver.application = application;
                    lifecycleObserver.applicationStateTracker = applicationStateTracker;
                    lifecycleObserver.callbacks = AppStateCallbacks(lifecycleObserver, 0);
                    val initialise = io.reactivex.internal.operators.completable.c(StartupAction(session, 2), 1);
                    val observeLifecycle =
                        io.reactivex.internal.operators.completable.b(RxLambda(lifecycleObserver, 20), 0);
                    val stateTracker = session.applicationStateTracker();
                    val states = stateTracker.lifecycle.states;
                    val firstState = states.map(RxLambda(StateFunctions(4), 25)).take(1L);
                    // Only the first mapped state that passes StateFunctions(1) is concatenated
                    // ahead of pendingStates, so it is always emitted before any pending state.
                    // Each item goes to ApplicationStateAction step 1, and ignoreElements keeps
                    // only completion or error.
                    val publishStates = io.reactivex.Observable.concat(
                        firstState.filter(RxLambda(StateFunctions(1), 21)),
                        stateTracker.pendingStates
                    ).doOnNext(ApplicationStateAction(stateTracker, 1)).ignoreElements();
                    val foregroundSubject = stateTracker.foregroundSubject;
                    val mappedStates = states.map(RxLambda(StateFunctions(2), 22));
                    val stateChanges = net.sydalor.android.zw.f.I(foregroundSubject, mappedStates);
                    // State changes that pass StateFunctions(3) are handed to TrackerCallback 20.
                    // As above, only the terminal signal is kept.
                    val forwardStates = stateChanges.filter(RxLambda(StateFunctions(3), 23))
                        .doOnNext(RxLambda(TrackerCallback(stateTracker, 20), 24)).ignoreElements();
                    val trackStates = io.reactivex.a.e(publishStates, forwardStates);
                    val onTrackingComplete = ApplicationStateAction(stateTracker, 0);
                    val emptyConsumer = io.reactivex.internal.functions.i.d;
                    val emptyAction = io.reactivex.internal.functions.i.c;
                    // The state tracking is wrapped twice. The first wrap places
                    // ApplicationStateAction step 0 in the fourth slot, and the second places step
                    // 2 in the last slot, with the shared i.d and i.c values elsewhere.
                    val trackedStates = io.reactivex.internal.operators.completable.k(
                        trackStates, emptyConsumer, emptyAction, onTrackingComplete, emptyAction
                    );
                    val trackApplicationState = io.reactivex.internal.operators.completable.k(
                        trackedStates, emptyConsumer, emptyAction, emptyAction, ApplicationStateAction(stateTracker, 2)
                    );
                    // Six flows describe the session: session IDs and published events bridged
                    // from Rx with asFlow and tagged by FlowMarker 0 and 1, user IDs, consent
                    // changes, and the syncer's pending and synced events. All six are passed with
                    // sessionState to FlowCombination 4.
                    val sessionState = session.sdkComponentProvider().get().sessionState;
                    val sessionIds = FlowMarker(sessionState.sessionIds.asFlow(), 0);
                    val userIds = sessionState.userIdProvider.userIds();
                    val publishedEvents = FlowMarker((sessionState.eventPublisher as EventPublisher).events.asFlow(), 1);
                    val consentChanges = sessionState.consentProvider.consentChanges();
                    val eventSyncer = sessionState.eventSyncer as EventSyncerImpl;
                    val stateFlows = arrayOf<Flow<*>>(
                        sessionIds, userIds, publishedEvents, consentChanges,
                        eventSyncer.pendingEvents, eventSyncer.syncedEvents
                    );
                    val combinedState = FlowCombination(4, stateFlows, sessionState);
                    val collectedState =
                        net.sydalor.android.du0.b0(combinedState, SessionStateCollector(session, null, 0), 6);
                    // The collected state goes through SessionStateErrorHandler step 0 and is
                    // launched in the session's coroutine scope. The resulting Job is passed with
                    // Dispatchers.IO to lx.d.q, and the segment pipeline below follows the same
                    // pattern.
                    val stateJob = net.sydalor.android.du0.b0(collectedState, SessionStateErrorHandler(session, null, 0))
                        .launchIn(session.coroutineScope());
                    val dispatcher = kotlinx.coroutines.Dispatchers.IO;
                    val trackSessionState = net.sydalor.android.lx.d.q(stateJob, dispatcher);
                    val component = session.sdkComponentProvider().get();
                    // Segment queries are joined first with the segment source and then with the
                    // event syncer state, through StateCombiner variants 0 and 1. The result is
                    // collected by SessionStateCollector step 1 and then by SegmentStateCollector
                    // 15.
                    val segments = (component.triggersProvider as TriggersProviderImpl)
                        .querySegmentsObservable().asFlow();
                    val segmentState = component.segmentSource.segments();
                    val withSegments = net.sydalor.android.du0.f1(segments, segmentState, StateCombiner(3, null, 0));
                    val eventState = (component.eventSyncer as EventSyncerImpl).state;
                    val withEvents = net.sydalor.android.du0.f1(withSegments, eventState, StateCombiner(3, null, 1));
                    val collectedSegments =
                        net.sydalor.android.du0.b0(withEvents, SessionStateCollector(session, null, 1), 6);
                    val publishedSegments =
                        net.sydalor.android.du0.b0(collectedSegments, SegmentStateCollector(session, null, 15), 6);
                    val trackSegments = net.sydalor.android.lx.d.q(
                        net.sydalor.android.du0.b0(publishedSegments, SessionStateErrorHandler(session, null, 1))
                            .launchIn(session.coroutineScope()),
                        dispatcher
                    );
                    // Seven completables are passed to one call: the StartupAction 2 initialiser,
                    // lifecycle observation, application state tracking, the two launched flow
                    // jobs, StartupAction 3 and the component's own initialise().
                    return io.reactivex.a.e(
                        initialise, observeLifecycle, trackApplicationState, trackSessionState, trackSegments,
                        io.reactivex.internal.operators.completable.c(StartupAction(session, 3), 1),
                        session.sdkComponentProvider().get().initialise()
                    );
                }
                // When the SDK is disabled, none of the tracking or flows is set up, and only
                // StartupAction step 4 is wrapped and returned.
                return io.reactivex.internal.operators.completable.c(StartupAction(session, 4), 1);
            }

            // Same as step 0, but with the main reactive loop message.
            4 -> {
                val error = o1 as Throwable;
                session.logError("Unhandled error in main reactive loop", error);
                return Unit;
            }

            else -> {
                // Any id other than 0 to 4 lands here, including 5, which StartupStepProvider step
                // 0 uses as its onError. The error is reported through ErrorReporterImpl with
                // ReportMessage(29) rather than logged.
                val error = o1 as Throwable;
                val errorReporter = session.errorReporter();
                (errorReporter as ErrorReporterImpl).report(error, ReportMessage(29));
                return Unit;
            }
        }
    }

}
