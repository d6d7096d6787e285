/*
 * Runs many unrelated suspending tasks through one continuation class. getResult picks the task,
 * and label records the point where a suspended task resumes. invoke builds a fresh instance
 * through create and then runs invokeSuspend with Unit. Each branch of invokeSuspend gets its
 * inputs by casting execute and invoke, sets label before its suspending call, and returns
 * COROUTINE_SUSPENDED when that call suspends, so the next resume re-enters the same branch at the
 * matching step. A resume with a label the branch does not handle throws IllegalStateException,
 * and kinds 23 and 25 to 28 are handled by private helpers.
 */
package net.sydalor.android.pageloader

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.text.KeyCommand
import androidx.glance.appwidget.AppWidgetId
import com.torvalix.app.core.network.registration.zephr.api.ZephrApi
import com.torvalix.app.ui.article.presentation.ArticleFragment
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import io.ktor.client.engine.ClientEngineClosedException
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import mnn.Android.R
import net.sydalor.android.actionkeys.ParameterKey
import net.sydalor.android.actionparams.ParameterFactory
import net.sydalor.android.adapters.CleanupAction
import net.sydalor.android.adapters.ForwardingCollector
import net.sydalor.android.applisteners.BackgroundStateListener
import net.sydalor.android.basics.UnitValue
import net.sydalor.android.bookmarks.BookmarkSaveHelper
import net.sydalor.android.bridge.ChannelClosing
import net.sydalor.android.bridge.InputStateSink
import net.sydalor.android.channels.ProducerChannel
import net.sydalor.android.channels.ProducerTask
import net.sydalor.android.clientengine.ClientEngine
import net.sydalor.android.clientengine.EngineContextHolder
import net.sydalor.android.collectors.CollectAction
import net.sydalor.android.collectors.ValueSnapshot
import net.sydalor.android.composestate.FrameClocks
import net.sydalor.android.composestate.ValueHolder
import net.sydalor.android.controllers.BaseConstraintController
import net.sydalor.android.controllers.TrackerListener
import net.sydalor.android.coroutine.Resumable
import net.sydalor.android.coroutinecore.CoroutineCalls
import net.sydalor.android.coroutinecore.JobHandle
import net.sydalor.android.coroutinecore.JobKey
import net.sydalor.android.coroutinecore.TaskScope
import net.sydalor.android.coroutineimpl.LambdaContinuation
import net.sydalor.android.engineimpl.EngineExecutor
import net.sydalor.android.envelopes.SessionEnvelope
import net.sydalor.android.eventqueue.EventQueueCleaner
import net.sydalor.android.eventqueue.EventQueueWriter
import net.sydalor.android.eventstore.EventMarker
import net.sydalor.android.eventstore.EventRecord
import net.sydalor.android.eventstore.StoredEvent
import net.sydalor.android.feed.FeedItem
import net.sydalor.android.feedevents.FeedItemEvent
import net.sydalor.android.feedhub.FeedEventHub
import net.sydalor.android.firebasesessions.FirebaseSessionsStarter
import net.sydalor.android.firebasesessions.SessionBroadcaster
import net.sydalor.android.firebasesessions.SessionData
import net.sydalor.android.firebasesessions.SessionDataUpdate
import net.sydalor.android.firebasesessions.SessionRepository
import net.sydalor.android.firebasesessions.SessionUpdateTask
import net.sydalor.android.flowinternal.SubscribedStateFlow
import net.sydalor.android.flows.ChannelForwarder
import net.sydalor.android.flows.FlowCalls
import net.sydalor.android.flows.SharedValueFlow
import net.sydalor.android.flows.StateFlowCore
import net.sydalor.android.flows.ValueCollector
import net.sydalor.android.flows.ValueFlow
import net.sydalor.android.frameactions.FrameTick
import net.sydalor.android.framecallbacks.FrameBlock
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import net.sydalor.android.handlerimpl.SuspendHandler
import net.sydalor.android.handlers.HandlerHolder
import net.sydalor.android.interaction.InteractionEnd
import net.sydalor.android.interaction.InteractionSink
import net.sydalor.android.interaction.InteractionStart
import net.sydalor.android.keys.KeyFormat
import net.sydalor.android.logging.LogTree
import androidx.compose.material3.SheetState
import net.sydalor.android.networkconstraint.ConstraintSignal
import net.sydalor.android.networkconstraint.NetworkRequestTags
import net.sydalor.android.nodes.NodeLocals
import net.sydalor.android.outcome.Outcome
import net.sydalor.android.pointer.GestureCalls
import net.sydalor.android.pointer.LocalKeys
import net.sydalor.android.pointer.PointerScope
import net.sydalor.android.pointer.ViewSettings
import net.sydalor.android.regconfig.RegistrationState
import net.sydalor.android.registration.RegistrationRepository
import net.sydalor.android.requests.RequestData
import net.sydalor.android.results.ResultChecks
import kotlin.jvm.internal.Intrinsics
import net.sydalor.android.runtime.ObjectHolder
import net.sydalor.android.sessions.SessionRegistry
import net.sydalor.android.sheetui.SheetStateSnapshot
import net.sydalor.android.sheetui.TargetValueAction
import net.sydalor.android.signup.AccountPasswordRequest
import net.sydalor.android.statemodels.FailedState
import net.sydalor.android.statemodels.ListSyncModel
import net.sydalor.android.statemodels.LoadingState
import net.sydalor.android.subscriberentries.SubscriberEntry
import net.sydalor.android.subscribers.SubscriberRegistry
import net.sydalor.android.textfield.CursorBlinkState
import net.sydalor.android.textfield.GestureScopeHost
import net.sydalor.android.textfield.ImeActionReference
import net.sydalor.android.textfield.InputSessionHost
import net.sydalor.android.textfield.InputSessionState
import net.sydalor.android.textfield.NodeAction
import net.sydalor.android.textfield.NodeCallback
import net.sydalor.android.textfield.SessionRequest
import net.sydalor.android.textfield.TextFieldNode
import net.sydalor.android.textfield.TextInputBridge
import net.sydalor.android.textfield.TextInputSessions
import net.sydalor.android.trackedevents.TrackedEvent
import net.sydalor.android.trackers.TrackerTags
import net.sydalor.android.user.UserAccount
import net.sydalor.android.widgetactions.ClickCallback
import net.sydalor.android.widgetactions.ToggleParameters
import net.sydalor.android.worklog.WorkLogger
import net.sydalor.android.zephrmodels.AccountCreated
import net.sydalor.android.zephrmodels.CompletePasswordBody

/**
 * execute and invoke hold the two inputs of the selected task, and each branch casts them to the
 * types it needs. For some kinds, create replaces execute with the first argument of invoke.
 * getResult selects the branch of invokeSuspend and create, and it never changes after
 * construction.
 */
class TaskSuspendLambda(
    @JvmField var execute: Any?,
    @JvmField val invoke: Any?,
    completion: Resumable?,
    @JvmField val getResult: Int
) : LambdaContinuation(2, completion), Function2 {

    /**
     * Resume point inside the selected branch. A fresh instance starts at 0, and a branch sets it
     * just before a call that may suspend, so the resume that follows knows that call already ran.
     */
    @JvmField
    var label: Int = 0

    /**
     * execute starts as null here. create assigns it right after construction for the kinds that
     * take their first input from the invoke argument.
     */
    constructor(invoke: Any?, completion: Resumable?, getResult: Int) : this(null, invoke, completion, getResult)

    /**
     * Used only for kind 20: the suspending block becomes execute and the helper becomes invoke,
     * and that kind's branch casts them back in that order.
     */
    constructor(block: Function1, saver: BookmarkSaveHelper, completion: Resumable?) :
        this(block, saver, completion, 20)

    /**
     * Kind 23. It first tries to update the repository's data store. If that update succeeds, it
     * returns Unit. If the update throws, either at once or as a failure delivered on resume, the
     * exception is logged and the fallback below may create and announce a new session. label 0
     * runs the update, label 1 resumes after it, and label 2 resumes after the subscriber
     * notification.
     */
    private fun refreshOnForeground(
        result: Any?
    ): Any? {
        val sessionData = invoke as SessionData
        val repository = execute as SessionRepository
        val suspended = COROUTINE_SUSPENDED
        // The when yields a Throwable only when the update failed. Every successful path returns
        // from inside its own case, so the code after the when is reached only on failure.
        val failure: Throwable = when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                try {
                    val dataStore = repository.dataStore
                    val update = SessionDataUpdate(repository, null, 1)
                    label = 1
                    // label is already 1, so if updateData suspends, the resume lands in case 1
                    // and is checked there.
                    if (dataStore.updateData(update, this) === suspended) {
                        return suspended
                    }
                    return UnitValue.INSTANCE
                } catch (e: Exception) {
                    e
                }
            }

            // throwOnFailure rethrows a failure carried by the resumed result. The catch turns it
            // into the failure value, so a failure that arrives late takes the same fallback path
            // as one thrown before suspending.
            1 -> try {
                ResultChecks.throwOnFailure(result)
                return UnitValue.INSTANCE
            } catch (e: Exception) {
                e
            }

            // label 2 exists only after notifySubscribers suspended. The fallback has then
            // finished, so the only thing left is to surface a failure from that call.
            2 -> {
                ResultChecks.throwOnFailure(result)
                return UnitValue.INSTANCE
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
        // The fallback does more than log only when the repository reports that sessionData needs
        // a new session. Otherwise the method ends with Unit after the log line.
        if (repository.needsNewSession(sessionData)) {
            val details = repository.sessionGenerator.generateNew(sessionData.sessionDetails)
            // The generated details are stored as localSessionData before the broadcast and the
            // notification, so both refer to the session that is now local.
            repository.localSessionData = SessionData.withSession(sessionData, details, null, null, 4)
            val broadcaster = repository.sessionListener as SessionBroadcaster
            // launch starts the SessionUpdateTask in a scope built from the broadcaster's
            // background context and does not wait for it. The notification below can therefore
            // run before that task completes.
            CoroutineCalls.launch(
                CoroutineCalls.scopeOf(broadcaster.backgroundContext), null, null,
                SessionUpdateTask(broadcaster, details, null), 3
            )
            val sessionId = details.sessionId
            val type = SharedSessionRepositoryImpl.NotificationType.FALLBACK
            label = 2
            // Subscribers are told about the new session id with the FALLBACK type. If this call
            // suspends, the resume reaches case 2 and returns Unit.
            if (SessionRepository.notifySubscribers(repository, sessionId, type, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Kind 25. It converts each TrackedEvent into an EventRecord with the same id, name,
     * properties and timestamp, adding EventMarker.INSTANCE, and saves them all through one
     * saveRecords call. An empty input list still leads to a saveRecords call with an empty list.
     * Example: three events become three records, saved in a single call.
     */
    private fun updateEvents(
        result: Any?
    ): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val store = (execute as EventQueueCleaner).store
                val list1 = invoke as List<TrackedEvent>

                val list2 = list1.map { a ->
                    EventRecord(a.id, a.name, a.properties, a.timestamp, EventMarker.INSTANCE)
                }

                label = 1
                // The whole list is written in a single suspending call. On resume, label 1 only
                // rethrows a failure and then returns Unit.
                if (store.saveRecords(list2, this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitValue.INSTANCE
    }

    /**
     * Kind 26. It waits through FlowCalls.awaitFirst on a snapshot flow of the sheet state, using
     * TargetValueAction. Once that returns, it calls the Function0 currently held in the execute
     * ValueHolder. The holder is read only after the wait, so the function that runs is the one
     * stored at that moment, not the one stored when the task started.
     */
    private fun collectAndInvoke(
        result: Any?
    ): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val s5 = invoke as SheetState

                val flow = androidx.compose.runtime.snapshotFlow(SheetStateSnapshot(s5, 0))
                val action = TargetValueAction(2, null, 0)
                label = 1
                // If awaitFirst suspends, the resume at label 1 only rethrows a failure, then
                // falls through to run the held function.
                if (FlowCalls.awaitFirst(flow, action, this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ((execute as ValueHolder).getValue() as Function0).invoke()
        return UnitValue.INSTANCE
    }

    /**
     * Kind 27. It checks that the engine's job is still active, then runs the request through the
     * engine and returns the engine's result as the task's own result, not Unit. On resume at
     * label 1, the delivered value is returned as it is after the failure check.
     */
    private fun executeRequest(
        result: Any?
    ): Any? {
        val b = execute as ClientEngine
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            return result
        }
        ResultChecks.throwOnFailure(result)
        // The job is found by JobKey in the engine's coroutine context. A missing job or one that
        // is no longer active means the engine is treated as closed, so the request is never sent.
        val h1 = (b as EngineContextHolder).coroutineContext().elementFor(JobKey.INSTANCE) as JobHandle?

        if (h1 == null || !h1.isActive) {
            throw ClientEngineClosedException()
        }

        val e = invoke as RequestData
        label = 1
        // execute returns either the response or COROUTINE_SUSPENDED. Both are returned unchanged,
        // and in the suspended case the response arrives later through the label 1 path.
        val response = (b as EngineExecutor).execute(e, this)
        if (response === suspended) {
            return suspended
        }
        return response
    }

    /**
     * Kind 28. It collects the ValueFlow in invoke into the ProducerChannel in execute through a
     * ChannelForwarder, and returns Unit once the collection ends. The producer channel comes from
     * the first argument of invoke, since create assigns it to execute for this kind.
     */
    private fun collectFlow(
        result: Any?
    ): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val t = execute as ProducerChannel
                val l = invoke as ValueFlow

                val forwarder = ChannelForwarder(t, 0)
                label = 1
                if (l.collect(forwarder, this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitValue.INSTANCE
    }

    /**
     * Builds the instance that actually runs, with label 0, so resume state never leaks between
     * calls. Kinds 0, 8, 16, 17, 18, 21 and 28 keep invoke and take value as execute. Kind 20
     * rebuilds through the block constructor. The other listed kinds copy both inputs and ignore
     * value. Any getResult outside 0 to 28 becomes kind 29, with value as execute. Example: kind 9
     * copies its hub and feed item, while kind 17 takes its producer channel from value.
     */
    override fun create(value: Any?, completion: Resumable?): Resumable {
        return when (getResult) {
            0, 8, 16, 17, 18, 21, 28 -> {
                val flatAck = TaskSuspendLambda(invoke, completion, getResult)
                flatAck.execute = value
                flatAck
            }

            20 -> TaskSuspendLambda(execute as Function1, invoke as BookmarkSaveHelper, completion)

            1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 19, 22, 23, 24, 25, 26, 27 ->
                TaskSuspendLambda(execute, invoke, completion, getResult)

            else -> {
                val flatAck = TaskSuspendLambda(invoke, completion, 29)
                flatAck.execute = value
                flatAck
            }
        }
    }

    /**
     * p2 is cast to Resumable and becomes the completion of the new instance. For kind 4, whatever
     * invokeSuspend returns, including COROUTINE_SUSPENDED, is discarded, and the caller always
     * receives Unit. Every other kind passes the result of invokeSuspend back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Resumable) as TaskSuspendLambda
        if (getResult == 4) {
            val unitValue = UnitValue.INSTANCE
            lambda.invokeSuspend(unitValue)
            return unitValue
        }
        return lambda.invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * result is the value or failure from the last resume, or Unit on the first run. Each branch
     * calls throwOnFailure on it before any further work, so a failed suspending call resurfaces
     * as an exception at the step that made it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (getResult) {
            // Kind 0. It removes the session stored under the key that KeyFormat builds from the
            // widget's id. If a session was there, the branch closes its event channel, sets its
            // active flag to false and completes its completion. If no session exists for that
            // key, nothing else happens. No call in this branch suspends.
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val registry = execute as SessionRegistry
                        val key = KeyFormat.keyFor((invoke as WidgetIdentity).id)
                        label = 1
                        // remove returns null when no session is stored under that key, and that
                        // case is a no-op.
                        val session = registry.sessions.remove(key) as WidgetSession?
                        if (session != null) {
                            session.events.close(null)
                            session.active.set(false)
                            session.completion.complete(null)
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }

            // Kind 1. It builds an AppWidgetUpdater for the context and updates all instances for
            // the widget's provider. Cancellation is swallowed without logging, and any other
            // throwable is logged. Either way, the branch returns Unit, so a failed update never
            // reaches the completion as an error.
            1 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val appContext = execute as Context
                        val widget = invoke as AppWidget
                        try {
                            val updater = AppWidgetUpdater(appContext)
                            val provider = widget.provider()
                            label = 1
                            // If updateAll suspends, its outcome is checked at label 1 under the
                            // same catch rules as this first attempt.
                            if (updater.updateAll(widget, provider, this) === suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            // Cancellation ends the update without logging.
                        } catch (e: Throwable) {
                            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                        }
                    }

                    1 -> try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        // Cancellation ends the update without logging.
                    } catch (e: Throwable) {
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }

            // Kind 2 emits the start interaction from invoke into the sink in execute. The resume
            // at label 1 only rethrows a failure from emit.
            2 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val sink = execute as InteractionSink
                        val interaction = invoke as InteractionStart
                        label = 1
                        if (sink.emit(interaction, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }

            // Kind 3 matches kind 2 but emits an end interaction instead of a start.
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val sink = execute as InteractionSink
                        val interaction = invoke as InteractionEnd
                        label = 1
                        if (sink.emit(interaction, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }

            // Kind 4 handles a widget action intent. Inside the try, it reads the parameters
            // bundle into mutable parameters, adds the checked flag when it is present, loads the
            // named callback class, and calls onAction with the context in invoke and the widget
            // id. Cancellation is rethrown, and any other failure is logged and turns into Unit.
            // Example: a bundle with a=1 and b=null yields parameters holding only a.
            4 -> {
                val intent = execute as Intent
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        // Unlike kind 1, cancellation is rethrown here, so it still reaches the
                        // completion.
                        throw e
                    } catch (e: Throwable) {
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        // A missing extras bundle, parameters bundle, class name or widget id
                        // throws IllegalArgumentException inside the try. The catch below logs it,
                        // and no callback runs.
                        val extras = intent.extras
                            ?: throw IllegalArgumentException("The intent must have action parameters extras.")
                        val bundle = extras.getBundle("ActionCallbackBroadcastReceiver:parameters")
                            ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters")
                        val actionParameters = ParameterFactory.mutableParameters()
                        val parameters = actionParameters.parameterMap
                        // Each bundle entry becomes a ParameterKey named by the bundle key. A null
                        // value removes that key rather than storing null, so the parameter map
                        // never holds null values.
                        for (name in bundle.keySet()) {
                            val key = ParameterKey(name)
                            val value = bundle.get(name)
                            parameters.get(key)
                            if (value == null) {
                                parameters.remove(key)
                                continue
                            }
                            parameters.put(key, value)
                        }
                        // The checked extra is copied only when the intent carries it, under
                        // ToggleParameters.CHECKED_KEY, and it overwrites any bundle entry with
                        // the same key.
                        if (extras.containsKey("android.widget.extra.CHECKED")) {
                            val checkedKey = ToggleParameters.CHECKED_KEY
                            val checked = extras.getBoolean("android.widget.extra.CHECKED")
                            parameters.get(checkedKey)
                            parameters.put(checkedKey, checked)
                        }
                        val callbackClassName = extras.getString("ActionCallbackBroadcastReceiver:callbackClass")
                            ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass")
                        // The id names the widget whose callback runs.
                        if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                            // Presence is tested on the intent, but the value is read from extras
                            // with getInt.
                            throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId")
                        }
                        val appWidgetId = extras.getInt("ActionCallbackBroadcastReceiver:appWidgetId")
                        label = 1
                        val callbackType = ClickCallback::class.java
                        val callbackClass = Class.forName(callbackClassName)
                        // The type check runs before instantiation, so a class that does not
                        // implement ClickCallback fails with IllegalStateException instead of
                        // reaching the cast. That error is then logged by the catch.
                        if (!callbackType.isAssignableFrom(callbackClass)) {
                            throw IllegalStateException("Provided class must implement ActionCallback.")
                        }
                        // The callback class needs a no-argument constructor that reflection can
                        // call. If it has none, the reflective exception is caught and logged like
                        // the other failures.
                        val callback = callbackClass.getDeclaredConstructor().newInstance() as ClickCallback
                        // If onAction suspends, invoke still returns Unit to its caller, and the
                        // outcome is checked later at label 1.
                        if (callback.onAction(invoke as Context, AppWidgetId(appWidgetId), actionParameters, this) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                    }
                }
                UnitValue.INSTANCE
            }

            // Kind 5 waits 1000 ms, then logs and offers ConstraintSignal(7) to the producer in
            // invoke. trySend does not suspend, and its result is not checked. If the coroutine is
            // cancelled during the delay, nothing is logged or sent.
            5 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        if (CoroutineCalls.delay(1000L, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                WorkLogger.get().debug(
                    NetworkRequestTags.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (invoke as ProducerTask).trySend(ConstraintSignal(7))
                UnitValue.INSTANCE
            }

            // Kind 6 completes account creation in three steps. Step 0 sends the password body
            // with RegistrationState.clientId. Step 1 advances the registration step and fetches
            // the account. Step 2 receives the fetched account. A UserAccount is wrapped as
            // AccountCreated in an Outcome. A throwable inside the try, including a failure
            // rethrown on resume, is turned by toFailure into this branch's result rather than
            // thrown.
            6 -> {
                val repository = execute as RegistrationRepository
                val step = label
                if (step != 0 && step != 1 && step != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (step == 0) {
                    // On the first run, a failure in result is rethrown outside the try, so it is
                    // not converted by toFailure.
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    val fetched: Any?
                    if (step == 2) {
                        ResultChecks.throwOnFailure(result)
                        fetched = result
                    } else {
                        if (step == 0) {
                            val api = repository.api as ZephrApi
                            val request = invoke as AccountPasswordRequest
                            val body = CompletePasswordBody(
                                request.password, request.token, request.confirmed, request.subscribed
                            )
                            label = 1
                            // The password call's return value is not used. This step only needs
                            // the call to finish without failure before the account is fetched.
                            if (api.completeAccountCreatePassword(RegistrationState.clientId, body, this) === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                        }
                        // The registration step advances only after the password call completed
                        // without failure, and before the account fetch, so a failing fetch still
                        // leaves the step advanced.
                        RegistrationState.currentStep = RegistrationState.passwordStep
                        label = 2
                        fetched = repository.fetchAccount(this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    }
                    // When the fetch suspended, the account arrives as result at step 2. Otherwise
                    // it comes straight from fetchAccount. The cast requires it to be a
                    // UserAccount.
                    val created = AccountCreated(fetched as UserAccount)
                    Outcome(created, null)
                } catch (e: Throwable) {
                    RegistrationRepository.toFailure(repository, e)
                }
            }

            // Kind 7 sets the model's state to LoadingState, then runs a block built from the list
            // in invoke and the model on the model's dispatcher. A throwable during the run or on
            // resume at label 1 sets failed, which leads to a log call and a FailedState. On
            // success, this branch leaves the state as it was after the block ran.
            7 -> {
                val model = execute as ListSyncModel
                val state = model.state
                val step = label
                var failed = false
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failed = true
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Loading is set before switching dispatchers, so observers see it for the
                    // whole time the block runs.
                    state.updateState(null, LoadingState.INSTANCE)
                    try {
                        val block = com.lansano.otpublishers.headless.cmp.api.n(invoke as ArrayList<*>, model, null, 5)
                        label = 1
                        if (CoroutineCalls.withContext(model.dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failed = true
                    }
                }
                // Failures are not rethrown. The completion always receives Unit, and the failure
                // shows up only as FailedState.
                if (failed) {
                    LogTree.error(arrayOf<Any>())
                    state.updateState(null, FailedState())
                }
                UnitValue.INSTANCE
            }

            // Kind 8 starts the hub in the scope passed in as execute and returns Unit when start
            // returns.
            8 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = execute as TaskScope
                        val hub = invoke as FeedEventHub
                        label = 1
                        if (FeedEventHub.start(hub, scope, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }

            // Kind 9 wraps the feed item in a FeedItemEvent and sends it into the hub's events
            // channel. If send suspends, the resume at label 1 only checks for failure.
            9 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val channel = (execute as FeedEventHub).events
                        val event = FeedItemEvent(invoke as FeedItem)
                        label = 1
                        if (channel.send(event, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }

            // Kind 10 waits for one frame from the clock of this coroutine's context, then
            // collects the host's updates into a ForwardingCollector for the state in invoke. If
            // the host has no updates, it returns Unit right after the frame. Step 1 resumes after
            // the frame wait, and step 2 resumes after the collection.
            10 -> {
                val step = label
                if (step == 0) {
                    ResultChecks.throwOnFailure(result)
                    val tick = FrameTick(5)
                    label = 1
                    if (FrameClocks.clockFor(context).awaitFrame(FrameBlock(2, tick), this) === suspended) {
                        return suspended
                    }
                } else if (step == 1 || step == 2) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Step 2 means collection already ran, so it is not started again.
                if (step != 2) {
                    val updates = (execute as InputSessionHost).updates() ?: return UnitValue.INSTANCE
                    val collector = ForwardingCollector(invoke as InputSessionState, 1)
                    label = 2
                    if (StateFlowCore.collectState(updates as StateFlowCore, collector, this) === suspended) {
                        return suspended
                    }
                }
                // The branch has no normal completion. After the frame wait and the collection,
                // reaching this point throws KotlinNothingValueException.
                throw KotlinNothingValueException()
            }

            // Kind 11 runs one session on the bridge for the sink in invoke. Like kind 10, this
            // branch never ends with a value, and a return from runSession ends in
            // KotlinNothingValueException.
            11 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val bridge = execute as TextInputBridge
                        val request = SessionRequest(invoke as InputStateSink)
                        label = 1
                        if (bridge.runSession(request, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            // Kind 12 follows the same frame-then-collect steps as kind 10, but it collects the
            // shared flow in execute into the sink in invoke. There is no null check, so
            // collection always starts after the frame.
            12 -> {
                val step = label
                if (step == 0) {
                    ResultChecks.throwOnFailure(result)
                    val tick = FrameTick(5)
                    label = 1
                    if (FrameClocks.clockFor(context).awaitFrame(FrameBlock(2, tick), this) === suspended) {
                        return suspended
                    }
                } else if (step == 1 || step == 2) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (step != 2) {
                    val flow: ValueFlow = execute as SharedValueFlow
                    val collector = ForwardingCollector(invoke as InputStateSink, 2)
                    label = 2
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw KotlinNothingValueException()
            }

            // Kind 13 drives a cursor blink through the alpha of the state in invoke. It first
            // cancels and joins the previous job, then shows the cursor. If animate is false, it
            // waits for cancellation. Otherwise it alternates alpha between 1 and 0 every 500 ms.
            // Any throwable inside the try, cancellation included, sets alpha to 0 before it
            // propagates, so the cursor is left hidden.
            13 -> {
                val blinkState = invoke as CursorBlinkState
                val alpha = blinkState.alpha
                val step = label
                if (step == 0) {
                    ResultChecks.throwOnFailure(result)
                    // The previous blink job, if any, is cancelled and joined before this one
                    // writes alpha, so two loops never toggle the same alpha at once. A
                    // cancellation during this join happens outside the try and leaves alpha
                    // unchanged.
                    val previous = execute as JobHandle?
                    if (previous != null) {
                        label = 1
                        previous.cancel(null)
                        if (previous.join(this) === suspended) {
                            return suspended
                        }
                    }
                } else if (step == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (step != 2 && step != 3 && step != 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // Label 2 resumes only from awaitCancellation. That call does not complete
                    // normally, so the branch throws.
                    if (step == 2) {
                        ResultChecks.throwOnFailure(result)
                        throw KotlinNothingValueException()
                    }
                    if (step == 0 || step == 1) {
                        alpha.setFloatValue(1.0f)
                        if (!blinkState.animate) {
                            label = 2
                            if (CoroutineCalls.awaitCancellation(this) === suspended) {
                                return suspended
                            }
                            throw KotlinNothingValueException()
                        }
                    } else if (step == 4) {
                        ResultChecks.throwOnFailure(result)
                        alpha.setFloatValue(1.0f)
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                    // Blinks: visible and hidden for 500 ms each until cancelled.
                    if (step != 3) {
                        label = 3
                        if (CoroutineCalls.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    while (true) {
                        alpha.setFloatValue(0.0f)
                        label = 4
                        if (CoroutineCalls.delay(500L, this) === suspended) {
                            return suspended
                        }
                        alpha.setFloatValue(1.0f)
                        label = 3
                        if (CoroutineCalls.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Hides the cursor on the way out, whether through cancellation or an error.
                    alpha.setFloatValue(0.0f)
                    throw e
                }
            }

            // Kind 14 waits for gestures on the host with the handler in invoke. Like the other
            // collecting kinds, a return ends in KotlinNothingValueException.
            14 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val host = execute as GestureScopeHost
                        val handler = invoke as com.lansano.otpublishers.headless.cmp.api.e
                        label = 1
                        if (GestureCalls.awaitGestures(host, handler, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            // Kind 15 maps the key command in execute to copy, cut or paste on the node's
            // selection state, and sets labels 1, 2 or 3 for them. Any other command does nothing
            // and yields Unit. A resume at labels 1 to 3 only rethrows a failure and yields Unit,
            // so the result of the selection call is never returned.
            15 -> {
                var outcome: Any? = UnitValue.INSTANCE
                val node = invoke as TextFieldNode
                val step = label
                if (step != 0) {
                    if (step != 1 && step != 2 && step != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    when (execute as KeyCommand) {
                        KeyCommand.COPY -> {
                            label = 1
                            // The false argument is passed to copy as it is. This branch neither
                            // reads nor changes it.
                            if (node.selectionState.copy(false, this) === suspended) {
                                outcome = suspended
                            }
                        }

                        KeyCommand.CUT -> {
                            label = 2
                            if (node.selectionState.cut(this) === suspended) {
                                outcome = suspended
                            }
                        }

                        KeyCommand.PASTE -> {
                            label = 3
                            if (node.selectionState.paste(this) === suspended) {
                                outcome = suspended
                            }
                        }

                        else -> {}
                    }
                }
                // COROUTINE_SUSPENDED is returned only when the copy, cut or paste call suspends.
                outcome
            }

            // Kind 16 starts a text input session for the node in invoke within the pointer scope
            // in execute. It passes the node's bridge, text state, status flow and callbacks, plus
            // IME options built from its keyboard and platform options. The session is not
            // expected to return, so a return ends in KotlinNothingValueException.
            16 -> {
                val node = invoke as TextFieldNode
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = execute as PointerScope
                        val bridge = node.inputBridge
                        val textState = node.textState
                        val imeOptions = node.keyboardOptions.toImeOptions(node.platformImeOptions)
                        // A reference to the node's onImeActionPerformed, so IME actions are
                        // routed back into the node.
                        val onImeAction = ImeActionReference(
                            1, node, TextFieldNode::class.java, "onImeActionPerformed",
                            "onImeActionPerformed-KlQnJC8(I)Z", 8, 0
                        )
                        val callback = NodeCallback(node, 12)
                        val statusFlow = node.statusFlow
                        // The view settings are read once from the node's locals, at the moment
                        // the session starts.
                        val viewSettings = NodeLocals.currentValueOf(node, LocalKeys.VIEW_SETTINGS) as ViewSettings
                        val action = NodeAction(node, 8)
                        label = 1
                        if (TextInputSessions.startSession(
                                scope, bridge, textState, imeOptions, onImeAction, callback,
                                statusFlow, viewSettings, action, this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            // Kind 17 registers a TrackerListener that forwards tracker states to the producer
            // channel, then keeps the producer open until the channel closes. Closing runs a
            // CleanupAction built from the controller and this listener.
            17 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val channel = execute as ProducerChannel
                        val controller = invoke as BaseConstraintController
                        val listener = TrackerListener(controller, channel)
                        val tracker = controller.tracker
                        // Adding the listener, starting the tracker and delivering the first state
                        // all happen under the tracker's lock, so the state the new listener sees
                        // matches the tracker's current state.
                        synchronized(tracker.lock) {
                            if (tracker.listeners.add(listener)) {
                                // A size of 1 means this is the first listener. Only then is the
                                // state read and tracking started, and later listeners reuse
                                // currentState. Example: a second controller subscribing finds
                                // tracking already running and receives the stored state.
                                if (tracker.listeners.size == 1) {
                                    tracker.currentState = tracker.readState()
                                    WorkLogger.get().debug(
                                        TrackerTags.TAG,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                                    )
                                    tracker.startTracking()
                                }
                                // A listener is notified only when add returned true. If the add
                                // is rejected, the listener gets no initial state.
                                listener.onStateChanged(tracker.currentState)
                            }
                        }
                        val cleanup = CleanupAction(6, invoke as BaseConstraintController, listener)
                        label = 1
                        if (ChannelClosing.awaitClose(channel, cleanup, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }

            // Kind 18 passes the envelope's payload to the handler's suspending block. The block's
            // return value is discarded: this branch yields Unit, or COROUTINE_SUSPENDED when the
            // block suspends.
            18 -> {
                var outcome: Any? = UnitValue.INSTANCE
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val envelope = execute as SessionEnvelope
                        val handler = (invoke as HandlerHolder).handler as SuspendHandler
                        val payload = envelope.payload
                        label = 1
                        if (handler.block.invoke(payload, this) === suspended) {
                            outcome = suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome
            }

            // Kind 19 collects the source of the fragment's article view-model uiState with a
            // CollectAction built from the fragment and the binding in invoke. Collection is not
            // expected to end, so a return throws KotlinNothingValueException.
            19 -> {
                val fragment = execute as ArticleFragment
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val uiState = fragment.articleViewModel().uiState
                        val action = CollectAction(
                            4, fragment, invoke as com.lansano.otpublishers.headless.databinding.e
                        )
                        label = 1
                        if (StateFlowCore.collectState(uiState.source, action, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            // Kind 20 runs the save block in execute, then calls afterSave on the helper. If the
            // block throws an Exception other than cancellation, the error is logged, an error
            // toast is shown, and afterSave is skipped. Example: a successful save runs label 0,
            // then label 1, then afterSave at label 2, while a failing save stops with the toast
            // and returns Unit.
            20 -> {
                val unitValue: Any? = UnitValue.INSTANCE
                val saver = invoke as BookmarkSaveHelper
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val block = execute as Function1
                            label = 1
                            if (block.invoke(this) === suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown, so a cancelled save shows no toast and
                            // never reaches afterSave.
                            throw e
                        } catch (e: Exception) {
                            LogTree.error(arrayOf<Any>())
                            Toast.makeText(saver.context, R.string.bookmarks_save_error, Toast.LENGTH_LONG).show()
                            return unitValue
                        }
                    }

                    1 -> try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        LogTree.error(arrayOf<Any>())
                        Toast.makeText(saver.context, R.string.bookmarks_save_error, Toast.LENGTH_LONG).show()
                        return unitValue
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unitValue
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after the block finished without failure. Label 2 resumes straight
                // to the return.
                label = 2
                if (BookmarkSaveHelper.afterSave(saver, this) === suspended) {
                    return suspended
                }
                unitValue
            }

            // Kind 21 collects a snapshot flow of the selection gesture state in invoke with a
            // CollectAction that also holds the scope from execute. It returns Unit if that
            // collection ends.
            21 -> {
                val gestureState = invoke as net.sydalor.android.selection.SelectionGestureState
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = execute as TaskScope
                        val flow = androidx.compose.runtime.snapshotFlow(ValueSnapshot(gestureState, 16))
                        val action = CollectAction(5, gestureState, scope)
                        label = 1
                        if (flow.collect(action, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }

            // Kind 22 decides whether the starter should listen to lifecycle events. It first
            // loads the registered subscribers and stops if none of them has data collection
            // enabled. Then it refreshes the settings and resolves the enabled flag. Step 1
            // resumes with the subscribers map, and step 2 resumes after the settings update.
            22 -> {
                val starter = execute as FirebaseSessionsStarter
                val settings = starter.settings
                val step = label
                if (step == 0 || step == 1) {
                    val subscribers: Any?
                    if (step == 0) {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        subscribers = SubscriberRegistry.INSTANCE.registeredSubscribers(this)
                        if (subscribers === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        subscribers = result
                    }
                    // An empty subscriber map gives false here, so with no subscribers the branch
                    // logs and returns before the settings are updated.
                    val anyEnabled = (subscribers as Map<*, *>).values.any {
                        (it as SubscriberEntry).subscriber.isDataCollectionEnabled()
                    }
                    if (!anyEnabled) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return UnitValue.INSTANCE
                    }
                    label = 2
                    if (settings.updateSettings(this) === suspended) {
                        return suspended
                    }
                } else if (step == 2) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The local override wins, then the remote value, and the default is enabled.
                // Example: local null and remote false means disabled; local true and remote false
                // means enabled; both null means enabled.
                var enabled = true
                val localEnabled = settings.localOverride.sessionsEnabled()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.remote.sessionsEnabled()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = starter.app
                    val listener = BackgroundStateListener(3)
                    app.checkNotDeleted()
                    // The listener is added only when sessions are enabled. When disabled, the
                    // branch only logs.
                    app.lifecycleListeners.add(listener)
                }
                UnitValue.INSTANCE
            }

            23 -> refreshOnForeground(result)

            // Kind 24 is like kind 25, but it stores StoredEvent values without a marker and saves
            // them with saveEvents.
            24 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val store = (execute as EventQueueWriter).store
                        val events = invoke as List<TrackedEvent>
                        val stored = events.map { event ->
                            StoredEvent(event.id, event.name, event.properties, event.timestamp)
                        }
                        label = 1
                        if (store.saveEvents(stored, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }

            25 -> updateEvents(result)
            26 -> collectAndInvoke(result)
            27 -> executeRequest(result)
            28 -> collectFlow(result)

            else -> {
                // Kind 29, and through create any getResult outside 0 to 28, collects the
                // subscribed state flow in invoke. It uses a CollectAction that wraps the
                // collector from execute and a new ObjectHolder. Each run creates its own holder,
                // so runs do not share it.
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val collector = execute as ValueCollector
                        val holder = ObjectHolder()
                        val flow = invoke as SubscribedStateFlow
                        val action = CollectAction(holder, collector, 7)
                        label = 1
                        // A return from this collection is not expected, so the branch ends with
                        // KotlinNothingValueException after the resume check.
                        if (StateFlowCore.collectState(flow, action, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
        }
    }
}
