/*
 * Turns video player callbacks for one ad into tracking key firings and time-on-content requests.
 * On load it schedules percentile and position keys on the player, starts pausable timers for
 * cumulative keys and fires the start keys. Play, pause, finish and fullscreen changes then fire
 * their matching key lists. Elapsed time is measured from lastPlayerTime, which Init, Play and
 * exit-fullscreen reset. Every key list goes through fireTrackingEvents, which hands it to each
 * Trackable from TrackableEventNotifier.
 */
package net.sydalor.sdk.analytics

import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.Log
import com.sydalor.core.VideoTracking
import java.lang.ref.WeakReference
import net.sydalor.android.b.p
import net.sydalor.android.b.r
import net.sydalor.android.u0.a
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.utils.PausableTimer
import net.sydalor.sdk.video.VideoEventListener
import net.sydalor.sdk.video.VideoPlaybackError
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.VideoState

internal class NtvVideoTracker(data: NtvAdData, private val player: p) : VideoEventListener {

    /**
     * Held weakly, so onVideoLoaded and fireDueEvents do nothing once the ad data has been
     * collected.
     */
    private val adDataRef: WeakReference<NtvAdData>

    private val videoTracking: VideoTracking
    private val baseTrackingUrl: String

    /**
     * Baseline reading of player.r(); every elapsed value is the current reading minus this.
     */
    private var lastPlayerTime: Long = 0
    /**
     * Running sum of every elapsed value reported; it is sent as ntv_tv only on Total reports, and
     * a nonzero value lets resume keys fire.
     */
    private var totalWatchTime: Long = 0
    /**
     * Cumulative timers that have not fired yet; each removes itself when it fires, and state
     * changes resume or cancel the rest.
     */
    private val activeTimers = ArrayList<PausableTimer>()

    /**
     * Thresholds in milliseconds; fired entries are removed, so each list fires at most once, and
     * the map is null when progress has no continuous map.
     */
    private val timedEvents: MutableMap<Long, List<String>>?
    private val cumulativeEvents: MutableMap<Long, List<String>>?

    internal enum class TimeOnContentType {
        Total, Incremental
    }

    init {
        adDataRef = WeakReference(data)
        // Both values must be non-null or construction throws.
        videoTracking = data.videoTracking!!
        baseTrackingUrl = data.videoBaseTrackingUrl!!

        // Keys are seconds scaled to milliseconds, so a key of 30 becomes 30000.
        timedEvents = videoTracking.progress.value?.continuous?.mapKeys { (k, _) -> k.toLong() * 1000 }?.toMutableMap()
        cumulativeEvents = videoTracking.progress.value?.cumulative?.mapKeys { (k, _) -> k.toLong() * 1000 }?.toMutableMap()
    }

    // Sends a player message at the given playback position that fires the tracking keys
    private fun scheduleTracking(delayMs: Long, keys: List<String?>, player: p, data: NtvAdData) {
        player.C()
        // The callback captures keys and data directly, so these keys still fire after adDataRef
        // is cleared.
        val message = player.a { _, _ -> fireTrackingEvents(keys, data) }
        a.b(!message.j)
        message.i = delayMs
        a.b(!message.j)
        message.j = true
        (message.b as r).b(message)
    }

    /**
     * Fires every entry whose threshold is at or below playerTime; with thresholds 5000 and 15000
     * and playerTime 10000, only 5000 fires and 15000 stays for a later call.
     */
    internal fun fireDueEvents(playerTime: Long, data: NtvAdData?) {
        if (data == null) return
        val toRemove = ArrayList<Long?>()
        timedEvents?.forEach { (k, v) ->
            if (playerTime >= k) {
                fireTrackingEvents(v, data)
                toRemove.add(k)
            }
        }
        // Removal happens after the loop, since removing while iterating the map would throw
        // ConcurrentModificationException.
        toRemove.forEach {
            timedEvents?.remove(it)
        }
    }

    /**
     * The total is updated before the URL is built, so with totalWatchTime 4000 and a Total report
     * of elapsed 3000 the URL carries ntv_v=3000&ntv_tv=7000.
     */
    internal fun reportTimeOnContent(elapsed: Long, type: TimeOnContentType) {
        try {
            totalWatchTime += elapsed

            val version = CoreConfigService.config2.version
            var trackUrl = "$baseTrackingUrl$version&ntv_v=$elapsed"
            // If we're tracking TOTAL, not incremental, then we send total watch time
            if (type == TimeOnContentType.Total) {
                trackUrl += "&ntv_tv=$totalWatchTime"
            }

            CoreRequestService.request(trackUrl) { asyncHttpResponse ->
                CoreErrorReporting.reportHttpError(asyncHttpResponse!!, "fireTimeOnContentTracking", trackUrl)
            }
        } catch (error: Throwable) {
            // Any failure while building or sending is stashed rather than thrown back to the
            // player callback.
            CoreErrorReporting.stashError(CoreCompositeError(error, "Failed fireTimeOnContentTracking"))
        }
    }

    /**
     * Passes the keys with videoTracking.map to each trackable; a null data throws at the !! and
     * is caught and logged, and an exception from one trackable skips those after it.
     */
    internal fun fireTrackingEvents(keysToTrack: List<String?>, data: NtvAdData?) {
        try {
            val tKeys = videoTracking.map
            val adData = data!!
            TrackableEventNotifier.getTrackables().forEach {
                it.fireTrackingKeys(keysToTrack, tKeys, adData)
            }
        } catch (e: Exception) {
            Log.error(" failed to fireVideoTrackingWithKeys: " + e.message, e)
        }
    }

    //VideoEventListener

    override fun onVideoError(error: VideoPlaybackError, player: VideoPlayer) {
    }

    override fun onVideoExitFullscreen(player: VideoPlayer) {
        // Reports the span since the baseline, then moves the baseline so the next report does not
        // count that span again.
        reportTimeOnContent(this@NtvVideoTracker.player.r() - lastPlayerTime, TimeOnContentType.Total)
        lastPlayerTime = this@NtvVideoTracker.player.r()
        videoTracking.events.value?.exitFullscreen?.let {
            fireTrackingEvents(it, adDataRef.get())
        }
    }

    /**
     * Entering fullscreen fires the fullscreen keys and then the click keys.
     */
    override fun onVideoFullscreen(player: VideoPlayer) {
        videoTracking.events.value?.fullscreen?.let {
            fireTrackingEvents(it, adDataRef.get())
        }
        videoTracking.events.value?.click?.let {
            fireTrackingEvents(it, adDataRef.get())
        }
    }

    override fun onVideoLearnMore(player: VideoPlayer) {
    }

    override fun onVideoLoaded(player: VideoPlayer) {
        adDataRef.get()?.let { data ->
            videoTracking.progress.value?.percentile?.let { percentiles ->
                for (percentage in percentiles.keys) {
                    // A percentage of 25 with player.u() at 40000 gives a delay of 10000.
                    val delayMs = (percentage.toFloat() * this@NtvVideoTracker.player.u() / 100).toLong()
                    percentiles[percentage]?.let { keys ->
                        scheduleTracking(delayMs, keys, this@NtvVideoTracker.player, data)
                    }
                }
            }
            videoTracking.progress.value?.position?.let { positions ->
                for (pos in positions.keys) {
                    // Position keys are seconds, so 15 schedules at 15000.
                    val delayMs = pos.toLong() * 1000L
                    positions[pos]?.let { keys ->
                        scheduleTracking(delayMs, keys, this@NtvVideoTracker.player, data)
                    }
                }
            }

            // Each cumulative timer removes itself from activeTimers after firing.
            cumulativeEvents?.forEach { (eventTime, keys) ->
                val timer = PausableTimer(eventTime) { timer ->
                    try {
                        fireTrackingEvents(keys, data)
                        activeTimers.remove(timer)
                        Log.info("Cumulative timer finished: $eventTime")
                    } catch (e: Exception) {
                        Log.error("Error firing cumulative timer: $eventTime", e)
                    }
                }
                activeTimers.add(timer)
                timer.start()
            }
            // Start keys fire after all progress tracking has been scheduled.
            videoTracking.events.value?.videoStart?.let {
                fireTrackingEvents(it, data)
            }
        }

    }

    override fun onVideoProgress(position: Long, player: VideoPlayer) {
    }

    override fun onVideoStateChange(state: VideoState, player: VideoPlayer) {
        when (state) {
            VideoState.Init, VideoState.Play -> {
                // Timers resume and the baseline resets on both Init and Play.
                activeTimers.forEach { it.resume() }
                lastPlayerTime = this@NtvVideoTracker.player.r()
                if (totalWatchTime > 0) { // Only send resume events once some watch time has been recorded
                    videoTracking.events.value?.resume?.let {
                        fireTrackingEvents(it, adDataRef.get())
                    }
                }
            }

            VideoState.Pause -> {
                // Running timers are cancelled and marked stopped so a later resume can act on
                // them.
                activeTimers.forEach {
                    if (it.isRunning) {
                        it.javaTimer.cancel()
                        it.isRunning = false
                    }
                }
                // Elapsed is measured from the baseline set on the last Init or Play state.
                val elapsed = this@NtvVideoTracker.player.r() - lastPlayerTime
                fireDueEvents(elapsed, adDataRef.get())
                // Sent as Incremental, so only ntv_v is included even though the total still
                // grows.
                reportTimeOnContent(elapsed, TimeOnContentType.Incremental)
                videoTracking.events.value?.pause?.let {
                    fireTrackingEvents(it, adDataRef.get())
                }
            }

            VideoState.Finished -> {
                // Cancel any remaining active timers
                activeTimers.forEach {
                    if (it.isRunning) {
                        it.javaTimer.cancel()
                        it.isRunning = false
                    }
                }
                // Same measurement and reporting as Pause, followed by the end keys.
                val elapsed = this@NtvVideoTracker.player.r() - lastPlayerTime
                fireDueEvents(elapsed, adDataRef.get())
                reportTimeOnContent(elapsed, TimeOnContentType.Incremental)
                videoTracking.events.value?.videoEnd?.let {
                    fireTrackingEvents(it, adDataRef.get())
                }
            }

            else -> {}
        }
    }
}
