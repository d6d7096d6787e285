/*
 * Supplies session objects and startup work, choosing by stepId what invoke returns. Step 0
 * cancels the session coroutine scope, then subscribes the StartupAction step 1 completable with
 * StartupStepHandler 5 for errors. Step 1 subscribes the component's initialise() with
 * StartupStepHandler 1 as its error handler and wraps the result in a RunningSession. Most other
 * steps construct a helper around the session, and the last four return stores of the SDK
 * component.
 */
package net.sydalor.android.coroutine2

import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import net.sydalor.android.adapters.SessionTrackingCallback
import net.sydalor.android.appstate.ApplicationStateTracker
import net.sydalor.android.debug.DebugActionHistory
import net.sydalor.android.debug.DebugActionMerger
import net.sydalor.android.events.EventAggregator
import net.sydalor.android.eventtracking.EventTracker

/**
 * Each call to invoke builds a new object for the constructor steps, and nothing here caches what
 * it returns.
 */
internal class StartupStepProvider(
    private val stepId: Int,
    private val host: WorkspaceSession
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val session = host;
        when (stepId) {
            // The scope is cancelled before the new work is subscribed. The Disposable from
            // subscribeBy is handed to disposables.a, and that call's result is returned.
            0 -> {
                session.coroutineScope().cancel();
                val disposables = session.disposables;
                return disposables.a(
                    io.reactivex.internal.operators.completable.c(StartupAction(session, 1), 1)
                        .h(io.reactivex.schedulers.e.c)
                        .subscribeBy(onError = StartupStepHandler(5, session) as (Throwable) -> Unit)
                );
            }

            1 -> {
                session.metricTracker();
                SdkMetrics(0L, 0L, 0, 0, SdkState.Starting).copy(0L, 0L, 0, 0, SdkState.Running);
                val component = session.sdkComponentProvider().get();
                net.sydalor.android.kf.f(component);
                val initialisation = component.initialise();
                // The disposable from subscribing initialise() is kept in the returned
                // RunningSession. Errors reach StartupStepHandler 1, which calls dispose on
                // session.disposables and logs.
                val disposable = (net.sydalor.android.kf.f(initialisation).a as io.reactivex.Completable)
                    .subscribeBy(onError = StartupStepHandler(1, session) as (Throwable) -> Unit);
                return RunningSession(session, disposable);
            }

            2 -> {
                return SessionIdentity(session);
            }

            3 -> {
                return SessionEvents(session);
            }

            4 -> {
                val eventPublisher = session.eventPublisher();
                val scope = session.coroutineScope();
                return EventAggregator(eventPublisher, scope);
            }

            5 -> {
                val debugActionProvider = session.debugActionProvider;
                val history = DebugActionHistory();
                // debugScope runs on Main.immediate, and stateIn ties the combination of
                // currentActions and the provided actions to it. The step returns the same history
                // that was given to DebugActionMerger.
                val debugScope = CoroutineScope(kotlinx.coroutines.BuildersKt.f() + Dispatchers.Main.immediate);
                val currentActions = MutableStateFlow(DebugActionHistory.initialState().value);
                val providedActions = debugActionProvider.actions();
                val merger = DebugActionMerger(history, null);
                net.sydalor.android.du0.f1(currentActions, providedActions, merger)
                    .stateIn(debugScope, net.sydalor.android.du0.u1.a, DebugActionHistory.initialState());
                return history;
            }

            6 -> {
                val eventPublisher = session.eventPublisher();
                return ApplicationStateTracker(eventPublisher);
            }

            7 -> {
                return SessionSegments(session);
            }

            8 -> {
                return SessionCohorts(session);
            }

            9 -> {
                return SessionTracking(session);
            }

            // The event tracker is built from session tracking wrapped in SessionTrackingCallback,
            // plus the usage recorder and session events, each taken from the session.
            10 -> {
                val sessionTracking = session.sessionTracking();
                val trackingCallback = SessionTrackingCallback(sessionTracking);
                val usageRecorder = session.usageRecorder();
                val sessionEvents = session.sessionEvents();
                return EventTracker(trackingCallback, usageRecorder, sessionEvents);
            }

            11 -> {
                return SessionReactions(session);
            }

            12 -> {
                return SessionConsent(session);
            }

            13 -> {
                return SessionMetrics(session);
            }

            14 -> {
                return SessionAliases(session);
            }

            15 -> {
                return SessionContext(session);
            }

            16 -> {
                return SessionConfig(session);
            }

            17 -> {
                val component = session.sdkComponentProvider().get();
                net.sydalor.android.kf.f(component);
                return net.sydalor.android.kf.f(component.identityStore);
            }

            18 -> {
                val component = session.sdkComponentProvider().get();
                net.sydalor.android.kf.f(component);
                return net.sydalor.android.kf.f(component.segmentStore);
            }

            19 -> {
                val component = session.sdkComponentProvider().get();
                net.sydalor.android.kf.f(component);
                return net.sydalor.android.kf.f(component.eventStore);
            }

            else -> {
                // The else branch covers 20 and every id outside 0 to 19, including negatives, and
                // returns the cohort store.
                val component = session.sdkComponentProvider().get();
                net.sydalor.android.kf.f(component);
                return net.sydalor.android.kf.f(component.cohortStore);
            }
        }
    }

}
