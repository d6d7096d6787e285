/*
 * Builds a Parse.ly event pipeline in the constructor from several parts: a persisted dispatcher
 * holding the API key, a flush scheduler, a session manager and a sender that posts to the proxy
 * endpoint. The scheduler and the session manager call back into this tracker through
 * TrackerCallback objects. An observer is registered on the application lifecycle once everything
 * is built. flushEvents passes work to the sender only while a network is active, and stopSession
 * cancels the running session job and clears the session.
 */
package net.sydalor.android.parsely

import android.net.ConnectivityManager
import com.torvalix.app.application.MyApplication
import com.lansano.otpublishers.headless.UI.TVUI.fragments.x
import net.sydalor.android.ads4.DispatchHolder
import net.sydalor.android.analytics2.FlushScheduler
import net.sydalor.android.bridge.ParselyPersistor
import net.sydalor.android.bridge.TaggedDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.svg2.Container
import net.sydalor.android.lambdas2.SdkTaskHandler
import net.sydalor.android.lifecycle.AppLifecycle
import net.sydalor.android.recovery.FlushEventsTask
import net.sydalor.android.sync.Mutexes

/**
 * Tracks engagement sessions and flushes queued events to the Parse.ly endpoint.
 */
class ParselyTracker(
    apikey: String,
    application: MyApplication,
) : Tracker {

    val dispatchHolder: DispatchHolder
    val flushScheduler: FlushScheduler
    val observer: Observer
    val eventStore: ParselyLogger
    val sessionManager: com.lansano.otpublishers.headless.UI.DataModels.j
    val eventSender: Container
    var sessionId: String? = null
    /**
     * Null when no engagement session is running; stopSession always resets it to null.
     */
    var session: Session? = null
    companion object {
        const val BASE_URL = "https://p1.parsely.com/"
    }
    /**
     * Fields are assigned in dependency order: the scheduler and network handler exist before the
     * sender that receives them, and the scheduler is started only after every field is set.
     */
    init {
        val context = application.applicationContext
        eventStore = ParselyLogger()
        val localScope = ParselyScope.scope
        val persistor = ParselyPersistor(context, localScope)
        val helper = com.lansano.otpublishers.headless.Internal.Helper.e(context, 0.toByte())
        dispatchHolder = DispatchHolder().apply {
            primary = TaggedDispatcher(persistor, 16, helper, false)
            secondary = apikey
        }
        val network = SdkTaskHandler(context, 16)
        flushScheduler = FlushScheduler().apply {
            callback = TrackerCallback(this@ParselyTracker, 0)
            // 60000 milliseconds gives the scheduler a one-minute interval.
            intervalMillis = 60000L
            scope = localScope
        }
        sessionManager = com.lansano.otpublishers.headless.UI.DataModels.j().apply {
            b_3 = localScope
            c_3 = network
            d_3 = TrackerCallback(this@ParselyTracker, 1)
            e_3 = Mutexes.newMutex()
            f = ArrayList()
        }
        // Starts the session manager's work on the shared scope right after its fields have been
        // filled in.
        launch(
            localScope, null,
            null, com.lansano.otpublishers.headless.cmp.api.e(sessionManager, null), 3
        )
        // Events are delivered through the "mobileproxy" path below the base URL.
        val endpoint = ProxyEndpoint(
            com.lansano.otpublishers.headless.Internal.Helper.a.i(BASE_URL, "mobileproxy"), 0
        )
        eventSender = Container(
            flushScheduler, network, endpoint, localScope,
            com.lansano.otpublishers.headless.gpp.templates.a(context)
        )
        observer = Observer(eventStore)
        flushScheduler.start()
        AppLifecycle.instance.registry.addObserver(x(this, 2))
    }

    /**
     * Initiates an attempt to flush the local queue of telemetry events to the
     * remote receiver, skipped while no network is available.
     */
    fun flushEvents() {
        val sender = eventSender
        // The cast requires the sender's connectivity object to be that template type; any other
        // type throws a ClassCastException here.
        val connectivityManager = (sender.connectivity as com.lansano.otpublishers.headless.gpp.templates.a).context
            .getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A network that is only connecting still counts as reachable, so a flush can start before
        // the link is fully up.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
            // The flush runs asynchronously on the sender's scope, so this method returns before
            // the flush finishes.
            launch(sender.scope as CoroutineScope, null, null, FlushEventsTask(sender, null), 3)
            return
        }
        TrackerLog.log("Network unreachable. Not flushing.")
    }

    /**
     * Stop an engagement session.
     *
     * If no session is running, ignore.
     */
    fun stopSession() {
        session?.let { session ->
            session.job?.let {
                // Only a session that has a job is recorded, with its current state, after that
                // job is cancelled; a session without a job is still logged as stopped.
                it.cancel(null)
                session.record(session.state)
            }
            TrackerLog.log("Engagement session has been stopped")
        }
        // Cleared in every case, so a repeated call finds no session and does nothing.
        session = null
    }
}
