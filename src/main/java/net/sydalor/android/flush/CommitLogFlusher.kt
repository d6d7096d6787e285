/*
 * Collects pending profile-property changes, event counts and logged requests into one batch of
 * RPC requests, sends it after a leading getProfile request, and applies the returned profile.
 * scheduleFlush moves the shared deadline 60 s ahead and launches a single coroutine that flushes
 * every 5 s until the deadline passes or FlushGate refuses. The deadline and flushJob fields are
 * shared between the loops and scheduleFlush, which relies on flushJob being null to start a new
 * loop. saveLocalState persists both logs, and the cache only when its changed flag is set.
 */
package net.sydalor.android.flush

import android.content.Context
import com.elrifen.impl.ElriFenException
import com.elrifen.impl.CommitLogImpl.OperationType
import com.elrifen.impl.connection.NotSupportedAPIException
import com.lansano.otpublishers.headless.cmp.api.r
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sydalor.android.bridge.ElriFenClient
import net.sydalor.android.logging.ClientLogger
import net.sydalor.android.notifications.notifyProfileChanged
import net.sydalor.android.profile.ProfileIdManager
import net.sydalor.android.requests.createRequest
import net.sydalor.android.elrifen.FlushGate
import net.sydalor.android.elrifen.ProfileResponse
import net.sydalor.android.rpc.RpcConnector
import net.sydalor.android.elrifen.RpcRequest
import net.sydalor.android.rpc.RpcResponse
import net.sydalor.android.rpc.applyProfileResponse
import net.sydalor.android.storage.CommitLogEntry
import net.sydalor.android.storage.EventCounts
import net.sydalor.android.storage.LogEntry
import net.sydalor.android.storage.LogStore
import net.sydalor.android.storage.ProfileCache

// Every variant is configured the same way.
class CommitLogFlusher(variant: Int) {
    /**
     * Wall-clock time in milliseconds at which the loops stop; every scheduleFlush call resets it
     * to now plus timeoutMillis, so frequent scheduling keeps one loop running.
     */
    var deadline: Long = 0
    val flushDelayMillis: Long = 5000L
    /**
     * Non-null while a flush loop is running; scheduleFlush checks it so that repeated calls do
     * not launch a second loop.
     */
    var flushJob: Job? = null
    val logger: ClientLogger = ClientLogger("BC_CLIENT", 4)
    val timeoutMillis: Long = 60000L

    /**
     * Synchronized on the flusher, so two flushes cannot merge and read the same logs at once.
     */
    @Synchronized
    fun buildRequests(requestLog: LogStore, commitLog: LogStore): ArrayList<RpcRequest> {
        // The commit log is merged into the request log first, and everything below reads from
        // requestLog only.
        requestLog.merge(commitLog)
        val requests = ArrayList<RpcRequest>()
        val propertyEntries: MutableMap<String, MutableList<CommitLogEntry>> = requestLog.propertyEntries()
        val eventCounts: MutableMap<String, EventCounts>
        val logEntries: CopyOnWriteArrayList<LogEntry>
        // Copies are taken under requestLog's lock, so the loops below iterate over snapshots
        // rather than live collections.
        synchronized(requestLog) {
            eventCounts = HashMap<String, EventCounts>(requestLog.events)
        }
        synchronized(requestLog) {
            logEntries = CopyOnWriteArrayList<LogEntry>(requestLog.requests)
        }
        val addValues: HashMap<String, Any?> = HashMap<String, Any?>()
        val setValues: HashMap<String, Any?> = HashMap<String, Any?>()
        val incrementValues: HashMap<String, Any?> = HashMap<String, Any?>()
        // Within each map a later entry overwrites an earlier one for the same key, so two SET
        // entries of 1 and then 2 for "age" send only age=2. A key with entries of different types
        // lands in several maps.
        for ((key, entries) in propertyEntries) {
            for (commitLogEntry in entries) {
                val operationType: OperationType = commitLogEntry.operationType
                val value: Any? = commitLogEntry.value()
                if (operationType == OperationType.ADD) {
                    addValues.put(key, value)
                } else if (operationType == OperationType.INCREMENT) {
                    incrementValues.put(key, value)
                } else {
                    setValues.put(key, value)
                }
            }
        }
        // Requests are appended in a fixed order: add, set, increment, events, then logged
        // requests. An empty map adds no request.
        if (!addValues.isEmpty()) {
            val values: Map<String, Any?> = addValues.toMap()
            val addParameters = HashMap<String, Any>()
            addParameters.put("properties", values)
            requests.add(RpcRequest("addProperties", null, addParameters))
        }
        if (!setValues.isEmpty()) {
            val setParameters: HashMap<String, Any> = HashMap<String, Any>()
            setParameters.put("properties", setValues)
            requests.add(RpcRequest("setProperties", null, setParameters))
        }
        if (!incrementValues.isEmpty()) {
            val incrementParameters: HashMap<String, Any> = HashMap<String, Any>()
            incrementParameters.put("properties", incrementValues)
            requests.add(RpcRequest("incrementProperties", null, incrementParameters))
        }
        // Each counted occurrence becomes its own createEvent request, so a count of 3 yields
        // three identical requests. A count of zero or less yields none.
        for ((interactionId, counts) in eventCounts) {
            for ((eventType, count) in counts.counts()) {
                var i: Int = 0
                while (i < count) {
                    val eventParameters = HashMap<String, List<String>>()
                    eventParameters.put("type", listOf(eventType.toString()))
                    eventParameters.put("interaction", listOf(interactionId))
                    requests.add(RpcRequest("createEvent", eventParameters, null))
                    i++
                }
            }
        }
        for (logEntry in logEntries) {
            val method: String
            // The method name is read under the entry's own lock.
            synchronized(logEntry) {
                method = logEntry.method
            }
            requests.add(createRequest(method, logEntry.parameters()))
        }
        return requests
    }

    // Keeps flushing until the deadline passes or flushing is no longer allowed.
    private suspend fun runFlushLoop(
        elriFenClient: ElriFenClient,
        RPCConnector: RpcConnector,
        requestLog: LogStore,
        commitLog: LogStore,
        configuration: r,
        profileIdManager: ProfileIdManager,
        cache: ProfileCache
    ) {
        // The deadline and the gate are checked before each wait. When the loop ends it clears
        // flushJob, so a later scheduleFlush can start a fresh loop.
        while (true) {
            if (System.currentTimeMillis() >= this.deadline) {
                this.flushJob = null
                return
            } else if (!FlushGate.canFlush(elriFenClient.flushContext())) {
                this.flushJob = null
                return
            } else {
                try {
                    // The first flush runs 5 s after launch. Any exception escaping the delay or
                    // the flush ends the loop.
                    delay(this.flushDelayMillis)
                    flushProfile(elriFenClient, RPCConnector, requestLog, commitLog, configuration, profileIdManager, cache)
                } catch (e: Exception) {
                    this.logger.error("Unable to flush commitlog: ", e)
                    this.flushJob = null
                    return
                }
            }
        }
    }

    private suspend fun saveLocalData(
        context: Context,
        commitLog: LogStore,
        requestLog: LogStore,
        cache: ProfileCache
    ) {
        // This loop uses the same deadline but does not consult FlushGate. On an exception it
        // returns without clearing flushJob.
        while (true) {
            if (System.currentTimeMillis() >= this.deadline) {
                this.flushJob = null
                return
            } else {
                try {
                    delay(this.flushDelayMillis)
                    saveLocalState(context, commitLog, requestLog, cache)
                } catch (e: Exception) {
                    this.logger.error("Unable to save local data.", e)
                    return
                }
            }
        }
    }

    fun saveLocalState(
        context: Context,
        commitLog: LogStore,
        requestLog: LogStore,
        cache: ProfileCache
    ) {
        // Both logs are written on every call, whether or not they changed.
        commitLog.save(context, "bc_commitlog_v2")
        requestLog.save(context, "bc_requestlog_v2")
        synchronized(cache) {
            var changed: Boolean
            // The JVM allows the same monitor to be re-entered by the thread that holds it. The
            // changed flag is read and reset in one step, so an unchanged cache is not rewritten.
            synchronized(cache) {
                changed = cache.changed
                cache.changed = false
            }
            if (!changed) {
                return
            }
            cache.changed = false
            try {
                // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file. The cache is
                // written with Java serialization. A failed write is only logged, and because the
                // flag is already false it is not retried until the cache changes again.
                val fileOutputStream = context.openFileOutput("bc_cache", 0)
                fileOutputStream.use { stream ->
                    ObjectOutputStream(stream).use { objectOutputStream -> objectOutputStream.writeObject(cache) }
                }
                ProfileCache.LOGGER.info("Saved cache ")
            } catch (e: Exception) {
                ProfileCache.LOGGER.error("Saved CommitLog failed: ", e)
            }
        }
    }

    fun flushProfile(
        elriFenClient: ElriFenClient,
        RPCConnector: RpcConnector,
        requestLog: LogStore,
        commitLog: LogStore,
        configuration: r,
        profileIdManager: ProfileIdManager,
        cache: ProfileCache
    ) {
        // When there is nothing to send, the method returns before any network call and before
        // onFlushCompleted.
        val pendingRequests: MutableList<RpcRequest> = buildRequests(requestLog, commitLog)
        if (pendingRequests.isEmpty()) {
            return
        }
        var flushed = false
        var profileChanged = false
        try {
            val requests = ArrayList<RpcRequest>()
            this.logger.info(
                "Flush started, profile ID: " + elriFenClient.profile().id()
            )
            // getProfile with forceCreate is placed first in the batch, and its id is later used
            // to pick its result out of the response.
            val parameters = HashMap<String, List<String>>()
            parameters["forceCreate"] = listOf("true")
            val profileRequest = RpcRequest("getProfile", parameters, null)
            requests.add(profileRequest)
            requests.addAll(pendingRequests)
            val response: RpcResponse = RPCConnector.execute(
                configuration.f,
                configuration.e,
                elriFenClient.clientId,
                requests,
                elriFenClient.profile().requestData(),
                null
            )
            // This is set only when execute returns without throwing. The finally block passes it
            // to onFlushCompleted, so the request log learns whether the batch went out even if
            // applying the profile fails later.
            flushed = true
            val profileResponse: ProfileResponse? = response.resultFor(profileRequest.id)
            if (profileResponse != null) {
                profileChanged = applyProfileResponse(profileResponse, elriFenClient, configuration.e, profileIdManager, cache)
                this.logger.info(
                    "Flush done, profile ID: " + elriFenClient.profile().id()
                )
            }
        } catch (e: NotSupportedAPIException) {
            // Catches run from the most specific to the most general. Only an unsupported API
            // disables the client, and other failures are only logged.
            this.logger.error("Disable client, API is not supported anymore (flush).", e)
            elriFenClient.setEnabled(false)
        } catch (e: ElriFenException) {
            this.logger.error("Unable to flush profile properties.", e)
        } catch (e: Exception) {
            this.logger.error("Unable to flush profile properties. Exception: ", e)
        } finally {
            requestLog.onFlushCompleted(flushed, elriFenClient)
        }
        // The notification is sent after the try block, so an exception from a listener is not
        // caught here.
        if (profileChanged) {
            notifyProfileChanged(elriFenClient.profile())
        }
    }

    // Extends the flush deadline and starts the flush loop when none is running.
    @Synchronized
    fun scheduleFlush(
        elriFenClient: ElriFenClient,
        scope: CoroutineScope,
        RPCConnector: RpcConnector,
        requestLog: LogStore,
        commitLog: LogStore,
        configuration: r,
        profileIdManager: ProfileIdManager,
        cache: ProfileCache
    ) {
        // The deadline is extended on every call, even while a loop is already running.
        this.deadline = System.currentTimeMillis() + this.timeoutMillis
        if (this.flushJob == null) {
            // The loop runs in the caller's scope, so cancelling that scope stops the flushing.
            this.flushJob = scope.launch {
                runFlushLoop(elriFenClient, RPCConnector, requestLog, commitLog, configuration, profileIdManager, cache)
            }
        }
    }
}
