/*
 * Runs one of thirty small jobs chosen by kind, casting the untyped target and payload to whatever
 * that branch needs, so a mismatched pair fails with a ClassCastException when run. Kinds 0 to 2
 * serve the Facebook app-events and view-indexing code and route any throwable to CrashGuard; kind
 * 4 stores exceptions in a future, and every other branch lets them propagate. Kinds 1 and 2 share
 * a ViewIndexer: kind 1 restarts its repeating timer and clears its stored digest, and kind 2
 * sends an indexing request unless the text's MD5 digest matches that stored one. The remaining
 * kinds wire web view interfaces and clients, forward player and ad events, and look up or process
 * WorkManager work.
 */
package net.sydalor.android.tasks3

import android.content.Context
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import com.torvalix.app.core.common.model.article.ArticleVideoEnhancement
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.q
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.UUID
import java.util.concurrent.Callable
import net.sydalor.android.activity.HostCallbacks
import net.sydalor.android.activity.LifecycleHost
import net.sydalor.android.audio.AudioListener
import net.sydalor.android.audio.AudioTracks
import net.sydalor.android.continuations2.RoomDb
import net.sydalor.android.continuations2.SqlQuery
import net.sydalor.android.core.TaskHandler
import net.sydalor.android.crash.CrashGuard
import net.sydalor.android.dbutil.QueryUtils
import net.sydalor.android.ima.ImaBridge
import net.sydalor.android.jwads.JwOmidAdapter
import net.sydalor.android.jwbridge.JavaScriptBridge
import net.sydalor.android.listener.StateListener
import net.sydalor.android.media.RetrievalResult
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.events.AdClickEvent
import net.sydalor.android.events.AdCompleteEvent
import net.sydalor.android.events.AdCompleteEvent2
import net.sydalor.android.events.AdPauseEvent
import net.sydalor.android.events.AdSkippedEvent
import net.sydalor.android.events.AdTimeEvent
import net.sydalor.android.events.FullscreenEvent
import net.sydalor.android.events.MuteEvent
import net.sydalor.android.events.VolumeEvent
import net.sydalor.android.provider2.ProviderSelector
import net.sydalor.android.requests.EntryPoints
import net.sydalor.android.scripting.ScriptInterface
import com.facebook.FacebookSdk
import net.sydalor.android.sdk.TokenStore
import net.sydalor.android.session.Session
import net.sydalor.android.state.SessionUpdate
import net.sydalor.android.sync.Signal
import net.sydalor.android.threading.TaskFuture
import net.sydalor.android.threading.ThreadSettings
import net.sydalor.android.tracker.StateTracker
import com.facebook.appevents.InternalAppEventsLogger
import net.sydalor.android.useragent.UserAgentProvider
import net.sydalor.android.webview.GuardedWebView
import net.sydalor.android.webview.PlayerWebViewClient
import net.sydalor.android.work.WorkController
import net.sydalor.android.workops.WorkOps

/**
 * Runs one of several small tasks, picked by [kind], on [target] and [payload].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Takes the same three values in reverse order, so DispatchRunnable(p, t, k) builds the same
     * object as DispatchRunnable(k, t, p); only a String target fits this form.
     */
    constructor(payload: Any?, target: String?, kind: Int) : this(kind, target, payload)

    override fun run() {
        when (kind) {
            0 -> {
                val name = target as String
                val bundle = payload as Bundle
                // The crash check and handler are keyed on the codeless logger class, so this
                // branch is skipped whenever CrashGuard marks that class, not this runnable.
                if (!CrashGuard.isCrashing(CodelessEventLogger::class.java)) {
                    try {
                        val appContext = FacebookSdk.getApplicationContext()
                        InternalAppEventsLogger(appContext).logEvent(name, bundle)
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(CodelessEventLogger::class.java, th)
                    }
                }
            }
            1 -> {
                val indexer = target as ViewIndexer
                val task = payload as IndexingTask
                if (!CrashGuard.isCrashing(ViewIndexer::class.java)) {
                    try {
                        try {
                            // Cancelling the old timer first leaves at most one repeating task per
                            // indexer when this branch runs again.
                            var timer = indexer.indexingTimer
                            if (timer != null) {
                                timer.cancel()
                            }
                            // Clearing the stored digest makes the next kind 2 run send its
                            // request even if the text is unchanged.
                            indexer.previousDigest = null
                            timer = Timer()
                            // Delay 0 and period 1000 ms: the task runs at once and then about
                            // every second, with fixed-rate catch-up if runs fall behind.
                            timer.scheduleAtFixedRate(task, 0, 1000)
                            indexer.indexingTimer = timer
                        } catch (e: Exception) {
                            // Scheduling failures are logged and swallowed here; only
                            // non-Exception throwables reach CrashGuard below.
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(ViewIndexer::class.java, th)
                    }
                }
            }
            2 -> {
                val text = target as String
                val indexer = payload as ViewIndexer
                if (!CrashGuard.isCrashing(ViewIndexer::class.java)) {
                    try {
                        val bytes = text.toByteArray(Charsets.UTF_8)
                        var digest: String? = null
                        try {
                            val instance = MessageDigest.getInstance("MD5")
                            instance.update(bytes)
                            val hash = instance.digest()
                            val sb = StringBuilder()
                            // Each byte becomes two hex digits from its high and low nibble, so
                            // leading zeros stay: byte 0x0A gives "0a" and byte -1 gives "ff", and
                            // the 16-byte hash yields 32 characters.
                            for (b in hash) {
                                sb.append(Integer.toHexString((b.toInt() shr 4) and 0xf))
                                sb.append(Integer.toHexString(b.toInt() and 0xf))
                            }
                            digest = sb.toString()
                        } catch (e: NoSuchAlgorithmException) {
                            // Without MD5 the digest stays null and the request is always sent
                        }
                        val token = TokenStore.currentToken()
                        // Sends when the digest is null or differs from indexer.previousDigest;
                        // the digest is handed to processRequest along with the request built from
                        // the text, current token and application id.
                        if (digest == null || !digest.equals(indexer.previousDigest)) {
                            indexer.processRequest(
                                EntryPoints.buildRequest(text, token, FacebookSdk.getApplicationId()),
                                digest
                            )
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(ViewIndexer::class.java, th)
                    }
                }
            }
            3 -> {
                val settings = target as ThreadSettings
                val runnable = payload as Runnable
                // Priority and StrictMode policy are applied to the calling thread before the
                // runnable and are not restored afterwards, so they stay in effect for later work
                // on that thread.
                Process.setThreadPriority(settings.threadPriority)
                // A null policy leaves the thread's current StrictMode policy unchanged.
                settings.threadPolicy?.let {
                    StrictMode.setThreadPolicy(it)
                }
                runnable.run()
            }
            4 -> {
                val callable = target as Callable<*>
                // The TaskHandler's target must be a TaskFuture; it receives either the callable's
                // result or the thrown Exception.
                val pending = (payload as TaskHandler).target
                val future = pending as TaskFuture
                try {
                    future.setResult(callable.call())
                } catch (e: Exception) {
                    // Only Exception subclasses are captured; an Error from the callable escapes
                    // run and leaves the future unset.
                    future.setException(e)
                }
            }
            5 -> {
                val scriptInterface = target as ScriptInterface
                val webView = payload as GuardedWebView
                // The interface is exposed to page scripts under the name the ScriptInterface
                // itself reports.
                webView.addJavascriptInterface(scriptInterface, scriptInterface.interfaceName)
            }
            6 -> {
                val listeners = target as List<StateListener>
                val tracker = payload as StateTracker
                val it = listeners.iterator()
                while (it.hasNext()) {
                    // currentState is read again for each listener, so all listeners see the same
                    // value only if the state does not change during the loop.
                    it.next().onStateChanged(tracker.currentState)
                }
            }
            7 -> {
                val owner = target as LifecycleHost
                val callbacks = payload as HostCallbacks
                owner.lifecycle.addObserver(q(1, callbacks, owner))
            }
            8 -> {
                val webView = target as GuardedWebView
                webView.webViewClient = payload as PlayerWebViewClient
            }
            9 -> {
                val webView = target as GuardedWebView
                val context = payload as Context
                webView.settings.userAgentString = UserAgentProvider.getUserAgent(context)
            }
            10 -> {
                val value = target as String
                val bridge = payload as JavaScriptBridge
                bridge.player.latestValue = value
            }
            // Kinds 11 to 19 forward one event each to a JwOmidAdapter method; the event-to-method
            // pairing is fixed by these lines, for example an AdPauseEvent goes to onSkip.
            11 -> (target as JwOmidAdapter).onSkip(payload as AdPauseEvent)
            12 -> (target as JwOmidAdapter).onDrop(payload as AdTimeEvent)
            13 -> (target as JwOmidAdapter).onUserInteraction(payload as AdClickEvent)
            14 -> (target as JwOmidAdapter).onCue(payload as AdSkippedEvent)
            15 -> (target as JwOmidAdapter).onConnect(payload as MuteEvent)
            16 -> (target as JwOmidAdapter).onLoad(payload as AdCompleteEvent2)
            17 -> (target as JwOmidAdapter).onFrame(payload as AdCompleteEvent)
            18 -> (target as JwOmidAdapter).onPause(payload as VolumeEvent)
            19 -> (target as JwOmidAdapter).onStop(payload as FullscreenEvent)
            20 -> {
                ((target as PlayerPool).preparePlayer(
                    ((payload as ArticleVideoEnhancement).videoModel as JwVideoModel)
                ))
            }
            21 -> {
                // Dispatch takes the dispatcher first and the string second, the reverse of how
                // payload and target are stored here.
                AudioListener.Dispatcher.dispatch(payload as AudioListener.Dispatcher, target as String)
            }
            22 -> AudioTracks.close(target as AudioTrack, payload as Signal)
            23 -> {
                val selector = target as ProviderSelector
                val webView = payload as GuardedWebView
                // Exposed to page scripts under the fixed name activeProviderTracker.
                webView.addJavascriptInterface(selector, "activeProviderTracker")
            }
            24 -> {
                PreloadMediaSource.f(target as PreloadMediaSource, payload as RetrievalResult)
            }
            25 -> {
                Session.handleUpdate(target as Session, payload as SessionUpdate)
            }
            26 -> {
                // The UUID is passed on in its string form, since WorkOps.process is called with a
                // String id.
                val workId = (payload as UUID).toString()
                WorkOps.process(target as WorkController, workId)
            }
            27 -> {
                val database = target as WorkDatabase
                val controller = payload as WorkController
                val store = database.C()
                // Ids of work tagged "offline_ping_sender_work" whose state is not 2, 3 or 5
                val query = SqlQuery.acquire(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN " +
                            "(SELECT work_spec_id FROM worktag WHERE tag=?)"
                )
                // Binds the tag to the single placeholder, index 1, matching the argument count
                // passed to acquire.
                query.bindString(1, "offline_ping_sender_work")
                val workDatabase: RoomDb = (store.database as WorkDatabase_Impl)
                workDatabase.ensureReady()
                val cursor = QueryUtils.query(workDatabase, query, false)
                // Ids are copied into a list sized from the cursor's row count, and the finally
                // block closes the cursor and releases the query even if reading fails; an empty
                // result simply processes nothing.
                val workIds = try {
                    val arrayList = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0))
                    }
                    arrayList
                } finally {
                    cursor.close()
                    query.release()
                }
                // Processing happens after the cursor is closed, so work done per id does not hold
                // the query open.
                for (workId in workIds) {
                    WorkOps.process(controller, workId)
                }
            }
            28 -> {
                // The bridge is exposed to page scripts under the fixed name ImaNativePlugin.
                val bridge = target as ImaBridge
                (payload as GuardedWebView).addJavascriptInterface(bridge, "ImaNativePlugin")
            }
            else -> (target as ImaBridge).onMessage(payload as Array<String>, false)
        }
    }
}
