/*
 * Holds unrelated suspend bodies that each finish one coroutine step: a database transaction on
 * the caller's dispatcher, table invalidation watching, error report submission, scroll capture, a
 * theme reset in settings, mutex-guarded and lifecycle-bound runs, response forwarding and
 * animation driving. The class has no fields, so the methods share no state and never affect each
 * other through the runner. Each method works only on the objects passed to it. Where a method
 * ends by resuming a continuation, calling a consumer or invoking a listener, that call happens
 * only after the body before it returns without throwing.
 */
package net.sydalor.android.continuations2

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import com.torvalix.app.core.common.model.gcp.preferences.Theme
import com.welredor.android.common.room.WelredorDb_Impl
import com.welredor.android.context.Platform
import com.welredor.android.internal.errorreporting.db.model.HostApp
import java.util.Date
import java.util.Objects
import java.util.function.Consumer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.sydalor.android.callbacks5.u5
import net.sydalor.android.settings.SettingsLoaded
import net.sydalor.android.settings.SettingsViewModel
import androidx.compose.runtime.MutableState

class SuspendTaskRunner {

    suspend fun runTransaction(
        scope: CoroutineScope,
        database: WelredorDb_Impl,
        continuation: CancellableContinuation<Any?>,
        transactionBlock: suspend CoroutineScope.() -> Any?,
    ) {
        // The `!!` throws NullPointerException when the scope's context has no
        // ContinuationInterceptor. Otherwise the transaction context reuses that same dispatcher,
        // so the block stays on the caller's dispatcher.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
        val transactionElement = d0(dispatcher)
        // The transaction element's identity hash is bound to the database's thread-local.
        val transactionContext = dispatcher + transactionElement +
            database.i.asContextElement(System.identityHashCode(transactionElement))
        // The continuation is resumed only with a successful result. If the block throws, the
        // exception leaves this method and the continuation is not resumed here.
        val result = withContext(transactionContext, transactionBlock)
        continuation.resumeWith(Result.success(result))
    }

    suspend fun observeInvalidations(
        collector: FlowCollector<Any?>,
        tracker: p0,
        tableIds: IntArray,
        tableNames: Array<String>,
    ) {
        // The withContext step runs only when tracker.h.k returns true for these ids. The finally
        // below still calls tracker.h.l with the same ids whether or not that step ran.
        if (tracker.h.k(tableIds)) {
            val context = net.sydalor.android.rx0.g.t(tracker.a, false)
            withContext(context, g0(tracker, null, 0))
        }
        try {
            // Because of the finally, tracker.h.l runs even when this call throws or the coroutine
            // is cancelled.
            tracker.i.d(net.sydalor.android.av.j(Ref.ObjectRef<Any?>(), collector, tableNames, tableIds))
        } finally {
            tracker.h.l(tableIds)
        }
    }

    suspend fun reportError(
        reporter: net.sydalor.android.nk0.i,
        message: String,
        throwable: Throwable?,
        timestamp: Date,
    ) {
        // reporter.m is cleared in the outer finally, so it returns to false on every exit path,
        // including failures and cancellation.
        val reportInProgress = reporter.m
        val logger = reporter.i
        try {
            try {
                val identity = try {
                    // Waits up to 5000 ms. Any throwable, timeout included, is turned into an
                    // identity string of "Error: " followed by the value A() gives for the
                    // exception's class.
                    kotlinx.coroutines.BuildersKt.N(5000L, g0(reporter, null, 7)) as String?
                } catch (e: Throwable) {
                    "Error: " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(e.javaClass).A()
                }
                val platform: Platform = reporter.d.a
                val sdkVersion = reporter.b.b()
                // Messages longer than 10240 characters are cut to their first 10240 characters;
                // shorter ones pass through unchanged.
                val truncatedMessage = message.take(10240)
                val stackTrace = if (throwable != null) net.sydalor.android.jx.s.T(throwable) else null
                val hostApp = HostApp(reporter.e, reporter.f)
                // A null field is replaced by fixed text. For example, with g null and h "14",
                // device becomes "Manufacturer unavailable (14)".
                val manufacturer = reporter.g ?: "Manufacturer unavailable"
                val osVersion = reporter.h ?: "OS version unavailable"
                val device = "$manufacturer ($osVersion)"
                val report = net.sydalor.android.pk0.a(
                    0L,
                    platform,
                    "v1.13.0",
                    null,
                    identity,
                    timestamp,
                    sdkVersion,
                    truncatedMessage,
                    stackTrace,
                    null,
                    hostApp,
                    device,
                    false,
                )
                // A result that is neither kf.b nor kf.a throws NoWhenBranchMatchedException. The
                // catch below catches it and logs it, so it never leaves this method.
                when (val result = reporter.a.a(report)) {
                    is net.sydalor.android.kf.b -> com.uber.rxdogtag.p.w(logger, u5(9))
                    is net.sydalor.android.kf.a -> {
                        val failure = result.a as net.sydalor.android.nk0.f
                        if (failure is net.sydalor.android.nk0.e) {
                            net.sydalor.android.sk0.j.b("Welredor", 6, net.sydalor.android.f4.b(failure, 25), throwable)
                        } else if (failure == net.sydalor.android.nk0.d.a) {
                            net.sydalor.android.sk0.j.b("Welredor", 6, u5(10), throwable)
                        } else {
                            // This throw is also caught and logged by the catch below.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } catch (e: Throwable) {
                // Every failure in building or sending the report is logged with the "Welredor"
                // tag at level 6 and is not rethrown.
                net.sydalor.android.sk0.j.b("Welredor", 6, net.sydalor.android.f4.b(e, 26), throwable)
            }
        } finally {
            reportInProgress.set(false)
        }
    }

    suspend fun captureScrollImage(
        scrollCapture: net.sydalor.android.p5.e,
        session: ScrollCaptureSession,
        captureArea: Rect,
        onComplete: Consumer<Rect>,
    ) {
        // The edges of the Rect are copied into an f6.k before the capture. The captured f6.k goes
        // through p4.z.w before it reaches onComplete.
        val bounds = net.sydalor.android.f6.k(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
        val captured = net.sydalor.android.p5.e.a(scrollCapture, session, bounds) as net.sydalor.android.f6.k
        onComplete.accept(net.sydalor.android.p4.z.w(captured))
    }

    suspend fun resetThemeToSystem(viewModel: SettingsViewModel) {
        // When the state is not SettingsLoaded, the method returns and nothing is saved or
        // applied.
        val state = viewModel.uiState.value as? SettingsLoaded ?: return
        val updatedPreferences = state.content.preferences.copy(theme = Theme.SYSTEM)
        // The preferences are saved first, then applied, and uiState is set last. Observers of
        // uiState therefore see the new theme only after both calls have returned.
        viewModel.savePreferences(updatedPreferences)
        Objects.toString(updatedPreferences)
        net.sydalor.android.logging.LogTree.O(arrayOf<Any>())
        viewModel.applyPreferences(updatedPreferences)
        val updatedContent = state.content.copy(preferences = updatedPreferences)
        updatedContent.toString()
        net.sydalor.android.logging.LogTree.m()
        viewModel.uiState.value = SettingsLoaded(updatedContent)
    }

    suspend fun runLocked(mutex: Mutex, block: suspend CoroutineScope.() -> Any?) {
        // withLock releases the mutex even when the block throws or is cancelled.
        mutex.withLock {
            kotlinx.coroutines.BuildersKt.l(net.sydalor.android.n8.c(block, null, 1))
        }
    }

    suspend fun runOnLifecycle(
        scope: CoroutineScope,
        lifecycle: androidx.lifecycle.Lifecycle,
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        // Dispatchers.Main.immediate does not redispatch when the caller is already on the main
        // thread.
        withContext(Dispatchers.Main.immediate, net.sydalor.android.a9.n0(lifecycle, state, scope, block, null))
    }

    suspend fun registerAndAwaitClose(
        producer: net.sydalor.android.cu0.t,
        source: net.sydalor.android.a60.a,
        target: net.sydalor.android.rv.k,
        owner: net.sydalor.android.rv.o,
    ) {
        val callback = net.sydalor.android.vv.b(producer, source)
        // The same callback object is passed as both of the first two arguments.
        target.E(callback, callback, target, net.sydalor.android.kb.a(3))
        // Suspends until the producer closes, then runs the cleanup.
        net.sydalor.android.ff.f.f(producer, net.sydalor.android.kt.b(15, owner, callback))
    }

    suspend fun forwardResponses(
        collector: FlowCollector<Any?>,
        source: net.sydalor.android.av.a,
        request: com.apollographql.apollo.api.ApolloRequest,
        interceptor: net.sydalor.android.xu.c,
    ) {
        // Each item emitted by source.b(request) goes to an av.j collector that wraps the
        // interceptor, the request and the outer collector.
        source.b(request).collect(net.sydalor.android.av.j(interceptor, request, collector, source))
    }

    suspend fun animateToTarget(
        targetValue: Any?,
        animatable: net.sydalor.android.z1.b,
        animationSpec: MutableState<*>,
        finishedListener: MutableState<*>,
    ) {
        // When the animatable already holds the target, the method returns at once: nothing
        // animates and the finished listener is not called.
        if (targetValue == animatable.e.value) return
        net.sydalor.android.z1.b.c(
            animatable,
            targetValue,
            animationSpec.value as net.sydalor.android.z1.h,
            null,
            12,
        )
        // The listener is read only after the animation call returns, so the current listener is
        // used; when it is null, nothing is called.
        val listener = finishedListener.value as ((Any?) -> Unit)?
        listener?.invoke(animatable.d())
    }

    suspend fun runInfiniteTransition(
        scope: CoroutineScope,
        playTimeState: MutableState<*>,
        transition: net.sydalor.android.z1.c0,
    ) {
        // A FloatRef lets the lambda given to a70.i write a scale value that this loop then reads.
        // It starts at 1.0.
        val durationScale = Ref.FloatRef()
        durationScale.element = 1.0f
        // The loop has no exit condition, so it ends only through cancellation or an exception.
        while (true) {
            net.sydalor.android.z1.c.s(net.sydalor.android.a70.i(playTimeState, transition, durationScale, scope, 15))
            // With a zero duration scale, wait on the snapshot flow before the next frame loop.
            if (durationScale.element == 0.0f) {
                kotlinx.coroutines.flow.FlowKt.q(
                    snapshotFlow(net.sydalor.android.ye.l(scope, 7)),
                    net.sydalor.android.z1.b0(2, null),
                )
            }
        }
    }
}
